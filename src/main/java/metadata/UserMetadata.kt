/*
 * Pairs a metadata store with a user id and a mark flag that are updated atomically together.
 */
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import storage.MetadataStore

class UserMetadata(val store: MetadataStore) {
    val userId = AtomicMarkableReference<String?>(null, false)
}
