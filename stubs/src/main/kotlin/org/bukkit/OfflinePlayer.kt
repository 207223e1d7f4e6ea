// Stand-in for the Minecraft server's API (org.bukkit.OfflinePlayer): only the members the plug-in calls.
package org.bukkit

import java.util.UUID

interface OfflinePlayer {
    val name: String?
    val uniqueId: UUID
}
