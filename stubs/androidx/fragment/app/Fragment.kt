/** Stand-in for AndroidX Fragment's transition classes: the members that the dispatch code reads. */
package androidx.fragment.app

import android.app.SharedElementCallback
import android.graphics.Rect
import android.view.View

open class Fragment {
    /**
     * This stub exposes the callback as a writable field, whereas AndroidX Fragment sets it
     * through setEnterSharedElementCallback.
     */
    var enterCallback: SharedElementCallback? = null

    fun getEnterTransitionCallback() = enterCallback
}

class C0_2(val c: Fragment)

class f_2(val c: Operation) {
    class Operation(val a: Listener)

    fun interface Listener {
        fun c(info: f_2)
    }
}

class o_2(val o: Boolean, val n: ArrayList<String>)

class u0_2

object p0_2 {
    val a = u0_2()
}

open class w0_2 {
    companion object {
        fun g(rect: Rect, view: View?) {
            val location = IntArray(2)
            view!!.getLocationOnScreen(location)
            rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}
