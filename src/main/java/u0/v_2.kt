/*
 * Records failures: each k call appends (id, predecessor, exception) to failed in call order,
 * keeping duplicates and nulls.
 */
package u0

class v_2(val i: m0.V_2, val f: u_2) {
    val failed = ArrayList<Triple<Int, J0.K_2?, Exception?>>()

    fun k(id: Int, predecessor: J0.K_2?, exception: Exception?) {
        failed.add(Triple(id, predecessor, exception))
    }
}
