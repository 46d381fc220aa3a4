/*
 * Robolectric tests for aggregate and named queries over a shared FirestoreBackend document map,
 * using a client whose RemoteStore either answers or fails. Tasks and PigeonResult replies are
 * awaited by idling the main looper. reply holds whatever the last success or error delivered.
 */
package firestorenet

import android.os.Looper
import app.runnable.DispatchRunnable
import com.google.android.gms.tasks.*
import com.google.firebase.firestore.FirebaseFirestore
import core.*
import firestoreapi.*
import firestorebackend.FirestoreBackend
import firestoreplugin.*
import firestoreplugin.PigeonAggregateType.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.RemoteStore

@RunWith(RobolectricTestRunner::class)
class FirestoreNetTest {
    val client = QueryClient(ComponentProvider(RemoteStore(true)))
    val rooms = QueryModel("rooms")
    var reply: Any? = null
    val result = object : PigeonResult {
        override fun success(result: Any?) { reply = result }
        override fun error(error: Throwable) = success(error)
    }

    init {
        // The backend map is shared, so it is cleared and refilled for each test; rooms/a/m/z lies
        // in a subcollection, outside rooms.
        FirestoreBackend.documents.clear()
        FirestoreBackend.documents.putAll(mapOf("rooms/a" to mapOf("n" to 1, "x" to 2.5), "rooms/b" to mapOf("n" to 3L),
            "rooms/c" to mapOf(), "rooms/a/m/z" to mapOf("n" to 9)))
    }

    // Task callbacks run on the main looper.
    private fun <T> await(task: Task<T>) = task.also { while (!it.isComplete) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }

    /**
     * Runs the job on its own thread while the main looper keeps idling, so callbacks the job
     * waits for on the main thread can run.
     */
    private fun offMain(job: Runnable) = Thread(job).apply { start() }.let { while (it.isAlive) { shadowOf(Looper.getMainLooper()).idle(); it.join(5) } }

    @Test fun aggregationQueryRun() {
        val source = TaskCompletionSource<Any?>()
        val fields = listOf(CountAggregate("total"), SumAggregate(listOf("x"), "sum", "total"), AverageAggregate(listOf("n"), "avg", "n"))
        DispatchRunnable(client, rooms, fields, source, 13).run()
        // The count is 3, leaving out the subcollection document. Sum and count share the alias
        // total, and only the count's 3L remains. The average of n is (1 + 3) / 2 = 2.0, because
        // rooms/c has no n.
        assertEquals(mapOf("total" to 3L, "n" to 2.0), (await(source.task).result as AggregateSnapshot).data)
    }

    @Test fun aggregationQueryErrors() {
        val source = TaskCompletionSource<Any?>()
        DispatchRunnable(QueryClient(ComponentProvider(RemoteStore(false))), rooms, listOf(CountAggregate()), source, 13).run()
        assertEquals(ErrorCode.UNAVAILABLE, (await(source.task).exception as ServerException).code)
        // An unknown spec throws straight out of run with "Unsupported aggregation" instead of
        // failing the task.
        assertEquals("Unsupported aggregation", assertThrows(RuntimeException::class.java) { DispatchRunnable(client, rooms, listOf(object : AggregateFieldSpec(emptyList(), "odd") {}), source, 13).run() }.message)
    }

    @Test fun flutterAggregateQuery() {
        val handle = AggregateQueryHandle(client, rooms, listOf(CountAggregate(), SumAggregate(listOf("n"), "sum"),
            AverageAggregate(listOf("x"), "average"), AverageAggregate(listOf("none"), "average")))
        val queries = listOf(PigeonAggregateQuery(COUNT, null), PigeonAggregateQuery(SUM, "n"),
            PigeonAggregateQuery(AVERAGE, "x"), PigeonAggregateQuery(AVERAGE, "none"))
        offMain(DispatchRunnable(handle, PigeonAggregateSource.SERVER, queries, result, 23))
        // Values come back as doubles: count 3.0, sum of n 1 + 3 = 4.0, average of x over the one
        // document that has it 2.5, and null for a missing field.
        assertEquals(listOf(3.0, 4.0, 2.5, null), (reply as List<*>).map { (it as PigeonAggregateResult).value })
        offMain(DispatchRunnable(handle, PigeonAggregateSource.CACHE, queries, result, 23))
        // The cache source is rejected with an IllegalArgumentException, delivered through error.
        assertTrue(reply is IllegalArgumentException)
    }

    @Test fun flutterNamedQuery() {
        val store = U4.n_2().apply { documents.putAll(FirestoreBackend.documents) }
        store.namedQueries["latest"] = R4.j_2("latest", R4.i_2(S4.K_2(V4.o_2(listOf("rooms")), f = 2L), 0))
        FirestoreBridgePlugin.instances["app"] = FirebaseFirestore(S4.w_2(store))
        val app = PigeonAppInfo("app")
        val options = PigeonQueryOptions(PigeonSource.SERVER_AND_CACHE, PigeonTimestampBehavior.NONE)
        offMain(DispatchRunnable(app, "latest", result, options, 24))
        // The limit of 2 leaves rooms/a and rooms/b.
        assertEquals(listOf("rooms/a", "rooms/b"), (reply as PigeonQuerySnapshot).documents.map { it.path })
        offMain(DispatchRunnable(app, "missing", result, options, 24))
        // An unknown name fails with a NullPointerException, delivered as the reply.
        assertTrue((reply as NullPointerException).message!!.startsWith("Named query has not"))
    }
}
