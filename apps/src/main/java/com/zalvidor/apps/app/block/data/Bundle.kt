/*
 * Stores values of any type under string keys; getData returns null when missing or mistyped.
 */
package com.zalvidor.apps.app.block.data

class Bundle {
    val map = HashMap<String, Any>()

    fun add(key: String, data: Any) {
        map[key] = data
    }

    inline fun <reified T> getData(key: String): T? {
        return map[key] as? T
    }
}
