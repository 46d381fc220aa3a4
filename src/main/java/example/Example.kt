/*
 * Runs two dispatches end to end. One allocates a listen target in a new local store and prints
 * its id, path, and whether the target cache holds it. The other writes a session's metadata into
 * a temporary directory and prints each file's lines.
 */
package example

import java.nio.file.Files

// What a caller writes: build a DispatchRunnable of each file with the project's own objects, run it, read the result.
fun main() {
    // File 1, kind 28: allocate a listen target in the local store.
    val store = U4.n_2()
    // The dispatch fills in c with the target id and d with the target data, which the println
    // then reads.
    val request = p0.n_2()
    app.tasks.DispatchRunnable(28, store, request, S4.K_2(V4.o_2(listOf("rooms")))).run()
    println("Listen target ${request.c} for ${request.d!!.target!!.d}, saved: ${store.i.targets.containsKey(request.c)}")

    // File 2, kind 12: persist a session's user id, custom keys and log entries.
    val dir = Files.createTempDirectory("sessions").toFile()
    val metadata = metadata.UserMetadata(storage.MetadataStore(dir))
    // The true mark is set atomically together with the user id.
    metadata.userId.set("user-1", true)
    app.runnable.DispatchRunnable(metadata, "session-1", mapOf("plan" to "free"), listOf("opened"), 12).run()
    for (file in dir.resolve("session-1").listFiles()!!.sorted()) {
        // Lines starting with # are dropped, which removes the date comment that Properties.store
        // writes. Files are printed in name order.
        println("Session file ${file.name}: " + file.readLines().filterNot { it.startsWith("#") })
    }
}
