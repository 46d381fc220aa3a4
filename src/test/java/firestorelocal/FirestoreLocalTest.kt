/*
 * Robolectric tests for a local Firestore store driven through app.tasks.DispatchRunnable kinds.
 * They cover listener delivery, mutation writes, named-query lookup, bundle loading, target
 * allocation and settling a source from a callable.
 */
package firestorelocal

import app.tasks.DispatchRunnable as D
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.ByteArrayInputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirestoreLocalTest {
    val store = U4.n_2()
    val client = S4.w_2(store)
    val events = ArrayList<Any?>()

    /**
     * The client's listener appends each change, then the entry under key 1 in client.i.l[null];
     * that is how writesMutations sees the pending source next to its change.
     */
    init { client.i.listeners.add(S4.f_2 { v, _ -> events.add(v); events.add((client.i.l[null] as Map<*, *>?)?.get(1)) }) }

    /**
     * Sets closed when close is called, so the tests can check that every loaded stream was
     * closed.
     */
    class In(s: String) : ByteArrayInputStream(s.toByteArray()) { var closed = false; override fun close() { closed = true } }

    val ins = ArrayList<In>()
    /**
     * Prefixes each element with its decimal length, so "{}" becomes "2{}". The stream is kept in
     * ins, and the returned task is the one dispatch 27 fills.
     */
    fun load(vararg e: String) = P4.V_2().also { D(27, client, R4.f_2(In(e.joinToString("") { "${it.length}$it" }).also { ins.add(it) }), it).run() }

    @Test fun deliversUnlessMuted() {
        val l = S4.f_2 { v, _ -> events.add(v) }
        D(24, l, 1, null).run(); l.c = true; D(24, l, 2, null).run()
        // Setting c mutes the listener, so value 2 never arrives.
        assertEquals(listOf(1), events)
    }

    @Test fun writesMutations() {
        val src = TaskCompletionSource<Any?>()
        D(25, client, listOf(W4.h_2("r/a", mapOf("n" to 1)), W4.h_2("r/a", mapOf("n" to 2)), W4.h_2("r/b", null)), src).run()
        assertEquals(listOf(mapOf("r/a" to mapOf("n" to 2), "r/b" to null), src), events)
        // The later write to r/a wins; writing null for r/b leaves it out of documents, though the
        // change map lists it.
        assertEquals(mapOf("r/a" to mapOf("n" to 2)), store.documents)
        assertEquals(1, client.i.c.batches.size)
    }

    @Test fun looksUpNamedQuery() {
        store.namedQueries["q"] = R4.j_2("q", R4.i_2(S4.K_2(V4.o_2(listOf("r", "x", "c")), f = 5), 1))
        val found = TaskCompletionSource<Any?>().also { D(26, client, "q", it).run() }.task.result as S4.E_2
        assertEquals(listOf("r/x/c", 5L, 1), listOf(found.path.toString(), found.limit, found.limitType))
        assertNull(TaskCompletionSource<Any?>().also { D(26, client, "no", it).run() }.task.result)
    }

    @Test fun loadsBundle() {
        val rest = listOf("""{"namedQuery":{"name":"q","path":"r"}}""", """{"document":{"name":"r/a","fields":{"n":1}}}""", """{"document":{"name":"r/b","fields":{"n":2}}}""")
        val total = rest.sumOf { "${it.length}$it".length }
        val meta = """{"metadata":{"id":"b","createTime":5,"totalDocuments":2,"totalBytes":$total}}"""
        val t = load(meta, *rest.toTypedArray())
        // Byte counts include the named query before the first document: 40 + 46 = 86 for the
        // first two prefixed elements. The last entry repeats the totals with the state changed to
        // 3.
        assertEquals(listOf("0 0 2", "1 86 2", "2 $total 2", "2 $total 3"), t.progress.map { "${it.documentsLoaded} ${it.bytesLoaded} ${it.taskState}" })
        assertEquals(setOf("r/a", "r/b"), store.documents.keys)
        assertEquals("r", store.namedQueries["q"]!!.b.a.d.toString())
        assertEquals(store.documents, events[0])
        // Loading the same bundle again reports only one progress entry.
        assertEquals(1, load(meta, *rest.toTypedArray()).progress.size)
        assertTrue(ins.all { it.closed })
    }

    @Test fun rejectsBadFirstElement() {
        val e = load("""{"document":{"name":"r/a","fields":{}}}""").completion.task.exception as P4.L_2
        assertEquals(P4.K_2.INVALID_ARGUMENT, e.code)
        // A document as the first element, rather than metadata, fails with INVALID_ARGUMENT,
        // closes the input and stores nothing.
        assertTrue(ins[0].closed && store.documents.isEmpty())
    }

    @Test fun allocatesTargets() {
        val k = S4.K_2(V4.o_2(listOf("r")))
        val r = List(2) { p0.n_2().also { r -> store.a.a0("Allocate target", D(28, store, r, k)) } }
        // Two allocations for the same query get ids 2 and 4; the second has sequence number 2.
        assertEquals(listOf(2, 4), r.map { it.c })
        assertSame(k, store.i.targets[4]!!.target)
        assertEquals(2L, r[1].d!!.sequenceNumber)
    }

    @Test fun settlesSourceFromCallable() {
        fun call(c: Callable<*>) = TaskCompletionSource<Any?>().also { D(99, c, Executor { it.run() }, it).run() }.task
        assertEquals(5, call { Tasks.forResult(5) }.result)
        assertEquals("x", call { Tasks.forException<Any>(Exception("x")) }.exception!!.message)
        assertEquals("y", call { throw Exception("y") }.exception!!.message)
        // A returned Task settles the source with its result or exception, a throw fails it, and
        // any other return value fails it with ClassCastException.
        assertTrue(call { 7 }.exception is ClassCastException)
    }
}
