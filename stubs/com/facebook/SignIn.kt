/** Stand-in for the sign-in SDK: its errors and the app context it was started with. */
package com.facebook

import android.content.Context

open class n_2(message: String?) : RuntimeException(message)

class u_2(@JvmField val b: q_2) : n_2(b.c())

class q_2(@JvmField val c: Int, @JvmField val f: String?, private val message: String?) {
    fun c() = message
}

object s_2 {
    lateinit var context: Context

    fun a() = context
}
