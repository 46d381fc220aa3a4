/*
 * Robolectric tests for transport scheduling, session metadata files, analytics, app
 * initialisation and non-fatal error recording. Each runs through app.runnable.DispatchRunnable
 * with the kind passed last.
 */
package firebase

import app.runnable.DispatchRunnable
import com.google.android.gms.tasks.*
import firebasecore.*
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import transport.*

@RunWith(RobolectricTestRunner::class)
class FirebaseTest {
    fun run(kind: Int, a: Any?, b: Any?, c: Any?, d: Any?) = DispatchRunnable(a, b, c, d, kind).run()

    @Test fun transportEventScheduled() {
        val store = persistence.EventStore()
        val backends = mapOf("cct" to upload.DecoratingBackend(mapOf("v" to "1")), "raw" to 0)
        val errors = ArrayList<Exception?>()
        // "none" has no backend, "raw" maps to a value that is not a backend, and "cct" maps to a
        // DecoratingBackend. That gives one error of each kind and one success.
        for (name in listOf("none", "raw", "cct"))
            run(11, scheduling.EventScheduler(backends, store), EventContext(name), delivery.ScheduleCallback { errors += it }, Event("p", mapOf("a" to "b")))
        assertTrue("'none'" in errors[0]!!.message!! && errors[1] is ClassCastException && errors[2] == null)
        // Only the cct event is stored, its metadata merged with the backend's v=1.
        assertEquals(mapOf("a" to "b", "v" to "1"), store.events.single().second.metadata)
    }

    @Test fun sessionMetadataPersisted() {
        val root = kotlin.io.path.createTempDirectory().toFile()
        val user = metadata.UserMetadata(storage.MetadataStore(root))
        run(12, user, "s", mapOf<String, String>(), listOf<String>())
        // With no user id, keys or entries, nothing is written and the session directory is never
        // created.
        assertFalse(File(root, "s").exists())
        user.userId.set("u", true)
        run(12, user, "s", mapOf("k" to "v"), listOf("a", "b"))
        fun read(name: String) = File(root, "s/$name").readLines()
        // The first line of keys is dropped before comparing; user, the key line and entries then
        // follow in order.
        assertEquals(listOf("u", "k=v", "a", "b"), read("user") + read("keys").drop(1) + read("entries"))
    }

    @Test fun analyticsUserPropertySet() {
        val plugin = analytics.AnalyticsPlugin(com.google.firebase.analytics.FirebaseAnalytics())
        val source = TaskCompletionSource<Any?>()
        run(21, plugin, "tier", "gold", source)
        // The source succeeds with a null result, and the property lands in the analytics object's
        // userProperties.
        assertTrue(source.task.isSuccessful && source.task.result == null)
        assertEquals(mapOf("tier" to "gold"), plugin.analytics.a.userProperties)
    }

    @Test fun firebaseAppInitialised() {
        val plugin = CorePlugin(RuntimeEnvironment.getApplication())
        fun init(o: PigeonOptions, name: String) = TaskCompletionSource<Any?>().also { run(22, plugin, o, name, it) }.task
        val options = PigeonOptions("key", "app:1", authDomain = "a.test")
        val tasks = ArrayList<Task<Any?>>()
        // Both initialisations run on a second thread; join makes that thread's writes to tasks
        // visible here before they are read.
        Thread { tasks += init(options, "one"); tasks += init(PigeonOptions("", "app:1"), "two") }.apply { start(); join() }
        val result = tasks[0].result as AppInitResult
        assertTrue(result.name == "one" && CorePlugin.customAuthDomain["one"] == "a.test")
        // An empty API key fails with IllegalArgumentException; a later init named "main", on the
        // test thread, fails with IllegalStateException.
        assertTrue(tasks[1].exception is IllegalArgumentException && init(options, "main").exception is IllegalStateException)
    }

    @Test fun nonFatalExceptionRecorded() {
        val reporter = C4.c_2()
        val controller = w4.m_2(reporter).apply { n = w4.t_2() }
        val record = app.tasks.DispatchRunnable(23, w4.r_2(controller), Error(), mapOf("k" to "v"))
        record.run()
        controller.sessionId = "s"
        controller.n!!.e.set(true)
        record.run()
        // No event is recorded while the session id is null, nor while flag e is set.
        assertTrue(reporter.events.isEmpty())
        controller.n!!.e.set(false)
        val now = System.currentTimeMillis() / 1000
        record.run()
        val event = reporter.events.single()
        // The event carries the Error given as the dispatch's second value, typed "error" and not
        // fatal, with its timestamp in whole seconds.
        assertTrue(event.type == "error" && event.throwable === record.secondary && !event.fatal)
        with(event.metadata) { assertTrue(sessionId == "s" && keys == mapOf("k" to "v") && timestamp in now..now + 1) }
    }
}
