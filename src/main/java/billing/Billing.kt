/*
 * Drives the billing client library only through reflection. ReflectionUtils loads classes from
 * the billing client package and builds parameter objects by calling newBuilder, then setters
 * chosen by name, then build. BillingClientWrapper resolves the SKU query methods and
 * ProductBillingClientWrapper the product-details ones. Each resolves its Method objects during
 * construction and hands querying to a DispatchRunnable with its own kind number.
 */
package billing

import app.tasks.DispatchRunnable
import billing.ReflectionUtils.build
import billing.ReflectionUtils.getClass
import e3.g_2
import java.lang.reflect.Method

enum class ProductType(val type: String) { INAPP("inapp"), SUBS("subs") }

object ReflectionUtils {
    /**
     * obj is cast to clazz first, so an object of the wrong type fails with ClassCastException
     * before the method is invoked.
     */
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? =
        method.invoke(clazz.cast(obj), *args)

    /**
     * Names are relative to the billing client package, and nested classes use $, as in
     * QueryProductDetailsParams$Product.
     */
    fun getClass(name: String): Class<*> = Class.forName("com.android.billingclient.api.$name")

    fun build(name: String, vararg sets: Pair<String, Any>): Any {
        var builder = getClass(name).getMethod("newBuilder").invoke(null)
        // Each setter is matched by name only, and the first matching method wins. Its return
        // value becomes the builder for the next setter, and a name with no match throws
        // NoSuchElementException. For example, SkuDetailsParams with setType inapp runs
        // newBuilder().setType("inapp"), then the next setter, then build().
        for ((setter, value) in sets) builder = builder.javaClass.methods.first { it.name == setter }.invoke(builder, value)
        return builder.javaClass.getMethod("build").invoke(builder)
    }
}

class BillingClientWrapper(billingClient: Any) : g_2(billingClient) {
    val responseListenerClass = getClass("SkuDetailsResponseListener")
    /**
     * billingClientClass comes from g_2, whose initializers run before these. A method missing
     * from the library makes construction throw NoSuchMethodException.
     */
    val queryMethod: Method =
        billingClientClass.getMethod("querySkuDetailsAsync", getClass("SkuDetailsParams"), responseListenerClass)
    val queryPurchasesMethod: Method =
        billingClientClass.getMethod("queryPurchasesAsync", String::class.java, purchasesResponseListenerClass)
    val paramsFactory = ParamsFactory()

    class ParamsFactory {
        // The type is passed as its string, inapp or subs.
        fun createParams(type: ProductType, ids: List<String>) =
            build("SkuDetailsParams", "setType" to type.type, "setSkusList" to ids)
    }

    /**
     * Calls run() directly with kind 19 and this wrapper, type and completion.
     */
    override fun a(type: ProductType, completion: Runnable) = DispatchRunnable(19, this, type, completion).run()
}

class ProductBillingClientWrapper(billingClient: Any) : g_2(billingClient) {
    val responseListenerClass = getClass("ProductDetailsResponseListener")
    val queryMethod: Method = billingClientClass.getMethod(
        "queryProductDetailsAsync", getClass("QueryProductDetailsParams"), responseListenerClass
    )
    val queryPurchasesMethod: Method = billingClientClass.getMethod(
        "queryPurchasesAsync", getClass("QueryPurchasesParams"), purchasesResponseListenerClass
    )

    /**
     * Builds QueryPurchasesParams with only the product type set.
     */
    fun queryPurchasesParams(type: ProductType) = build("QueryPurchasesParams", "setProductType" to type.type)

    /**
     * An empty id list gives null instead of params. Otherwise each id becomes its own Product
     * with the same type, so [a, b] as subs gives two Products, both typed subs.
     */
    fun createQueryParams(type: ProductType, ids: List<String>): Any? = if (ids.isEmpty()) null else build(
        "QueryProductDetailsParams",
        "setProductList" to ids.map {
            build("QueryProductDetailsParams\$Product", "setProductId" to it, "setProductType" to type.type)
        }
    )

    /**
     * Calls run() directly with kind 20 and this wrapper, type and completion.
     */
    override fun a(type: ProductType, completion: Runnable) = DispatchRunnable(20, this, type, completion).run()
}
