// Stand-in for the AppLovin SDK: sets an image view from a local image.
package com.applovin.impl.sdk.utils

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.j_2

object ImageViewUtils {
    fun d(sdk: j_2, url: String?, imageView: ImageView, uri: Uri?) =
        imageView.setImageBitmap(BitmapFactory.decodeFile(uri?.path ?: url))
}
