// Stand-in for the Vungle SDK: a download request and the downloader's queue.
package com.vungle.ads.internal.downloader

import java.io.File

class p_2 {
    var a: File? = null
}

class d_2 {
    val a = ArrayList<p_2>()
}
