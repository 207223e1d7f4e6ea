/*
 * Wraps Vault's Economy for balances and money moves, and formats amounts for messages.
 */
package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.Resources
import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject
import net.milkbowl.vault.economy.Economy
import org.bukkit.OfflinePlayer

/**
 * Rounds to two decimals in the default locale, so 5.0 becomes 5.00.
 */
fun money(amount: Double) = "%.2f".format(amount)

/** Vault's economy, found through the server's services. */
@EnvironmentScope
class VaultRepository @Inject constructor(
    private val resources: Resources
) {
    // Looked up on each access. With no Economy registered, the !! throws.
    private val economy get() = resources.server.servicesManager.getRegistration(Economy::class.java)!!.provider

    fun balance(player: OfflinePlayer) = economy.getBalance(player)

    // Returns Vault's success flag, and callers treat false as the money not taken.
    fun withdraw(player: OfflinePlayer, amount: Double) = economy.withdrawPlayer(player, amount).transactionSuccess()

    fun deposit(player: OfflinePlayer, amount: Double) = economy.depositPlayer(player, amount).transactionSuccess()
}
