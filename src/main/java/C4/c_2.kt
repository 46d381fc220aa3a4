/*
 * Records each reported throwable with its thread, type, metadata and fatal flag as one Event,
 * appended to events in call order.
 */
package C4

class c_2 {
    class Event(val throwable: Throwable?, val thread: Thread, val type: String, val metadata: y4.c_2, val fatal: Boolean)

    val events = ArrayList<Event>()

    fun q(throwable: Throwable?, thread: Thread, type: String, metadata: y4.c_2, fatal: Boolean) {
        events.add(Event(throwable, thread, type, metadata, fatal))
    }
}
