package com.ixbevex.courier.ui.selectcontact.contactlist

import android.os.Bundle
import android.os.Looper
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The courier contact picker opens from its Feature; when the user has not allowed
 * uploading contacts, it hands over to the screen that asks for that instead of listing contacts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactListFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, ContactListFeature.Dependencies {
        val actions = mutableListOf<ContactListFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        private val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language = Language.EN
            override val locale: Observable<Locale> = Observable.never()
            override val currency get() = throw UnsupportedOperationException()
            override val isRtl = false
            override fun setUserChangedLocale(): Completable = Completable.complete()
            override fun updateApplicationLocale() {}
        }
        private val contextManager by lazy { ContextManager(applicationContext, localeManager) }
        private val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
            override fun notify(notification: Notification) {}
        }
        private val resourceManager by lazy { ResourceManager(contextManager) }

        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }
        override val courierContactListCoordinator =
            object : FeatureCoordinator<ContactListFeature.Action> {
                override fun execute(action: ContactListFeature.Action) {
                    actions += action
                }
            }

        /** The user has not allowed uploading contacts. */
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun isAllowUploadContacts(): Observable<Boolean> = Observable.just(false)
        }
        override val contactInteractor: ContactInteractor = throwing()
        override val mobileSettingsInteractor: MobileSettingsInteractor = throwing()
        override val phoneFormatter: PhoneFormatter = throwing()
    }

    @Test
    fun contactsNotAllowedOpensTheAllowScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ContactListFeature.createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.actions.single() is ContactListFeature.Action.OpenContactNotAllowed)
    }
}
