// Stand-in for the ironSource SDK: told when a native ad has loaded.
package com.ironsource.mediationsdk.ads.nativead.interfaces

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder

interface NativeAdSmashListener {
    fun onNativeAdLoaded(adData: AdapterNativeAdData, viewBinder: AdapterNativeAdViewBinder)
}
