/*
 * An event is a payload plus string metadata, empty by default; EventContext names the backend to
 * use for it.
 */
package transport

class Event(val payload: String, val metadata: Map<String, String> = emptyMap())

class EventContext(val backendName: String)
