/*
 * Records each prediction paired with its button text in logged, in call order.
 */
package events

object EventProcessor {
    val logged = ArrayList<Pair<String, String>>()

    fun processPrediction(prediction: String, buttonText: String, denseFeatures: FloatArray) {
        logged += prediction to buttonText
    }
}
