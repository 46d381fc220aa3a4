package V4

class o_2(val a: List<String>) {
    override fun toString() = a.joinToString("/")
}
