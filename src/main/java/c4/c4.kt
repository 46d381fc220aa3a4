/*
 * N_2 exposes its document list through t0. S_2.j returns a read-only copy, so later changes to
 * the source list do not show in it.
 */
package c4

import java.util.Collections

class N_2(private val documents: List<J0.K_2>) {
    fun t0() = documents
}

object S_2 {
    fun j(list: List<*>): List<*> = Collections.unmodifiableList(ArrayList(list))
}
