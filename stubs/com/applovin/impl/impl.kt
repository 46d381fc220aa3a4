// Stand-in for the AppLovin SDK: internal calls that record or pass on their values.
package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a_2
import com.applovin.sdk.AppLovinAd

class c5_2 {
    var a: a_2? = null

    companion object {
        fun b(p: c5_2, v: a_2, activity: Activity, zone: String) {
            v.a = activity
            v.b = zone
            p.a = v
        }
    }
}

object fc {
    fun H(listener: AppLovinAdViewEventListener, ad: AppLovinAd, adView: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) =
        listener.adFailedToDisplay(ad, adView, code)
}

class ka {
    var a: Any? = null
    var b: List<*>? = null
}

class la {
    companion object {
        fun b(l: la, k: ka, value: Any?, list: List<*>) {
            k.a = value
            k.b = list
        }
    }
}

class sb {
    companion object {
        fun a(s: sb, context: Context, observer: AppLovinFullscreenAdViewObserver, parent: ViewGroup) {
            observer.view = View(context).also(parent::addView)
        }
    }
}

class v_2 {
    class b_2 {
        var a: String? = null
        var b: String? = null
    }

    companion object {
        fun a(v: v_2, l: b_2, x: String, y: String) {
            l.a = x
            l.b = y
        }
    }
}
