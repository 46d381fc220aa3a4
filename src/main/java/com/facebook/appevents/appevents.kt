/*
 * i_2 stores bundle metadata under its id, replacing any earlier entry. h_2.y logs a formatted
 * message at WARN for level 2 and at DEBUG for every other level.
 */
package com.facebook.appevents

import android.util.Log

class i_2(val kind: Int, val localStore: U4.n_2, val metadata: R4.e_2) : Runnable {
    override fun run() { localStore.bundles[metadata.bundleId] = metadata }
}

object h_2 {
    @JvmStatic fun y(level: Int, tag: String, format: String, vararg args: Any?) {
        Log.println(if (level == 2) Log.WARN else Log.DEBUG, tag, String.format(format, *args))
    }
}
