// Stand-in for the Minecraft server's event API (org.bukkit.event): only the members the plug-in
// calls. The stand-in server fires these at the methods marked @EventHandler.
package org.bukkit.event

interface Listener

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventHandler

abstract class Event
