// Stand-in for the ironSource SDK: the native ad adapter loads an ad from its config.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    var adUnitId: String? = null

    companion object {
        fun a(adapter: IronSourceNativeAdAdapter, config: JSONObject, listener: NativeAdSmashListener, adUnitId: String) {
            adapter.adUnitId = adUnitId
            listener.onNativeAdLoaded(AdapterNativeAdData(config.optString("title")), AdapterNativeAdViewBinder())
        }
    }
}
