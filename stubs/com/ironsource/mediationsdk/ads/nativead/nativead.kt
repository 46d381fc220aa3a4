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
        fun b(nativeAd: LevelPlayNativeAd, data: AdapterNativeAdData, binder: AdapterNativeAdViewBinder, info: AdInfo) {
            nativeAd.data = data
            nativeAd.binder = binder
            nativeAd.info = info
        }
    }
}
