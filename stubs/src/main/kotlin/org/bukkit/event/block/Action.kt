// Stand-in for the Minecraft server's API (org.bukkit.event.block.Action): the kinds of click.
package org.bukkit.event.block

enum class Action { LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, PHYSICAL }
