/*
 * Dispatch contract: a handler receives a payload, its options, and a listener to report to.
 */
package app.runnable

fun interface DispatchHandler {
    fun handle(payload: Any?, options: DispatchOptions, listener: DispatchListener)
}

class DispatchRequest(val payload: Any?)

class DispatchOptions

interface DispatchListener
