// Stand-in for the AppLovin SDK: the ad view types that the dispatch code passes on.
package com.applovin.adview

import com.applovin.sdk.AppLovinAd

/**
 * Empty here; in the SDK, a View.
 */
class AppLovinAdView

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }

interface AppLovinAdViewEventListener {
    fun adFailedToDisplay(ad: AppLovinAd, adView: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode)
}

class AppLovinFullscreenAdViewObserver {
    var view: android.view.View? = null
}
