/*
 * Tracks load progress and outcome. V_2 appends every W_2 update to progress, b also completes the
 * task with the final update, and a fails the task with an exception. L_2 is an exception tagged
 * with a K_2 code.
 */
package P4

import com.google.android.gms.tasks.TaskCompletionSource

enum class K_2 { INVALID_ARGUMENT }

class L_2(message: String, val code: K_2, cause: Throwable?) : Exception(message, cause)

class W_2(
    val documentsLoaded: Int,
    val totalDocuments: Int,
    val bytesLoaded: Long,
    val totalBytes: Long,
    val exception: Exception?,
    val taskState: Int
)

class V_2 {
    val progress = ArrayList<W_2>()
    val completion = TaskCompletionSource<W_2>()
    fun c(update: W_2) { progress.add(update) }
    /**
     * A TaskCompletionSource settles only once, so calling b or a after completion throws
     * IllegalStateException.
     */
    fun b(update: W_2) { progress.add(update); completion.setResult(update) }
    fun a(exception: Exception) { completion.setException(exception) }
}
