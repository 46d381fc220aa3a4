package R4

import java.io.DataInputStream
import java.io.InputStream
import org.json.JSONObject

class e_2(val a: String, val b: Long, val d: Int, val e: Long)

class i_2(val a: S4.K_2, val b: Int)

class j_2(val a: String, val b: i_2)

class f_2(val b: InputStream) {
    var c: e_2? = null
    var e = 0L
    fun a(message: String) { throw IllegalArgumentException(message) }
    fun c(): Any? {
        var x = b.read()
        if (x < 0) return null
        var n = 0
        while (x in 48..57) { n = n * 10 + x - 48; e++; x = b.read() }
        if (n < 1 || x < 0) a("Expected a length and an element")
        val buf = ByteArray(n)
        buf[0] = x.toByte()
        DataInputStream(b).readFully(buf, 1, n - 1)
        e += n
        val o = JSONObject(String(buf))
        o.optJSONObject("metadata")?.run { return e_2(getString("id"), optLong("createTime"), getInt("totalDocuments"), getLong("totalBytes")) }
        o.optJSONObject("namedQuery")?.run { return j_2(getString("name"), i_2(S4.K_2(V4.o_2(getString("path").split("/")), f = optLong("limit", -1)), optInt("limitType"))) }
        val d = o.getJSONObject("document")
        val f = d.getJSONObject("fields")
        return d.getString("name") to f.keys().asSequence().associateWith { f.get(it).takeIf { it != JSONObject.NULL } }
    }
}

class d_2(val s: U4.n_2, val m: e_2) {
    val q = ArrayList<j_2>()
    val docs = HashMap<String, Map<String, Any?>>()
    var n = 0L
    fun a(element: Any, bytes: Long): P4.W_2? {
        n += bytes
        if (element is j_2) q.add(element)
        if (element !is Pair<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        docs[element.first as String] = element.second as Map<String, Any?>
        return P4.W_2(docs.size, m.d, n, m.e, null, 2)
    }
    fun b(): Map<String, Map<String, Any?>> {
        s.documents.putAll(docs)
        for (x in q) s.namedQueries[x.a] = x
        return docs
    }
}
