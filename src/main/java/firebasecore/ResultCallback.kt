/*
 * Receives one call's outcome, either a result value or an error.
 */
package firebasecore

interface ResultCallback {
    fun success(result: Any?)

    fun error(error: Throwable)
}
