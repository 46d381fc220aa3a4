package u0

import java.util.concurrent.Callable

class j_2(val a: Int, val b: U4.n_2, val c: String?) : Callable<Any?> {
    override fun call(): Any? = b.namedQueries[c]
}
