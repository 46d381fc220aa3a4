/*
 * Query descriptions and client wiring around a U4.n_2 local store. K_2 and E_2 describe a
 * collection query by path, filters, order, limit and bounds. w_2 pairs the store with a J_2 that
 * holds listeners and a WritePipeline. v_2 copies a finished task's result or error into a
 * TaskCompletionSource.
 */
package S4

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

fun interface EventListener { fun a(value: Any?, error: P4.L_2?) }

class f_2(val b: EventListener) { var c = false }

class g_2(val position: List<Any?>, val inclusive: Boolean)

class K_2(val d: V4.o_2, val e: String? = null, val c: List<Any?> = emptyList(), val b: List<Any?> = emptyList(), val f: Long = -1L, val g: g_2? = null, val h: g_2? = null)

class E_2(val path: V4.o_2, val collectionGroup: String?, val filters: List<Any?>, val orderBy: List<Any?>, val limit: Long, val limitType: Int, val startAt: g_2?, val endAt: g_2?)

class WritePipeline(val localStore: U4.n_2) {
    val batches = ArrayList<Any?>()
    /**
     * Copies only the store batches at indexes past those already held, so repeated calls add each
     * store batch once and in store order.
     */
    fun c() { while (batches.size < localStore.batches.size) batches.add(localStore.batches[batches.size]) }
}

class J_2(val b: U4.n_2) {
    val c = WritePipeline(b)
    val listeners = ArrayList<f_2>()
    val l = HashMap<Any?, Any?>()
    var o: String? = null
    /**
     * Throws IllegalStateException naming the method when no listener has been registered.
     */
    fun g(method: String) = check(listeners.isNotEmpty()) { "Trying to call $method before setting callback" }
    /**
     * Runs one dispatch per listener, in registration order, each given the same changes.
     */
    fun h(changes: Any?, event: Any?) { for (listener in listeners) app.tasks.DispatchRunnable(24, listener, changes, null).run() }
}

class w_2(val g: U4.n_2, val i: J_2 = J_2(g))

class v_2(val source: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        // The continuation always returns null, so the value reaches callers only through source.
        if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception!!)
        return null
    }
}
