package com.ixbevex.analytics

import android.content.Context
import com.ixbevex.analytics.events.trackLocationPermissionChangedEvent
import com.ixbevex.analytics.model.AnalyticsParamsRepository
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.corestorageimpl.di.StorageModule
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The location permission event, sent on change only, over the stored status that the old preferences seed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationPermissionEventTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Event>()

    private fun repository(): AnalyticsParamsRepository {
        val storage = StorageModule().provideLocationAccessStatusStorage(
            context,
            LocationAccessStatusMapper(),
            LocationAccessStatusSerializer(),
            LocationAccessStatusMigrationFromSharedPreferencesToV1(context),
        )
        return AnalyticsParamsRepository(AnalyticsStorageImpl(storage))
    }

    private fun startAnalytics(repository: AnalyticsParamsRepository) {
        Analytics.setTrackers(listOf(object : Tracker {
            override fun send(event: Event) {
                sent += event
            }
        }))
        Analytics.setAnalyticsParamsRepository(repository)
    }

    @Test
    fun sendsOnlyWhenTheStatusChanges() {
        context.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).edit()
            .putBoolean("key_location_granted", false).commit()
        val repository = repository()
        startAnalytics(repository)

        Analytics.trackLocationPermissionChangedEvent(LocationStatus.Denied)
        assertEquals(emptyList<Event>(), sent)

        Analytics.trackLocationPermissionChangedEvent(LocationStatus.Allowed(isPrecise = false))
        Analytics.trackLocationPermissionChangedEvent(LocationStatus.Allowed(isPrecise = false))
        assertEquals(
            listOf(Event("Changed permission to access location", mapOf("Access allowed" to "True, not precise"))),
            sent,
        )
        assertEquals(Optional.of(LocationStatus.Allowed(isPrecise = false)), repository.getLocationStatus())
    }

    @Test
    fun nothingStoredSendsTheFirstStatus() {
        startAnalytics(repository())

        Analytics.trackLocationPermissionChangedEvent(LocationStatus.Denied)

        assertEquals(listOf(Event("Changed permission to access location", mapOf("Access allowed" to "False"))), sent)
    }
}
