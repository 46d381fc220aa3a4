/*
 * Holds prediction functions by task number. predict returns null when no model is registered for
 * the task.
 */
package model

object ModelManager {
    val models = HashMap<Int, (Array<FloatArray>, Array<String>) -> Array<String>>()

    fun predict(task: Int, dense: Array<FloatArray>, texts: Array<String>): Array<String>? =
        models[task]?.invoke(dense, texts)
}
