/*
 * Reads a stream of length-prefixed JSON elements and stages them for a local store. f_2.c reads
 * one element at a time and returns bundle metadata (e_2), a named query (j_2), or a document path
 * paired with its fields. d_2.a collects these elements and reports progress for each document.
 * After c returns null, d_2.b copies the staged documents and named queries into U4.n_2.
 */
package R4

import java.io.DataInputStream
import java.io.InputStream
import org.json.JSONObject

class e_2(val bundleId: String, val createTime: Long, val d: Int, val e: Long)

class i_2(val a: S4.K_2, val b: Int)

class j_2(val name: String, val b: i_2)

class f_2(val b: InputStream) {
    var c: e_2? = null
    var e = 0L
    fun a(message: String) { throw IllegalArgumentException(message) }
    /**
     * Returns null only when the stream ends before an element starts. Field e counts every byte
     * consumed, including the length digits.
     */
    fun c(): Any? {
        var next = b.read()
        if (next < 0) return null
        var length = 0
        // Digits build the length in base ten, and the first byte that is not a digit is already
        // the first JSON byte. For the input 2{}, length becomes 2 and next is '{'.
        while (next in '0'.code..'9'.code) { length = length * 10 + next - '0'.code; e++; next = b.read() }
        // A missing length, a zero length, or the stream ending right after the digits is rejected
        // through a with an IllegalArgumentException.
        if (length < 1 || next < 0) a("Expected a length and an element")
        val bytes = ByteArray(length)
        bytes[0] = next.toByte()
        // readFully throws EOFException if fewer than length minus 1 bytes remain.
        DataInputStream(b).readFully(bytes, 1, length - 1)
        e += length
        // length counts bytes, not characters, and the bytes are decoded with the platform default
        // charset.
        val element = JSONObject(String(bytes))
        // The element kind is chosen by key: metadata first, then namedQuery, otherwise document.
        // A document element without document or fields throws JSONException.
        element.optJSONObject("metadata")?.run { return e_2(getString("id"), optLong("createTime"), getInt("totalDocuments"), getLong("totalBytes")) }
        // The path is split on '/' into segments. A missing limit becomes -1 and a missing
        // limitType becomes 0.
        element.optJSONObject("namedQuery")?.run { return j_2(getString("name"), i_2(S4.K_2(V4.o_2(getString("path").split("/")), f = optLong("limit", -1)), optInt("limitType"))) }
        val document = element.getJSONObject("document")
        val fields = document.getJSONObject("fields")
        // JSON null field values become Kotlin null, so the key stays in the map with a null
        // value.
        return document.getString("name") to fields.keys().asSequence().associateWith { fields.get(it).takeIf { it != JSONObject.NULL } }
    }
}

class d_2(val localStore: U4.n_2, val metadata: e_2) {
    val namedQueries = ArrayList<j_2>()
    val documents = HashMap<String, Map<String, Any?>>()
    var bytesLoaded = 0L
    /**
     * Every element adds its bytes to the running total, and named queries are kept. Only
     * documents return progress; metadata and named queries return null. A repeated document name
     * replaces the earlier fields, so documentsLoaded counts distinct names.
     */
    fun a(element: Any, bytes: Long): P4.W_2? {
        bytesLoaded += bytes
        if (element is j_2) namedQueries.add(element)
        if (element !is Pair<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        documents[element.first as String] = element.second as Map<String, Any?>
        // The totals come from the bundle metadata, where d is totalDocuments and e is totalBytes
        // as parsed in f_2.c.
        return P4.W_2(documents.size, metadata.d, bytesLoaded, metadata.e, null, 2)
    }
    /**
     * Writes the staged documents over any entries with the same name and registers each named
     * query by name, so a later query replaces an earlier one. Returns the staged map itself.
     */
    fun b(): Map<String, Map<String, Any?>> {
        localStore.documents.putAll(documents)
        for (query in namedQueries) localStore.namedQueries[query.name] = query
        return documents
    }
}
