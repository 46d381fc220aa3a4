/*
 * Query wiring: a query model that turns its collection path into a Target, and a listener that
 * settles a TaskCompletionSource from a task's success or failure.
 */
package core

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import remote.RemoteStore

class QueryClient(val componentProvider: ComponentProvider)

class ComponentProvider(val remoteStore: RemoteStore)

class Target(val path: String, val orderBy: List<String>)

/** A query on the collection at [path] ("rooms" or "rooms/a/messages"). */
class QueryModel(val path: String, val orderBy: List<String> = emptyList()) {
    var target: Target? = null

    /**
     * Pairs this model's path with the orderBy the caller passes in.
     */
    fun toTarget(orderBy: List<String>) = Target(path, orderBy)
}

/**
 * One instance can be registered for both success and failure. Each callback settles source, which
 * accepts only one outcome.
 */
class TaskListener(private val source: TaskCompletionSource<Any?>) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) = source.setResult(result)

    override fun onFailure(e: Exception) = source.setException(e)
}
