/*
 * A Callable whose result is the entry under queryName in the store's namedQueries, read each time
 * call runs rather than when it is built.
 */
package u0

import java.util.concurrent.Callable

class j_2(val kind: Int, val localStore: U4.n_2, val queryName: String?) : Callable<Any?> {
    override fun call(): Any? = localStore.namedQueries[queryName]
}
