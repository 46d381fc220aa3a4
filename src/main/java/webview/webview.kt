/*
 * Carries WebView client callbacks to a Dart channel. The registrar's codec makes argument lists
 * channel-safe, ChannelReply turns the channel's reply into an Outcome, and IndexedCallback logs
 * that Outcome's exception under the tag WebViewClient.
 */
package webview

import android.util.Log
import errors.ErrorFactory
import messaging.MessengerHandle
import results.Outcome
import java.util.IdentityHashMap

class ProxyApiRegistrar(val binaryMessenger: MessengerHandle) {
    var ignoreCallsToDart = false
    private val ids = IdentityHashMap<Any, Long>()

    // Values that cross the channel as they are; other instances as their identifiers.
    fun getCodec(): (Any?) -> Any? = { message ->
        (message as List<*>).map {
            // Any other value becomes an id taken from the map's size and matched by identity.
            // Four new objects get 0, 1, 2 and 3, and an object seen before keeps its id.
            if (it == null || it is String || it is Number || it is Boolean) it
            else ids.getOrPut(it) { ids.size.toLong() }
        }
    }
}

class WebViewClientHost(val registrar: ProxyApiRegistrar)

class WebViewClientImpl(val api: WebViewClientHost)

class IndexedCallback(val kind: Int) : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        outcome.exception?.let { Log.w("WebViewClient", it.message, it) }
    }
}

class ChannelReply(val callback: (Outcome) -> Unit, val channelName: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) = callback(
        Outcome(
            when {
                reply !is List<*> -> ErrorFactory.create(
                    "channel-error", "Unable to establish connection on channel: '$channelName'.", ""
                )
                // A list of two or more entries is read as [code, message, details]; anything
                // shorter counts as success and is passed on as Unit.
                reply.size > 1 -> ErrorFactory.create(reply[0] as String, reply[1] as String?, reply[2])
                else -> Unit
            }
        )
    )
}
