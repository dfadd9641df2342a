package com.ixbevex.courier.ui.mainflow

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.courier.CourierFeature
import com.ixbevex.guestmode.ui.GuestModeFragment
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.ixbevex.toyou.android.R
import io.reactivex.Observable
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The courier flow opened from CourierFeature starts on the courier-type choice; a guest who picks "get delivery"
 * is asked to sign in (the guest-mode screen) before any pick-up is chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourierFlowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, CourierFeature.Dependencies by throwingDependencies() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        val ui by lazy { HostUi(this) }
        override val notificationManager get() = ui.notificationManager
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val localeManager get() = ui.localeManager

        override val galleryDataSource by lazy { GalleryDataSource(this) }
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionModeValue() = SessionMode.GUEST
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(SessionMode.GUEST)
        }
        override val courierFeatureCoordinator = object : FeatureCoordinator<CourierFeature.Action> {
            override fun execute(action: CourierFeature.Action) {}
        }
    }

    @Test
    fun aGuestPickingGetDeliveryIsAskedToSignInFirst() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CourierFeature.createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        resetClickThrottle()
        host.findViewById<View>(R.id.privoTraGetDeliveryView).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val flow = host.supportFragmentManager.fragments.single()
        assertTrue(flow.childFragmentManager.fragments.last() is GuestModeFragment)
    }
}
