// Stand-in for the AppLovin SDK: the ad and the postback listener.
package com.applovin.sdk

class AppLovinAd

/**
 * Lacks the SDK listener's onPostbackFailure.
 */
interface AppLovinPostbackListener {
    fun onPostbackSuccess(url: String)
}
