package com.zalvidor.apps.data

import javax.inject.Inject
import org.bukkit.entity.Player

/** Routes a player's clicks, head turns and quitting to whoever the plug-in hands them to. */
class PlayerEventRepository @Inject constructor() {
    /** True when the click was used by an open app. */
    var onClick: (Player) -> Boolean = { false }
    var onMove: (Player) -> Unit = {}
    var onQuit: (Player) -> Unit = {}
}
