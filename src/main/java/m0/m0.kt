/*
 * V_2 collects deliveries in a list and can be subclassed; s_2 has no members.
 */
package m0

open class V_2 {
    val deliveries = ArrayList<Any?>()
}

class s_2
