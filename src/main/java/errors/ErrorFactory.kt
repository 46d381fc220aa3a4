/*
 * Builds a DartError carrying a string code, a message and arbitrary details.
 */
package errors

class DartError(val code: String, message: String?, val details: Any?) : Exception(message)

object ErrorFactory {
    fun create(code: String, message: String?, details: Any?) = DartError(code, message, details)
}
