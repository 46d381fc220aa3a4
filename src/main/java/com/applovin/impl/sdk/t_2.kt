/*
 * Applies a batch of mutations to the local store as one Callable. It records the batch with its
 * write time, writes or deletes each document, and returns the new batch count with the current
 * state of the requested keys.
 */
package com.applovin.impl.sdk

import java.util.concurrent.Callable

class t_2(val localStore: U4.n_2, val keys: Set<Any?>, val mutations: List<W4.h_2>, val localWriteTime: com.google.firebase.Timestamp) : Callable<U4.h_2> {
    override fun call(): U4.h_2 {
        localStore.batches.add(localWriteTime to mutations)
        for (mutation in mutations) {
            // Mutations apply in list order, so a later one for the same path wins. A null value
            // deletes the document.
            if (mutation.value == null) localStore.documents.remove(mutation.a) else localStore.documents[mutation.a] = mutation.value
        }
        // Keys absent from the store map to null. Each key must be a String, or the cast throws.
        return U4.h_2(localStore.batches.size, keys.associateWith { localStore.documents[it as String] })
    }
}
