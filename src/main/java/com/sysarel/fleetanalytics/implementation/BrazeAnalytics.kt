/*
 * Sends app analytics to Braze. register stores the activity, configures the SDK from string
 * resources and installs a Glide-based image loader. After that, setUserId and logEvent go through
 * a lazily fetched Braze instance. register must run before the other calls, because that lazy
 * instance reads the activity field.
 */
package com.sysarel.fleetanalytics.implementation

import android.app.Activity
import android.app.Application
import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.models.outgoing.BrazeProperties
import com.sysarel.fleetanalytics.GlideBrazeImageLoader
import com.sysarel.fleetanalytics.R
import com.sysarel.fleetanalytics.analytics.FleetAnalytics
import java.util.Date

object BrazeAnalytics : FleetAnalytics {

    lateinit var activity: Activity
    /**
     * Created once, on first use, from the activity stored at that moment; later register calls do
     * not refresh it.
     */
    private val brazeSdk: Braze by lazy {
        Braze.getInstance(activity)
    }

    override fun register(activity: Activity) {
        this.activity = activity
        val context: Context = activity
        val brazeConfig =
            BrazeConfig.Builder().setApiKey(activity.getString(R.string.braze_api_key))
                .setCustomEndpoint(activity.getString(R.string.braze_endpoint))
                .setIsLocationCollectionEnabled(true).build()
        Braze.configure(context, brazeConfig)
        Braze.getInstance(context).setImageLoader(GlideBrazeImageLoader())
        (activity as? Application)?.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
    }

    override fun setUserId(id: String) {
        brazeSdk.changeUser(id)
    }

    override fun unregister() {}

    override fun logEvent(actionName: String, params: Map<String, Any>?, event: FleetAnalytics.Event?) {
        val brazeProperties = BrazeProperties()
        params?.forEach {
            // Only Int, Long, Date, Double, Boolean and String values are copied, and any other
            // value is dropped without notice. For example, params of mapOf("km" to 5, "ratio" to
            // 0.5f) keep only km.
            when (it.value) {
                is Int, is Long, is Date, is Double, is Boolean, is String -> brazeProperties.addProperty(it.key, it.value)
            }
        }
        brazeSdk.logCustomEvent(actionName, brazeProperties)
    }
}
