/*
 * Runs one scheduling step chosen by kind. Kind 0 persists the event in the scheduler's store and
 * then queues its context for upload; other kinds do nothing.
 */
package scheduling

import persistence.EventStore
import transport.Event
import transport.EventContext

class ScheduledWork(val kind: Int, val scheduler: EventScheduler, val context: EventContext, val event: Event) : Runnable {
    override fun run() {
        when (kind) {
            // guard must be an EventStore, or the cast throws ClassCastException before anything
            // is recorded.
            0 -> {
                (scheduler.guard as EventStore).persist(context, event)
                scheduler.uploadRequests.add(context)
            }
        }
    }
}
