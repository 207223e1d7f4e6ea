/*
 * A screen's logic; every hook is optional and does nothing by default.
 */
package com.zalvidor.apps.app.block

import com.zalvidor.apps.app.block.data.Bundle

interface Interactor {
    fun onCreate(context: Context) {}

    fun onResult(bundle: Bundle) {}

    fun onDestroy() {}
}
