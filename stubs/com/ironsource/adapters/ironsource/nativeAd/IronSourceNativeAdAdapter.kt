// Stand-in for the ironSource SDK: the native ad adapter loads an ad from its config.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    var adUnitId: String? = null

    companion object {
        fun a(p: IronSourceNativeAdAdapter, config: JSONObject, l: NativeAdSmashListener, id: String) {
            p.adUnitId = id
            l.onNativeAdLoaded(AdapterNativeAdData(config.optString("title")), AdapterNativeAdViewBinder())
        }
    }
}
