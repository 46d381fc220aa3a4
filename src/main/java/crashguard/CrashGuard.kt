/*
 * Marks objects whose code threw. Keys are held weakly, so a marked object can still be
 * garbage-collected, and the map is synchronized for use across threads.
 */
package crashguard

import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing = Collections.synchronizedMap(WeakHashMap<Any, Throwable>())

    fun isObjectCrashing(o: Any): Boolean = crashing.containsKey(o)

    fun handleThrowable(o: Any, t: Throwable) {
        crashing[o] = t
    }
}
