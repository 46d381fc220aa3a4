/*
 * Records each request with its pending item, in call order.
 */
package n

class t_2(val d: Any?) {
    val handled = ArrayList<Pair<m0.s_2?, t0.i_2?>>()

    fun I(request: m0.s_2?, pending: t0.i_2?) {
        handled.add(Pair(request, pending))
    }
}
