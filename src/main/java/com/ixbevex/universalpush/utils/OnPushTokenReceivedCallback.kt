package com.ixbevex.universalpush.utils

import com.ixbevex.universalpush.entity.push.PushToken

/**
 * Lambda-friendly callback that receives a PushToken and is a required member of
 * UniversalPushLibrary.Dependencies.
 */
fun interface OnPushTokenReceivedCallback {
    fun onPushTokenReceived(pushToken: PushToken)
}
