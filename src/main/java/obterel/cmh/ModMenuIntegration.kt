/*
 * Supplies the Mod Menu config screen built by AutoConfig and, when the factory is requested,
 * registers a save listener that re-applies max health to players on a running integrated server.
 */
package obterel.cmh

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import me.shedaniel.autoconfig.AutoConfig
import net.minecraft.class_1269
import net.minecraft.class_310
import net.minecraft.class_437

class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> {
        val configHolder = AutoConfig.getConfigHolder(CustomisableMaxHealthConfig::class.java)
        configHolder.registerSaveListener { _, _ ->
            // reapply max health to all players on the integrated server (singleplayer/LAN)
            class_310.method_1551().method_1576()?.let { currentServer ->
                currentServer.execute { currentServer.method_3760().method_14571().forEach { player ->
                    CustomisableMaxHealth.applyMaxHealth(player, false)
                } }
            }

            class_1269.field_5812
        }

        return ConfigScreenFactory<class_437> { parent ->
            AutoConfig.getConfigScreen(CustomisableMaxHealthConfig::class.java, parent).get()
        }
    }
}
