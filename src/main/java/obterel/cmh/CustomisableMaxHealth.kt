/*
 * Sets players' max health from a JSON config that AutoConfig loads once at mod start. Join and
 * respawn events both call applyMaxHealth, which reads the shared config, so onInitialize must
 * finish before either event fires.
 */
package obterel.cmh

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_3222
import net.minecraft.class_3468
import net.minecraft.class_5134
import org.slf4j.LoggerFactory

object CustomisableMaxHealth : ModInitializer {
	const val MOD_ID = "customisable-max-health"
    private val LOGGER = LoggerFactory.getLogger(MOD_ID)
	/**
	 * Set only inside onInitialize; reading it before then throws, since lateinit has no default.
	 */
	lateinit var config: CustomisableMaxHealthConfig
		private set
	
	override fun onInitialize() {
		LOGGER.info("CustomisableMaxHealth initialized.")
		AutoConfig.register(CustomisableMaxHealthConfig::class.java) { definition, configClass ->
			// json serialiser for configs
			GsonConfigSerializer(definition, configClass)
		}

		// This must come after AutoConfig.register, which creates the holder for this class.
		val configHolder = AutoConfig.getConfigHolder(CustomisableMaxHealthConfig::class.java)
		config = configHolder.getConfig()

		// on join: apply config max health; first join -> fill health, otherwise only clamp it
		ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
			val player = handler.field_14140
			// A statistic still at zero marks a first join, so that player gets full health.
			val isFirstJoin = player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15389)) == 0
			applyMaxHealth(player, isFirstJoin)
		}

		// always use config max health on respawn
		ServerPlayerEvents.AFTER_RESPAWN.register { _, player, _ ->
			applyMaxHealth(player, true)
		}

		// register commands (/maxhealth ...)
		Commands.registerCommands()
	}

	fun applyMaxHealth(player: class_3222, forceMaxHealth: Boolean){
		// If the attribute lookup yields null, nothing changes; otherwise the base value becomes
		// config.maxHealth.
		player.method_5996(class_5134.field_23716)?.let { maxHealthAttribute ->
			maxHealthAttribute.method_6192(config.maxHealth)
			if (forceMaxHealth) {
				player.method_6033(player.method_6063())
			} else {
				// This only lowers health: with max 10, health 14 drops to 10 while health 6 stays
				// 6.
				if (player.method_6032() > player.method_6063() /* max health */){
					player.method_6033(player.method_6063())
				}
			}
		}
	}
}
