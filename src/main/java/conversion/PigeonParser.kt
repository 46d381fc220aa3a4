/*
 * Converts bridge-side enums and query results into the API's own types.
 */
package conversion

import firestoreapi.QueryResult
import firestoreapi.ServerTimestampBehavior
import firestoreapi.Source
import firestoreplugin.PigeonDocumentSnapshot
import firestoreplugin.PigeonQuerySnapshot
import firestoreplugin.PigeonSource
import firestoreplugin.PigeonTimestampBehavior

object PigeonParser {
    /**
     * Converts by ordinal, so both enums must list their constants in matching order:
     * SERVER_AND_CACHE maps to DEFAULT, SERVER to SERVER, and CACHE to CACHE.
     */
    fun parseSource(source: PigeonSource) = Source.entries[source.ordinal]

    fun parseServerTimestampBehavior(behavior: PigeonTimestampBehavior) = ServerTimestampBehavior.entries[behavior.ordinal]

    /**
     * Each path and its field map become one snapshot, in the map's iteration order. A null result
     * throws NullPointerException.
     */
    fun toQuerySnapshot(result: QueryResult?, behavior: ServerTimestampBehavior) =
        PigeonQuerySnapshot(result!!.documents.map { PigeonDocumentSnapshot(it.key, it.value) })
}
