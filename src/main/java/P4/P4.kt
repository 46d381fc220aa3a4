package P4

import com.google.android.gms.tasks.TaskCompletionSource

enum class K_2 { INVALID_ARGUMENT }

class L_2(message: String, val a: K_2, cause: Throwable?) : Exception(message, cause)

class W_2(val a: Int, val b: Int, val c: Long, val d: Long, val e: Exception?, val f: Int)

class V_2 {
    val d = ArrayList<W_2>()
    val e = TaskCompletionSource<W_2>()
    fun c(progress: W_2) { d.add(progress) }
    fun b(progress: W_2) { d.add(progress); e.setResult(progress) }
    fun a(exception: Exception) { e.setException(exception) }
}
