// Stand-in for the AppLovin SDK: the postback service records each postback.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class d_2(val a: String)

class b_2 {
    val a = ArrayList<d_2>()

    companion object {
        fun f(s: b_2, r: d_2?, l: AppLovinPostbackListener?) {
            if (r == null) return
            s.a.add(r)
            l?.onPostbackSuccess(r.a)
        }
    }
}
