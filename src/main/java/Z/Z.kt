/*
 * Loads an emoji font from a content provider. u_2.e runs on executor h, opens the provider's font
 * URI, reads all the bytes and passes them to o_2, which forwards success or failure to a W2.c_2
 * callback. h must be set before e is called.
 */
package Z

import android.content.Context
import android.net.Uri
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

class h_2(val a: u_2)

class u_2(val context: Context, val authority: String) {
    val f = Any()
    var h: Executor? = null

    /**
     * The executor is read under lock f. If h is still null, !! throws NullPointerException on the
     * caller's thread and nothing is scheduled.
     */
    fun e(callback: o_2) = synchronized(f) { h!! }.execute {
        try {
            val uri = Uri.parse("content://$authority/emojicompat-emoji-font")
            callback.loaded(context.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        } catch (t: Throwable) {
            // Catching Throwable sends every failure, including a null stream, to failed instead
            // of out of the executor task.
            callback.failed(t)
        }
    }
}

class o_2(val callback: W2.c_2, val executor: ThreadPoolExecutor) {
    fun loaded(font: ByteArray) = callback.B(font)
    fun failed(t: Throwable) = callback.C(t)
}
