/*
 * AutoConfig settings stored under the mod id, holding the max health applied to players, 20.0 by
 * default.
 */
package obterel.cmh

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry

@Config(name = CustomisableMaxHealth.MOD_ID)
class CustomisableMaxHealthConfig : ConfigData {
    @ConfigEntry.Gui.Tooltip
    var maxHealth: Double = 20.0
}
