/*
 * Exposes the client only through k, a ClientProvider that runs functions against it.
 */
package com.google.firebase.firestore

class FirebaseFirestore(client: S4.w_2) {
    @JvmField
    val k = ClientProvider(client)
}

/** Hands the Firestore client to the functions run on it. */
class ClientProvider(private val client: S4.w_2) {
    fun o(fn: (S4.w_2) -> Any?): Any? = fn(client)
}
