// Stand-in for the Vungle SDK: asset loading steps that place files.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.downloader.p_2
import java.io.File
import refs.ValueRef

class j_2 {
    var a: File? = null
}

class e_2 {
    val a = ArrayList<p_2>()

    companion object {
        fun a(f: File, e: e_2, p: p_2, j: j_2) {
            j.a = f
            e.a.add(p)
        }
    }
}

object n_2 {
    fun b(src: File, dir: File, r: ValueRef, dst: File) {
        r.value = src.copyTo(File(dir, dst.name), true)
    }

    fun a(d: d_2, p: p_2, r: ValueRef, f: File) {
        p.a = f
        d.a.add(p)
        r.value = f
    }
}
