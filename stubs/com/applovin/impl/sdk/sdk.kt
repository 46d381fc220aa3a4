// Stand-in for the AppLovin SDK: the SDK handle and its file cache.
package com.applovin.impl.sdk

import java.io.File

class j_2

class c_2 {
    class c_3

    class a_2 {
        var a: ByteArray? = null
    }

    companion object {
        fun b(c: c_2, f: File?, r: c_3, l: a_2) {
            l.a = f?.readBytes()
        }
    }
}
