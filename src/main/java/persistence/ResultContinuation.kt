/*
 * Runs after a named-query lookup task and turns its E_2 result into a StoredQuery bound to the
 * given Firestore instance.
 */
package persistence

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import firestoreapi.StoredQuery

/** Kind 8: wraps a looked-up query for its Firestore instance; null stays null. */
class ResultContinuation(private val firestore: FirebaseFirestore, val kind: Int) : Continuation<Any?, Any?> {
    /**
     * If the task failed, reading result throws and fails the continued task.
     */
    override fun then(task: Task<Any?>): Any? = (task.result as S4.E_2?)?.let { StoredQuery(it, firestore) }
}
