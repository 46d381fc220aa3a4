/** Stand-in for the Firestore backend server: holds documents and answers RunAggregationQuery over them. */
package firestorebackend

import proto.AggregationRequest
import proto.AggregationResponse
import proto.ValueMessage

object FirestoreBackend {
    /** Document path ("rooms/a") -> fields. */
    val documents = HashMap<String, Map<String, Any?>>()

    fun call(method: String, request: ByteArray): ByteArray {
        check(method.endsWith("/RunAggregationQuery")) { "UNIMPLEMENTED: $method" }
        val parsed = AggregationRequest.parseFrom(request)
        val query = parsed.structuredAggregationQuery
        val collection = listOf(parsed.parent, query.structuredQuery.collection).filter { it.isNotEmpty() }.joinToString("/")
        // Filters, ordering and limits are ignored: all documents directly under the collection
        // are aggregated, unlike Firestore, which uses only matching ones.
        val docs = documents.filterKeys { it.substringBeforeLast('/') == collection }.values
        val response = AggregationResponse.newBuilder()
        for (aggregation in query.aggregationsList) {
            val field = if (aggregation.hasSum()) aggregation.sum.field else aggregation.avg.field
            val numbers = docs.mapNotNull { read(it, field.fieldPath) as? Number }
            val value = ValueMessage.newBuilder()
            when {
                aggregation.hasCount() -> value.integerValue = docs.size.toLong()
                aggregation.hasAvg() ->
                    if (numbers.isEmpty()) value.nullValue = true else value.doubleValue = numbers.sumOf { it.toDouble() } / numbers.size
                // Wraps on overflow; Firestore then gives a double.
                numbers.all { it is Int || it is Long } -> value.integerValue = numbers.sumOf { it.toLong() }
                else -> value.doubleValue = numbers.sumOf { it.toDouble() }
            }
            response.putAggregateFields(aggregation.alias, value.build())
        }
        return response.build().toByteArray()
    }

    private fun read(document: Map<String, Any?>, path: String): Any? =
        path.split('.').fold<String, Any?>(document) { value, key -> (value as? Map<*, *>)?.get(key) }
}
