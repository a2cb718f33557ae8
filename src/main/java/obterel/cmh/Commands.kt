/*
 * Registers the /maxhealth set <value> command, which writes the new value into the shared config
 * object, saves it to disk, then re-applies it to each player the server reports, clamping but not
 * refilling their health. Registration goes through the command registration callback, so
 * registerCommands has to run during mod initialisation for the command to exist.
 */
package obterel.cmh

import com.mojang.brigadier.arguments.DoubleArgumentType
import me.shedaniel.autoconfig.AutoConfig
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2561

object Commands {
    fun maxHealthCommand() {
        // commands (/maxhealth set)
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("maxhealth")
                    .requires { it.method_9259(2) } // requires op level 2
                    .then(
                        class_2170.method_9247("set") // /maxhealth set
                        .then(
                            class_2170.method_9244("value", DoubleArgumentType.doubleArg(1.0, 1024.0))
                            .executes { context -> // set new max health
                                val newValue = DoubleArgumentType.getDouble(context, "value")
                                // set new value
                                CustomisableMaxHealth.config.maxHealth = newValue
                                // The holder owns the same object that
                                // CustomisableMaxHealth.config took at startup, so the assignment
                                // has to come before save or the old value would be written.
                                val configHolder = AutoConfig.getConfigHolder(CustomisableMaxHealthConfig::class.java)
                                configHolder.save()

                                // update all players
                                val source = context.source
                                val players = source.method_9211().method_3760().method_14571()
                                // Passing false only lowers health above the new maximum; e.g. a
                                // player at 18 drops to 10 after set 10 but stays at 18 after set
                                // 40.
                                players.forEach { player ->
                                    CustomisableMaxHealth.applyMaxHealth(player, false)
                                }

                                source.method_9226({ class_2561.method_43470("Max health updated to $newValue") }, true)
                                // Returning 1 reports a single success to Brigadier.
                                1
                            }
                        )
                    )
            )
        }
    }

    fun registerCommands(){
        maxHealthCommand()
    }
}
