// stand-in for Cloth Config's AutoConfig (not served here)
package me.shedaniel.autoconfig

import java.util.function.Supplier
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer
import net.minecraft.class_437

interface ConfigData

object AutoConfig {
	private val holders = HashMap<Class<*>, GsonConfigSerializer<*>>()
	/**
	 * Registering a class again silently replaces its holder; AutoConfig throws for a config that
	 * is already registered.
	 */
	fun <T : ConfigData> register(type: Class<T>, factory: (Config, Class<T>) -> GsonConfigSerializer<T>) { holders[type] = factory(type.getAnnotation(Config::class.java), type) }
	fun <T : ConfigData> getConfigHolder(type: Class<T>) = holders.getValue(type) as GsonConfigSerializer<T>
	fun getConfigScreen(type: Class<*>, parent: class_437) = Supplier { ConfigScreen(holders.getValue(type), parent) }
}

// save sets an entry of the held config, then saves it
class ConfigScreen(private val holder: GsonConfigSerializer<*>, val parent: class_437) : class_437() {
	fun save(entry: String, value: Double) {
		holder.getConfig().javaClass.getDeclaredField(entry).run { isAccessible = true; setDouble(holder.getConfig(), value) }
		holder.save()
	}
}
