package W4

class h_2(val a: String, val b: Map<String, Any?>?)
