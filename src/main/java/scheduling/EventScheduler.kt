/*
 * Holds the registered backends, a guard object that ScheduledWork casts to EventStore, and the
 * contexts queued for upload.
 */
package scheduling

import java.util.logging.Logger
import transport.EventContext

class EventScheduler(val backendRegistry: Map<String, Any>, val guard: Any) {
    val uploadRequests = ArrayList<EventContext>()

    companion object {
        val LOGGER: Logger = Logger.getLogger("EventScheduler")
    }
}
