// Stand-in for the Google Mobile Ads SDK: a native ad and its media content.
package com.google.android.gms.ads.nativead

class MediaContent(private val video: Boolean, private val duration: Float) {
    fun hasVideoContent() = video
    fun getDuration() = duration
}

class NativeAd(private val media: MediaContent?) {
    fun getMediaContent() = media
}
