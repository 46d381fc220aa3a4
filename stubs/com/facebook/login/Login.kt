/** Stand-in for the sign-in SDK's login handlers: they check a result Bundle and complete the request with its outcome. */
package com.facebook.login

import android.os.Bundle
import com.facebook.n_2
import com.facebook.q_2
import com.facebook.u_2

class p_2 {
    var outcome: Any? = null
}

class a_2 {
    fun j(values: Bundle, request: p_2) {
        values.getString("error")?.let { throw n_2(it) }
    }

    fun q(request: p_2, values: Bundle?, error: n_2?) {
        request.outcome = values ?: error
    }
}

class y_2 {
    fun j(extras: Bundle, request: p_2) {
        if (extras.containsKey("error_code")) throw u_2(
            q_2(extras.getInt("error_code"), extras.getString("error_type"), extras.getString("error_message"))
        )
    }

    fun r(extras: Bundle, request: p_2) {
        request.outcome = extras
    }

    fun q(request: p_2, type: String?, message: String?, code: String?) {
        request.outcome = listOf(type, message, code)
    }
}
