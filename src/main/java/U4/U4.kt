package U4

import java.util.concurrent.Callable

enum class F_2 { LISTEN }

class f0_2(val a: S4.K_2?, val b: Int, val c: Long, val d: F_2)

class h_2(val a: Int, val b: Map<Any?, Map<String, Any?>?>)

class TargetCache {
    val a = HashMap<Int, f0_2>()
    fun y(t: f0_2) { a[t.b] = t }
}

class MemoryPersistence {
    var s = 0L
    fun K() = this
    fun g() = s
    @Synchronized fun Z(name: String, task: Callable<*>): Any? { s++; return task.call() }
    @Synchronized fun a0(name: String, task: Runnable) { s++; task.run() }
}

class n_2 {
    val documents = HashMap<String, Map<String, Any?>>()
    val namedQueries = HashMap<String, R4.j_2>()
    val batches = ArrayList<Pair<h4.o_2, List<W4.h_2>>>()
    val bundles = HashMap<String, R4.e_2>()
    val a = MemoryPersistence()
    val i = TargetCache()
    val m = O.q_2(2)
    fun c(metadata: R4.e_2) = bundles[metadata.a].let { it != null && it.b >= metadata.b }
}
