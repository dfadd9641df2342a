/*
 * Fragment navigator base whose event handling logs any RuntimeException thrown by the inherited
 * handleEvent and does not rethrow it. Other throwables still propagate to the caller.
 */
package app.di.providers

import androidx.appcompat.app.AppCompatActivity
import app.crypto.spec.Spec
import logging.Logger
import navigation.FragmentScreenNavigator

/**
     * Base class that wraps the command application
     */
    abstract class SafeCommandBase(
        activity: AppCompatActivity,
        containerId: Int
    ) : FragmentScreenNavigator(activity, containerId) {

        override fun handleEvent(command: Spec?) {
            try {
                super.handleEvent(command)
            } catch (e: RuntimeException) {
                Logger.logSink.error(e, "Apply command error")
            }
        }
    }
