/*
 * Sends a message on a named channel and hands any reply to the callback.
 */
package messaging

interface MessengerHandle {
    fun send(channel: String, message: Any?, reply: (Any?) -> Unit)
}
