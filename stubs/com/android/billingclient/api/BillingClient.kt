/** Stand-in for the Play billing client: answers unpaid; only purchases and catalogue entries that a test adds exist. */
package com.android.billingclient.api

class BillingClient {
    val purchases = HashMap<String, List<Purchase>>()
    val catalogue = HashMap<String, String>()
    private val ok = BillingResult(0)

    /**
     * Calls the listener at once on the caller's thread, always with response code 0 and the
     * purchases stored for the type (empty if none). The Play library answers asynchronously and
     * can report failures through the result code.
     */
    fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, purchases[type].orEmpty())

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params.type, listener)

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = listener.onSkuDetailsResponse(
        ok, params.ids.filter { catalogue[it] == params.type }.map { SkuDetails(it as String, params.type) }
    )

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(ok, params.ids.map { it as QueryProductDetailsParams.Product }
            .filter { catalogue[it.id] == it.type }.map { ProductDetails(it.id, it.type) })
}

class BillingResult(val responseCode: Int)
class Purchase(val originalJson: String)
class SkuDetails(val sku: String, val type: String)
class ProductDetails(val productId: String, val productType: String)

interface PurchasesResponseListener { fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) }
interface SkuDetailsResponseListener { fun onSkuDetailsResponse(result: BillingResult, details: List<SkuDetails>?) }
interface ProductDetailsResponseListener { fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) }

class Builder<T>(private val make: (Builder<T>) -> T) {
    var type = ""
    var ids = listOf<Any>()
    fun setType(v: String) = apply { type = v }
    fun setProductType(v: String) = apply { type = v }
    fun setProductId(v: String) = apply { ids = listOf(v) }
    fun setSkusList(v: List<String>) = apply { ids = v }
    fun setProductList(v: List<Any>) = apply { ids = v }
    fun build() = make(this)
}

class SkuDetailsParams(val type: String, val ids: List<Any>) {
    companion object { @JvmStatic fun newBuilder() = Builder { SkuDetailsParams(it.type, it.ids) } }
}

class QueryPurchasesParams(val type: String) {
    companion object { @JvmStatic fun newBuilder() = Builder { QueryPurchasesParams(it.type) } }
}

class QueryProductDetailsParams(val ids: List<Any>) {
    class Product(val id: String, val type: String) {
        companion object { @JvmStatic fun newBuilder() = Builder { Product(it.ids[0] as String, it.type) } }
    }

    companion object { @JvmStatic fun newBuilder() = Builder { QueryProductDetailsParams(it.ids) } }
}
