// stand-in for Minecraft (not served here) under the mod's intermediary names; main plays the host
package net.minecraft

import com.mojang.brigadier.arguments.*
import me.shedaniel.autoconfig.ConfigScreen
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.server.MinecraftServer
import obterel.cmh.*

class class_3222(val name: String, val stats: class_3442 = class_3442()) {
	private val maxHealth = class_1324()
	private var health = 20f
	fun method_5996(attribute: String) = maxHealth.takeIf { attribute == class_5134.field_23716 }
	// Returns the base value only; Minecraft's method_6063 reads the attribute value with
	// modifiers applied.
	fun method_6063() = maxHealth.base.toFloat()
	fun method_6032() = health
	fun method_6033(value: Float) { health = value.coerceIn(0f, method_6063()) }
	fun method_14248() = stats
}
class class_1324 { var base = 20.0; fun method_6192(value: Double) { base = value } }
object class_5134 { val field_23716 = "max_health" }
object class_3468 { val field_15419 = class_3448(); val field_15389 = "leave_game" }
class class_3448 { fun method_14956(id: String) = id }
class class_3442 : HashMap<String, Int>() { fun method_15025(stat: String) = get(stat) ?: 0 }
class class_3244(val field_14140: class_3222)
class class_3324 : ArrayList<class_3222>() { fun method_14571() = this }
class class_2168(val level: Int, val server: MinecraftServer) {
	fun method_9259(level: Int) = this.level >= level
	fun method_9211() = server
	/**
	 * Prints the feedback to standard output and ignores broadcast; Minecraft sends it to the
	 * source and may also relay it to operators.
	 */
	fun method_9226(feedback: () -> String, broadcast: Boolean) = println(feedback())
}
object class_2561 { fun method_43470(text: String) = text }
object class_2170 {
	fun method_9247(name: String) = ArgumentBuilder<class_2168>(name)
	fun method_9244(name: String, type: DoubleArgumentType) = ArgumentBuilder<class_2168>(name, type)
}
object class_310 { var server: MinecraftServer? = null; fun method_1551() = this; fun method_1576() = server }
enum class class_1269 { field_5812 }
open class class_437

fun main() {
	// fabric.mod.json's entrypoints; mod menu takes the factory once
	CustomisableMaxHealth.onInitialize()
	val screenFactory = ModMenuIntegration().getModConfigScreenFactory()
	val dispatcher = CommandDispatcher<class_2168>()
	CommandRegistrationCallback.EVENT.forEach { it(dispatcher, null, null) }
	val server = MinecraftServer().also { class_310.server = it }
	val online = server.players
	val players = HashMap<String, class_3222>()
	for (line in generateSequence(::readLine)) try {
		val name = line.substringAfter(' ')
		val player by lazy { online.first { it.name == name } }
		when (line.substringBefore(' ')) {
			"join" -> players.getOrPut(name) { class_3222(name) }.let { joined ->
				online += joined
				ServerPlayConnectionEvents.JOIN.forEach { it(class_3244(joined), null, server) }
			}
			"leave" -> online.remove(player).also { player.stats.merge(class_3468.field_15419.method_14956(class_3468.field_15389), 1, Int::plus) }
			"respawn" -> players[name] = class_3222(name, player.stats).also { respawned ->
				online[online.indexOf(player)] = respawned
				ServerPlayerEvents.AFTER_RESPAWN.forEach { it(player, respawned, false) }
			}
			"list" -> online.forEach { println("${it.name} ${it.method_6032()}/${it.method_6063()}") }
			"menu" -> (screenFactory.create(class_437()) as ConfigScreen).save("maxHealth", name.toDouble())
			else -> dispatcher.execute(line, class_2168(4, server))
		}
	} catch (e: Exception) { println("Error: ${e.message}") }
}
