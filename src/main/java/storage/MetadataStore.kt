/*
 * Writes a session's metadata as files in a per-session directory under root: the user id, the
 * custom or internal keys as properties, and log entries one per line.
 */
package storage

import java.io.File
import java.util.Properties

class MetadataStore(val root: File) {
    /**
     * Creates the session directory on first use. mkdirs returns false without throwing when the
     * directory already exists.
     */
    private fun file(sessionId: String, name: String) = File(root, sessionId).apply { mkdirs() }.resolve(name)

    /**
     * A null user id leaves the user file with no content.
     */
    fun writeUserId(sessionId: String, userId: String?) = file(sessionId, "user").writeText(userId ?: "")

    fun writeKeyData(sessionId: String, keys: Map<String, String>, isInternal: Boolean) {
        val properties = Properties()
        properties.putAll(keys)
        // Properties.store escapes keys and values and writes a date comment line first.
        file(sessionId, if (isInternal) "internal-keys" else "keys").writer().use { properties.store(it, null) }
    }

    /**
     * Entries are joined with newlines and have no trailing newline.
     */
    fun writeEntries(sessionId: String, entries: List<String>) = file(sessionId, "entries").writeText(entries.joinToString("\n"))
}
