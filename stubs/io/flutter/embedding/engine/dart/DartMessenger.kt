/** Stand-in for the Flutter engine's Dart side: hands a message to the Dart handler set for its channel, and the handler's answer to the reply. */
package io.flutter.embedding.engine.dart

class DartMessenger : messaging.MessengerHandle {
    val handlers = HashMap<String, (Any?) -> Any?>()

    /**
     * Answers synchronously here; Flutter replies asynchronously.
     */
    override fun send(channel: String, message: Any?, reply: (Any?) -> Unit) = reply(handlers[channel]?.invoke(message))
}
