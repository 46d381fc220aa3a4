/*
 * Appends each event with its context in order. runCriticalSection runs work while holding this
 * store's lock.
 */
package persistence

import transport.Event
import transport.EventContext

class EventStore {
    val events = ArrayList<Pair<EventContext, Event>>()

    fun runCriticalSection(work: Runnable) = synchronized(this) { work.run() }

    fun persist(context: EventContext, event: Event) {
        events.add(context to event)
    }
}
