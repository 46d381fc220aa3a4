/*
 * decorate returns a new Event with the same payload and the event's metadata plus this backend's
 * entries; where a key is in both, the backend's value wins.
 */
package upload

import transport.Event

class DecoratingBackend(val metadata: Map<String, String>) {
    fun decorate(event: Event) = Event(event.payload, event.metadata + metadata)
}
