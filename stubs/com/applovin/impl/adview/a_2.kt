// Stand-in for the AppLovin SDK: the ad view controller.
package com.applovin.impl.adview

import android.app.Activity

class a_2 {
    var a: Activity? = null
    var b: String? = null
    var c: String? = null

    companion object {
        fun n(v: a_2, x: String?, y: String?) {
            v.b = x
            v.c = y
        }
    }
}
