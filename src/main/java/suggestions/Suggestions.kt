/*
 * Builds the inputs for predicting a click's event type: a dense vector from the view's JSON and a
 * lowercase text string from names. PredictionHistory keeps the latest prediction per path id,
 * safe for concurrent writers.
 */
package suggestions

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class SuggestionClickListener(val screenName: String)

object PredictionHistory {
    val predictions = ConcurrentHashMap<String, String>()

    fun addPrediction(pathID: String, prediction: String) {
        predictions[pathID] = prediction
    }
}

object FeatureExtractor {
    fun getDenseFeatures(appName: String, viewData: JSONObject): FloatArray? {
        val view = viewData.optJSONObject("view") ?: return null
        val text = view.optString("text").lowercase()
        val children = view.optJSONArray("childviews")?.length() ?: 0
        // Text "Buy now" with two childviews gives [2, 7, flag]. The text is lowercased before the
        // flag test, so an appName containing capitals never sets the flag.
        return floatArrayOf(children.toFloat(), text.length.toFloat(), if (appName in text) 1f else 0f)
    }

    fun getTextFeature(buttonText: String, screenName: String, appName: String) =
        "$appName | $screenName, $buttonText".lowercase()
}
