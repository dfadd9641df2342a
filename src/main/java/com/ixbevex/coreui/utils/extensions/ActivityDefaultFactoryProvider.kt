/*
 * Wraps an activity's default ViewModel factory as a function, usable wherever a factory-producing
 * lambda is expected.
 */
package com.ixbevex.coreui.utils.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
