// stand-in for Minecraft (not served here)
package net.minecraft.server

class MinecraftServer { val players = net.minecraft.class_3324(); fun method_3760() = players; fun execute(task: Runnable) = task.run() }
