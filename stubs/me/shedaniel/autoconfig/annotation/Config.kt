// stand-in for AutoConfig's annotations (not served here)
package me.shedaniel.autoconfig.annotation

annotation class Config(val name: String)
object ConfigEntry { object Gui { annotation class Tooltip } }
