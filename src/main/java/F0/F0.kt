/*
 * Small state holders. e_2 exposes a model and a policy id, q_2 keeps Q_2 models keyed by Int in
 * its Store, and y_2 counts finished calls through v().
 */
package F0

import java.io.OutputStream

class Q_2

class e_2(private val model: Q_2?, private val policyId: Int) {
    fun f() = model
    fun b() = policyId
}

class f_2(val d: Source) {
    class Source(val c: Any?)
}

class v_2(val d: y_2) {
    var c: String? = null
}

class q_2 {
    val l = Store()

    class Store {
        val d = HashMap<Int, Q_2>()
    }
}

class y_2(val f: q_2) {
    var x = false
    var finished = 0

    /**
     * Each call adds one, and nothing here resets finished.
     */
    fun v() {
        finished++
    }
}

class H_2(val b: OutputStream)
