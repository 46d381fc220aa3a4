/*
 * Untyped holders; M_2 adds l(), the current size of the deliveries collection it inherits from
 * m0.V_2.
 */
package t0

class b0_2(val c: Any?)

class M_2 : m0.V_2() {
    fun l() = deliveries.size
}

class l0_2(val h: Any?)

class i_2
