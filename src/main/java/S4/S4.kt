package S4

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

fun interface EventListener { fun a(value: Any?, error: P4.L_2?) }

class f_2(val b: EventListener) { var c = false }

class g_2(val a: List<Any?>, val b: Boolean)

class K_2(val d: V4.o_2, val e: String? = null, val c: List<Any?> = emptyList(), val b: List<Any?> = emptyList(), val f: Long = -1L, val g: g_2? = null, val h: g_2? = null)

class E_2(val path: V4.o_2, val collectionGroup: String?, val filters: List<Any?>, val orderBy: List<Any?>, val limit: Long, val limitType: Int, val startAt: g_2?, val endAt: g_2?)

class WritePipeline(val s: U4.n_2) {
    val a = ArrayList<Any?>()
    fun c() { while (a.size < s.batches.size) a.add(s.batches[a.size]) }
}

class J_2(val b: U4.n_2) {
    val c = WritePipeline(b)
    val d = ArrayList<f_2>()
    val l = HashMap<Any?, Any?>()
    var o: String? = null
    fun g(method: String) = check(d.isNotEmpty()) { "Trying to call $method before setting callback" }
    fun h(changes: Any?, event: Any?) { for (x in d) app.tasks.DispatchRunnable(24, x, changes, null).run() }
}

class w_2(val g: U4.n_2, val i: J_2 = J_2(g))

class v_2(val a: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(t: Task<Any?>): Any? {
        if (t.isSuccessful) a.setResult(t.result) else a.setException(t.exception!!)
        return null
    }
}
