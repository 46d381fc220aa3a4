// Stand-in for the Vungle SDK: keeps the lazily made value under its id.
package com.vungle.ads.internal

import android.content.Context
import results.LazyValue

class r0_2 {
    val a = HashMap<String, Any?>()

    companion object {
        fun a(context: Context, id: String, values: r0_2, value: LazyValue) {
            values.a[id] = value.value
        }
    }
}
