/*
 * API types for queries and aggregates. Aggregate field specs carry the aliases that key an
 * AggregateSnapshot. AggregateQueryHandle runs kind 13 and returns a task. NamedQueryLookup runs
 * on the client. StoredQuery reads matching documents straight from the client's local store.
 */
package firestoreapi

import app.runnable.DispatchRunnable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import core.QueryClient
import core.QueryModel

/**
 * The alias is the key under which AggregateSnapshot finds this field's value.
 */
open class AggregateFieldSpec(val path: List<String>, val alias: String) {
    /**
     * Joins the segments with dots, so [a, b] gives a.b.
     */
    fun getFieldPath() = path.joinToString(".")
}

/**
 * Count uses an empty path and the alias count by default, which getCount relies on.
 */
class CountAggregate(alias: String = "count") : AggregateFieldSpec(emptyList(), alias)

/**
 * The default alias is the operator, an underscore, then the dotted path, so sum over [price, net]
 * gives sum_price.net.
 */
class SumAggregate(path: List<String>, operator: String, alias: String = operator + "_" + path.joinToString(".")) :
    AggregateFieldSpec(path, alias)

class AverageAggregate(path: List<String>, operator: String, alias: String = operator + "_" + path.joinToString(".")) :
    AggregateFieldSpec(path, alias)

/** Aggregate values by alias. */
class AggregateSnapshot(val data: Map<String, Any?>) {
    /**
     * Reads the count alias. A missing value throws, because the cast is not nullable.
     */
    fun getCount() = (getValue(CountAggregate()) as Number).toLong()

    fun getValue(field: AggregateFieldSpec) = data[field.alias]

    /**
     * Unlike getCount, a missing average gives null.
     */
    fun getAverage(field: AverageAggregate) = (data[field.alias] as Number?)?.toDouble()
}

class AggregateQueryHandle(val client: QueryClient, val query: QueryModel, val fields: List<AggregateFieldSpec>) {
    fun fetch(): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        // The source goes into the kind 13 dispatch, and fetch returns its task whether or not it
        // is already settled.
        DispatchRunnable(client, query, fields, source, 13).run()
        return source.task
    }
}

object FieldPaths {
    /**
     * A null path throws NullPointerException, and a.b.c gives [a, b, c].
     */
    fun fromDotSeparatedPath(path: String?) = path!!.split('.')
}

enum class ErrorCode { UNAVAILABLE }

class ServerException(message: String, val code: ErrorCode) : Exception(message)

/**
 * PigeonParser converts to this enum by ordinal, so the constant order must match PigeonSource.
 */
enum class Source { DEFAULT, SERVER, CACHE }

enum class ServerTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

/** Kind 0: looks up a named query on the client; the task gives the rebuilt query or null. */
class NamedQueryLookup(val name: String, val kind: Int) : (S4.w_2) -> Any? {
    override fun invoke(client: S4.w_2): Any? {
        val source = TaskCompletionSource<Any?>()
        app.tasks.DispatchRunnable(26, client, name, source).run()
        return source.task
    }
}

/** Documents by path. */
class QueryResult(val documents: Map<String, Map<String, Any?>>)

class StoredQuery(val query: S4.E_2, val firestore: FirebaseFirestore) {
    /** The documents directly under the query's collection, in path order, up to its limit. */
    fun load(source: Source): Task<Any?> = firestore.k.o { client ->
        val path = query.path.toString()
        // Keeps only documents whose parent path equals the query path exactly, so rooms/a matches
        // rooms but rooms/a/messages/m does not. toSortedMap orders them by path string.
        val documents = client.g.documents.filterKeys { it.substringBeforeLast('/') == path }.toSortedMap()
        // A limit of zero or less means no limit. A limit of 2 over rooms/a, rooms/b and rooms/c
        // keeps rooms/a and rooms/b, still in path order, and the result is an already completed
        // task.
        val limited = if (query.limit > 0) documents.entries.take(query.limit.toInt()).associate { it.key to it.value } else documents
        Tasks.forResult<Any?>(QueryResult(limited))
    } as Task<Any?>
}
