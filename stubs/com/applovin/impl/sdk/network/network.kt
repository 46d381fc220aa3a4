// Stand-in for the AppLovin SDK: the postback service records each postback.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class d_2(val a: String)

class b_2 {
    val a = ArrayList<d_2>()

    companion object {
        fun f(service: b_2, postback: d_2?, listener: AppLovinPostbackListener?) {
            if (postback == null) return
            service.a.add(postback)
            listener?.onPostbackSuccess(postback.a)
        }
    }
}
