/*
 * Dagger module that supplies a SelectLocationButtonTracker whose trackEvent body is empty, so
 * every call made through it records nothing.
 */
package com.ixbevex.addresspicker.di

import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker
import dagger.Module
import dagger.Provides

@Module
internal class SelectLocationTrackerModule {

    @Provides
    fun provideSelectLocationButtonTracker(): SelectLocationButtonTracker =
        object : SelectLocationButtonTracker {
            override fun trackEvent() {}
        }
}
