// stand-in for AutoConfig's JSON serializer and config holder (not served here)
package me.shedaniel.autoconfig.serializer

import com.google.gson.Gson
import java.io.File
import me.shedaniel.autoconfig.annotation.Config
import net.minecraft.class_1269

class GsonConfigSerializer<T : Any>(definition: Config, type: Class<T>) : ArrayList<(GsonConfigSerializer<T>, T) -> class_1269>() {
	private val file = File("config/${definition.name}.json")
	private val config = Gson().fromJson(if (file.exists()) file.readText() else "{}", type)
	init { if (!file.exists()) save() } // a missing file gets the defaults
	fun getConfig() = config
	fun registerSaveListener(listener: (GsonConfigSerializer<T>, T) -> class_1269) = add(listener)
	fun save() { file.apply { parentFile.mkdirs() }.writeText(Gson().toJson(config)); forEach { it(this, config) } }
}
