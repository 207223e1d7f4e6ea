// Part of the stand-in server, which does only the host's part for running the plug-in: economy, events, scheduler, services.
package standin

import net.milkbowl.vault.economy.Economy
import net.milkbowl.vault.economy.EconomyResponse
import net.milkbowl.vault.economy.EconomyResponse.ResponseType
import org.bukkit.OfflinePlayer
import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.RegisteredServiceProvider
import org.bukkit.plugin.ServicesManager
import org.bukkit.scheduler.BukkitScheduler
import org.bukkit.scheduler.BukkitTask
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/** Balances in memory by player id, each starting at 0. */
class StandInEconomy : Economy {
    private val balances = HashMap<UUID, Double>()

    override fun getBalance(player: OfflinePlayer) = balances[player.uniqueId] ?: 0.0
    override fun has(player: OfflinePlayer, amount: Double) = getBalance(player) >= amount

    override fun withdrawPlayer(player: OfflinePlayer, amount: Double): EconomyResponse {
        val balance = getBalance(player)
        if (amount < 0 || balance < amount) return EconomyResponse(0.0, balance, ResponseType.FAILURE, "Insufficient funds")
        balances[player.uniqueId] = balance - amount
        return EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null)
    }

    override fun depositPlayer(player: OfflinePlayer, amount: Double): EconomyResponse {
        val balance = getBalance(player)
        if (amount < 0) return EconomyResponse(0.0, balance, ResponseType.FAILURE, "Cannot deposit negative funds")
        balances[player.uniqueId] = balance + amount
        return EconomyResponse(amount, balance + amount, ResponseType.SUCCESS, null)
    }
}

/** Calls the listeners' @EventHandler methods whose one parameter accepts the event. */
class StandInPluginManager : PluginManager {
    private val handlers = ArrayList<Pair<Listener, Method>>()

    /**
     * The plugin argument is ignored and handlers are called in registration order, with no regard
     * to priority or ignoreCancelled, unlike Bukkit, which checks the plugin is enabled and orders
     * handlers by EventPriority.
     */
    override fun registerEvents(listener: Listener, plugin: Plugin) {
        generateSequence<Class<*>>(listener.javaClass) { it.superclass }.flatMap { it.declaredMethods.asSequence() }
            .filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterCount == 1 }
            .filter { Event::class.java.isAssignableFrom(it.parameterTypes[0]) }
            .forEach { it.isAccessible = true; handlers += listener to it }
    }

    internal fun fire(event: Event) {
        for ((listener, method) in handlers.toList()) {
            if (!method.parameterTypes[0].isAssignableFrom(event.javaClass)) continue
            try {
                method.invoke(listener, event)
            } catch (e: InvocationTargetException) {
                // Handler exceptions reach the caller here, whereas Bukkit logs them and goes on
                // to the next handler.
                throw e.targetException
            }
        }
    }
}

/** Repeating tasks that run only when the server's tick() advances time; runTask's, handed over from any thread, by runHandedOver() too. */
class StandInScheduler : BukkitScheduler {
    var now = 0L
        private set
    private val tasks = ArrayList<Task>()
    private val handedOver = ConcurrentLinkedQueue<Task>()

    inner class Task(val runnable: Runnable, var due: Long, val period: Long) : BukkitTask {
        var cancelled = false
        override fun cancel() { cancelled = true }
    }

    override fun runTaskTimer(plugin: Plugin, task: Runnable, delay: Long, period: Long): BukkitTask =
        Task(task, now + maxOf(delay, 0), period).also { tasks += it }

    override fun runTask(plugin: Plugin, task: Runnable): BukkitTask = Task(task, now, 0).also { handedOver += it }

    /** Runs on the calling thread, the main one, the tasks runTask was handed, as a real server does by its next tick. */
    fun runHandedOver() {
        while (true) {
            val task = handedOver.poll() ?: return
            if (!task.cancelled) task.runnable.run()
        }
    }

    fun tick(n: Int) = repeat(n) {
        runHandedOver()
        now++
        for (task in tasks.toList()) {
            if (task.cancelled || task.due > now) continue
            if (task.period > 0) task.due = now + task.period else task.cancelled = true
            task.runnable.run()
        }
        tasks.removeAll { it.cancelled }
    }
}

class StandInServicesManager : ServicesManager {
    private val providers = HashMap<Class<*>, RegisteredServiceProvider<*>>()

    /**
     * A later provider for the same service replaces the earlier one here, while Bukkit keeps all
     * of them and returns the highest-priority one.
     */
    fun <T> register(service: Class<T>, provider: T) { providers[service] = RegisteredServiceProvider(service, provider) }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getRegistration(service: Class<T>) = providers[service] as RegisteredServiceProvider<T>?
}
