package com.zalvidor.apps

import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import standin.StandInPlayer
import standin.StandInServer

/** Runs the plug-in on the stand-in server, as a server loads it: by its plugin.yml. */
abstract class StandInTest {
    @get:Rule
    val folder = TemporaryFolder()
    lateinit var server: StandInServer
    lateinit var plugin: Apps

    @Before
    fun start() {
        server = StandInServer(folder.root)
        plugin = server.load(javaClass.classLoader) as Apps
    }

    @After
    fun stop() = server.disable()

    /** Stops and starts the plug-in again over the same data folder. */
    fun restart() {
        server.disable()
        start()
    }

    fun StandInPlayer.texts() = shown().map { it.text }

    /** Turns the player's head onto the text and clicks. */
    fun StandInPlayer.press(text: String) {
        aim(text)
        click()
    }

    fun StandInPlayer.openApps(vararg args: String): StandInPlayer = apply { command("apps ${args.joinToString(" ")}") }
}
