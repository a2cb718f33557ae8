// stand-in for Fabric Loader and Fabric API (not served here)
package net.fabricmc.api

interface ModInitializer { fun onInitialize() }

// listeners kept for the host to call
class Event<T> : ArrayList<T>() { fun register(listener: T) = add(listener) }
