// stand-in for Fabric API (not served here)
package net.fabricmc.fabric.api.networking.v1

object ServerPlayConnectionEvents { val JOIN = net.fabricmc.api.Event<(net.minecraft.class_3244, Any?, Any?) -> Unit>() }
