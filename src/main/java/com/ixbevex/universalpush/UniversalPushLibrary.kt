package com.ixbevex.universalpush

import android.content.Context
import com.ixbevex.universalpush.utils.LibraryFactory
import com.ixbevex.universalpush.utils.Logger
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback

object UniversalPushLibrary {

    /**
     * The dependencies of the library.
     */
    interface Dependencies {

        val onPushMessageReceivedCallback: OnPushMessageReceivedCallback

        val onPushTokenReceivedCallback: OnPushTokenReceivedCallback

        val logger: Logger?
    }

    /**
     * The class can be used for accessing the push service of the platform.
     * @property pushInstanceId the instance id where the push token should be accessed from.
     */
    class PushService(context: Context) {
        /**
         * Always resolves to the Google implementation, whatever the context.
         */
        val pushInstanceId = LibraryFactory.createPushInstanceId(context)
    }
}
