// stand-in for Fabric API (not served here)
package net.fabricmc.fabric.api.entity.event.v1

import net.minecraft.class_3222

object ServerPlayerEvents { val AFTER_RESPAWN = net.fabricmc.api.Event<(class_3222, class_3222, Boolean) -> Unit>() }
