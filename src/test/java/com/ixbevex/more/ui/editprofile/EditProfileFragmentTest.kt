package com.ixbevex.more.ui.editprofile

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.more.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile editor opens from its Feature with the user's profile; Save turns on once a name
 * changes, and saving sends the trimmed names to the user interactor and tells the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditProfileFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, EditProfileFeature.Dependencies {
        val saved = mutableListOf<List<Any>>()
        val notified = mutableListOf<Notification>()
        private var profile = UserProfile(
            "u1", "en", null, "2024-01-01", "ann@example.com", true, "Ann", Gender.FEMALE, "Smith", "+966501234567"
        )

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        override val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language = Language.EN
            override val locale: Observable<Locale> = Observable.never()
            override val currency: Currency get() = throw UnsupportedOperationException()
            override val isRtl = false
            override fun setUserChangedLocale(): Completable = Completable.complete()
            override fun updateApplicationLocale() {}
        }
        private val contextManager by lazy { ContextManager(applicationContext, localeManager) }

        /** The backend edge: holds one profile and takes its updates. */
        override val userInteractor = object : UserInteractor by throwing() {
            override fun getUserProfile(): Observable<UserProfile> = Observable.just(profile)
            override fun refreshUserProfile(): Completable = Completable.complete()
            override fun updateProfile(firstName: String, lastName: String, gender: Gender, language: Language): Single<UserProfile> {
                saved += listOf(firstName, lastName, gender, language)
                profile = profile.copy(firstName = firstName, lastName = lastName, gender = gender)
                return Single.just(profile)
            }
        }
        override val sessionInteractor: SessionInteractor = throwing()
        override val pushTokenInteractor: PushTokenInteractor = throwing()
        override val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
            override fun notify(notification: Notification) {
                notified += notification
            }
        }
        override val resourceManager by lazy { ResourceManager(contextManager) }
        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }
        override val avatarObservable: Observable<Uri> = Observable.never()
        override val editProfileCoordinator = object : FeatureCoordinator<EditProfileFeature.Action> {
            override fun execute(action: EditProfileFeature.Action) {}
        }
    }

    @Test
    fun changedNameIsSaved() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = EditProfileFeature.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = fragment.requireView()
        val firstName = view.findViewById<EditFormFieldView>(R.id.firstNameEditText)!!
        val save = view.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(com.ixbevex.coreui.R.id.menuSave)!!

        assertEquals("Ann", firstName.text)
        assertFalse(save.isEnabled)

        firstName.text = "Anna "
        looper.idle()
        assertTrue(save.isEnabled)

        view.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(com.ixbevex.coreui.R.id.menuSave, 0)
        looper.idle()
        assertEquals(listOf(listOf("Anna", "Smith", Gender.FEMALE, Language.EN)), activity.saved)
        assertTrue(activity.notified.single() is Notification.Text)
    }
}
