/*
 * An in-memory local store. n_2 holds documents by path, named queries, mutation batches, bundle
 * metadata, a target cache and a MemoryPersistence. MemoryPersistence runs each transaction under
 * its own lock and increments sequenceNumber once per call.
 */
package U4

import java.util.concurrent.Callable

enum class F_2 { LISTEN }

class f0_2(val target: S4.K_2?, val targetId: Int, val sequenceNumber: Long, val purpose: F_2)

class h_2(val a: Int, val b: Map<Any?, Map<String, Any?>?>)

class TargetCache {
    val targets = HashMap<Int, f0_2>()
    /**
     * A target with an existing id replaces the earlier one.
     */
    fun y(targetData: f0_2) { targets[targetData.targetId] = targetData }
}

class MemoryPersistence {
    var sequenceNumber = 0L
    fun K() = this
    fun g() = sequenceNumber
    @Synchronized fun Z(name: String, task: Callable<*>): Any? { sequenceNumber++; return task.call() }
    @Synchronized fun a0(name: String, task: Runnable) { sequenceNumber++; task.run() }
}

class n_2 {
    val documents = HashMap<String, Map<String, Any?>>()
    val namedQueries = HashMap<String, R4.j_2>()
    val batches = ArrayList<Pair<com.google.firebase.Timestamp, List<W4.h_2>>>()
    val bundles = HashMap<String, R4.e_2>()
    val a = MemoryPersistence()
    val i = TargetCache()
    val m = O.q_2(2)
    /**
     * True only when a bundle with the same id is already stored and its createTime is at least
     * the new one. A stored 100 against a new 100 gives true; against 101 it gives false.
     */
    fun c(metadata: R4.e_2) = bundles[metadata.bundleId].let { it != null && it.createTime >= metadata.createTime }
}
