package com.mixpanel.android.mpmetrics

import android.content.Context
import java.util.concurrent.CompletableFuture
import org.json.JSONObject

/** The served Mixpanel client, opted out (it sends nothing), recording what it is asked to track. */
class RecordingMixpanelAPI(context: Context) : MixpanelAPI(
    context, CompletableFuture.completedFuture(context.getSharedPreferences("mixpanel-test", Context.MODE_PRIVATE)),
    "test-token", true, null, false,
) {
    val tracked = mutableListOf<Pair<String, Map<String, Any?>>>()

    override fun track(eventName: String, properties: JSONObject?) {
        tracked += eventName to properties?.let { p -> p.keys().asSequence().associateWith { p.get(it) } }.orEmpty()
    }

    override fun track(eventName: String) = track(eventName, null)
}
