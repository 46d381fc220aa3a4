/*
 * Runs after the aggregation RPC task. It turns the task's AggregationResponse into an
 * AggregateSnapshot keyed by the caller's aliases, decoding each value with the datastore's
 * serializer.
 */
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import firestoreapi.AggregateSnapshot
import proto.AggregationResponse
import remote.Datastore

/** Kind 26: turns the server's aggregate_N fields back into the caller's aliases. */
class IndexedContinuation(
    val kind: Int,
    private val datastore: Datastore,
    private val aliases: Map<String, String>
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        val data = HashMap<String, Any?>()
        // If the task failed, reading result throws and fails the continued task. A server key
        // missing from aliases makes getValue throw NoSuchElementException.
        for ((key, value) in (task.result as AggregationResponse).aggregateFieldsMap) {
            // Only integer and double values decode to numbers; every other kind becomes null.
            data[aliases.getValue(key)] = datastore.serializer.decodeValue(value)
        }
        return AggregateSnapshot(data)
    }
}
