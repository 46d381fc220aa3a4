/*
 * Receives the outcome of scheduling as an optional exception.
 */
package delivery

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
