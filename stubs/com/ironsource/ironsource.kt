// Stand-in for the ironSource SDK: a call that hands its values to a receiver.
package com.ironsource

import android.content.Context

class mr

class nr {
    val a = ArrayList<Any>()
}

object tr {
    fun h(c: Context, m: mr, n: nr, d: Context) {
        n.a.addAll(listOf(c, m, d))
    }
}
