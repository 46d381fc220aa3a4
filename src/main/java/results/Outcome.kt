/*
 * exception is the value when it is a Throwable and null otherwise.
 */
package results

class Outcome(val value: Any?) {
    val exception get() = value as? Throwable
}
