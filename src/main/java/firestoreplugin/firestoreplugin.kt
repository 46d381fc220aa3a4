/*
 * Bridge-side message types for app info, query options, aggregates and snapshots, plus a registry
 * that maps app names to Firestore instances.
 */
package firestoreplugin

import com.google.firebase.firestore.FirebaseFirestore
import firebasecore.ResultCallback

/** The Flutter side's reply to a call. */
interface PigeonResult : ResultCallback

class PigeonAppInfo(val appName: String)

enum class PigeonAggregateSource { SERVER, CACHE }

enum class PigeonAggregateType { COUNT, SUM, AVERAGE }

class PigeonAggregateQuery(val type: PigeonAggregateType, val field: String?)

class PigeonAggregateResult {
    /**
     * type is private and set only through setType, so getType returns null on a result built
     * without it.
     */
    private var type: PigeonAggregateType? = null
    var field: String? = null
    var value: Double? = null

    fun getType() = type

    fun setType(type: PigeonAggregateType) {
        this.type = type
    }
}

/**
 * The constant order must match firestoreapi.Source, because PigeonParser converts by ordinal.
 */
enum class PigeonSource { SERVER_AND_CACHE, SERVER, CACHE }

enum class PigeonTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

class PigeonQueryOptions(val source: PigeonSource, val serverTimestampBehavior: PigeonTimestampBehavior)

class PigeonDocumentSnapshot(val path: String, val data: Map<String, Any?>)

class PigeonQuerySnapshot(val documents: List<PigeonDocumentSnapshot>)

object FirestoreBridgePlugin {
    /** Firestore instances by app name, registered by the host app. */
    val instances = HashMap<String, FirebaseFirestore>()

    /**
     * An unregistered app name throws NoSuchElementException instead of returning null.
     */
    fun getFirestore(app: PigeonAppInfo) = instances.getValue(app.appName)
}
