package com.ixbevex.universalpush.utils

import com.ixbevex.universalpush.entity.push.PushMessage

/**
 * Lambda-friendly callback that receives a PushMessage and is a required member of
 * UniversalPushLibrary.Dependencies.
 */
fun interface OnPushMessageReceivedCallback {
    fun onPushMessageReceived(pushMessage: PushMessage)
}
