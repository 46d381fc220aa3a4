/*
 * Sends requests to the backend. CallProvider wraps an RpcMethod in a ClientCall, whose send
 * marshals the request to bytes, calls FirestoreBackend with the full method name and parses the
 * answer. CallCompletionListener runs send once the call task completes. Serializer builds query
 * targets from a collection path and decodes numeric values.
 */
package remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import core.Target
import firestorebackend.FirestoreBackend
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import proto.QueryTargetMessage
import proto.StructuredQueryMessage
import proto.ValueMessage
import rpc.RpcMethod

/**
 * Each WorkQueue gets its own single-thread executor, which runs tasks one at a time on a daemon
 * thread that does not keep the JVM alive.
 */
class WorkQueue(val executor: Executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } })

class RemoteStore(val canUseNetwork: Boolean, val datastore: Datastore = Datastore())

class Datastore(
    val serializer: Serializer = Serializer(),
    val channel: Channel = Channel(),
    val workerQueue: WorkQueue = WorkQueue()
)

class Channel(val callProvider: CallProvider = CallProvider(), val asyncQueue: WorkQueue = WorkQueue())

class CallProvider {
    // A null method throws NullPointerException before any task is returned; otherwise the task is
    // already complete.
    fun createClientCall(method: RpcMethod?): Task<ClientCall> = Tasks.forResult(ClientCall(method!!))
}

/** One call of [method] on the backend: the request goes out as bytes, the answer comes back parsed. */
class ClientCall(private val method: RpcMethod) {
    /**
     * The method's two marshallers decide how the request is encoded and what type the answer is
     * parsed into.
     */
    fun send(request: Any): Any = method.responseMarshaller.parse(
        FirestoreBackend.call(method.fullMethodName, method.requestMarshaller.toBytes(request))
    )
}

/** Kind 2: sends the request on the created call and settles the source with the answer or the error. */
class CallCompletionListener(
    channel: Channel,
    private val source: TaskCompletionSource<Any?>,
    private val request: Any,
    kind: Int
) : OnCompleteListener<ClientCall> {
    override fun onComplete(task: Task<ClientCall>) {
        // Reading the result of a failed call-creation task throws, and send can throw too; both
        // exceptions land in the catch and fail source.
        try {
            source.setResult(task.result.send(request))
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}

class Serializer {
    fun encodeQueryTarget(target: Target?): QueryTargetMessage {
        // A null target throws NullPointerException.
        val path = target!!.path
        // The last path segment is the collection and the rest is the parent, so rooms/a/messages
        // gives parent rooms/a and collection messages, while rooms alone gives an empty parent.
        val query = StructuredQueryMessage.newBuilder().setCollection(path.substringAfterLast('/')).build()
        return QueryTargetMessage.newBuilder().setParent(path.substringBeforeLast('/', "")).setStructuredQuery(query).build()
    }

    /**
     * Integer and double kinds decode to their numbers; every other kind, including an unset one,
     * becomes null.
     */
    fun decodeValue(value: ValueMessage): Any? = when (value.kindCase) {
        ValueMessage.KindCase.INTEGER_VALUE -> value.integerValue
        ValueMessage.KindCase.DOUBLE_VALUE -> value.doubleValue
        else -> null
    }
}
