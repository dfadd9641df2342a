/*
 * Reports the mobile service platform and the SMS app package. Both return fixed values whatever
 * the context.
 */
package com.ixbevex.universalcore.model.extension

import android.content.Context
import com.ixbevex.universalcore.entity.service.MobileServices

private const val GOOGLE_SMS_APP_ID = "com.google.android.apps.messaging"

fun Context.getMobileService(): MobileServices = MobileServices.GMS

fun Context.getSmsAppId(): String = GOOGLE_SMS_APP_ID
