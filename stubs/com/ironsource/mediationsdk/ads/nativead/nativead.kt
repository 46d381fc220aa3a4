// Stand-in for the ironSource SDK: native ad data and the loaded native ad.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class AdapterNativeAdData(val title: String)

class LevelPlayNativeAd {
    var data: AdapterNativeAdData? = null
    var binder: AdapterNativeAdViewBinder? = null
    var info: AdInfo? = null

    companion object {
        fun b(n: LevelPlayNativeAd, d: AdapterNativeAdData, v: AdapterNativeAdViewBinder, i: AdInfo) {
            n.data = d
            n.binder = v
            n.info = i
        }
    }
}
