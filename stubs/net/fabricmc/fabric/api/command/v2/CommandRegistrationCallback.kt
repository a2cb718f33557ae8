// stand-in for Fabric API (not served here)
package net.fabricmc.fabric.api.command.v2

object CommandRegistrationCallback {
	val EVENT = net.fabricmc.api.Event<(com.mojang.brigadier.arguments.CommandDispatcher<net.minecraft.class_2168>, Any?, Any?) -> Unit>()
}
