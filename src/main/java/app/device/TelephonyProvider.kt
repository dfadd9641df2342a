/*
 * Returns the country ISO code of the current mobile network, or null when no TelephonyManager
 * service is available.
 */
package app.device

import com.ixbevex.core.model.data.system.ContextHolder
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class TelephonyProvider(private val contextHolder: ContextHolder
) {
    fun getNetworkCountryIso(): String? = ContextCompat
        .getSystemService(contextHolder.context, TelephonyManager::class.java)
        ?.networkCountryIso
}
