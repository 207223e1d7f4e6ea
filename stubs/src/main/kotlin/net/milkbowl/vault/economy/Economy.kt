// Stand-in for Vault's economy API (net.milkbowl.vault.economy), which no registry serves: only the
// members the plug-in calls. The stand-in server registers an in-memory economy behind it.
package net.milkbowl.vault.economy

import org.bukkit.OfflinePlayer

interface Economy {
    fun getBalance(player: OfflinePlayer): Double
    fun has(player: OfflinePlayer, amount: Double): Boolean
    fun withdrawPlayer(player: OfflinePlayer, amount: Double): EconomyResponse
    fun depositPlayer(player: OfflinePlayer, amount: Double): EconomyResponse
}

class EconomyResponse(val amount: Double, val balance: Double, val type: ResponseType, val errorMessage: String?) {
    enum class ResponseType { SUCCESS, FAILURE, NOT_IMPLEMENTED }

    fun transactionSuccess() = type == ResponseType.SUCCESS
}
