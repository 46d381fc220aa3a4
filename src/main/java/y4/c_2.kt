/*
 * Metadata stored with a recorded event: a session id, a timestamp that the tests compare with
 * seconds since the epoch, and custom keys, which may be null.
 */
package y4

class c_2(val sessionId: String, val timestamp: Long, val keys: Map<*, *>?)
