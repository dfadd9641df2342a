/*
 * Reports the country ISO code of the current mobile network, read from TelephonyManager through
 * the held context; gives null when that system service cannot be obtained.
 */
package com.ixbevex.coreimpl.model.data.system

import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coredi.scope.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class TelephonyDataSource @Inject constructor(private val contextHolder: ContextHolder) {

    fun getCurrentCountryIso(): String? = ContextCompat.getSystemService(contextHolder.context, TelephonyManager::class.java)
            ?.networkCountryIso
}
