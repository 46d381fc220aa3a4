/*
 * Encodes each message with codec and sends it on this channel's name, passing the reply callback
 * straight to the messenger.
 */
package channels

import messaging.MessengerHandle

class BasicChannel(val messenger: MessengerHandle, val name: String, val codec: (Any?) -> Any?, taskQueue: Any?) {
    fun send(message: Any?, reply: (Any?) -> Unit) = messenger.send(name, codec(message), reply)
}
