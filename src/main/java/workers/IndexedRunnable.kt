/*
 * Acts only for kind 23: it completes the TaskCompletionSource in c with the name and options of
 * the CoreApp in b. Every other kind does nothing.
 */
package workers

import appcore.CoreApp
import com.google.android.gms.tasks.TaskCompletionSource
import firebasecore.AppInitResult

class IndexedRunnable(val kind: Int, val a: Any?, val b: Any?, val c: Any?) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                val app = b as CoreApp
                (c as TaskCompletionSource<Any?>).setResult(AppInitResult(app.name, app.options))
            }
        }
    }
}
