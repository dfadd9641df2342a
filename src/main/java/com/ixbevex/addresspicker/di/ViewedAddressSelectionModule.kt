/*
 * Dagger module that supplies a ViewedAddressSelectionTracker with an empty trackEvent, so each
 * call made through the injected instance records nothing.
 */
package com.ixbevex.addresspicker.di

import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker
import dagger.Module
import dagger.Provides

@Module
internal class ViewedAddressSelectionModule {

    @Provides
    fun provideSelectLocationButtonTracker(): ViewedAddressSelectionTracker =
        object : ViewedAddressSelectionTracker {
            override fun trackEvent() {}
        }
}
