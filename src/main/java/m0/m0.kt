package m0

open class V_2 {
    val r = ArrayList<Any?>()
}

class s_2
