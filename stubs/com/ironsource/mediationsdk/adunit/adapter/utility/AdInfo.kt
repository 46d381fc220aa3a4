// Stand-in for the ironSource SDK: the ad info.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
