/*
 * Holders for error recording: m_2 carries a reporter, a session id that stays null until
 * assigned, and an optional t_2 holding an atomic flag; r_2 wraps an m_2.
 */
package w4

import java.util.concurrent.atomic.AtomicBoolean

class t_2 {
    val e = AtomicBoolean()
}

class m_2(val m: C4.c_2) {
    var sessionId: String? = null
    var n: t_2? = null

    fun e() = sessionId
}

class r_2(val h: m_2)
