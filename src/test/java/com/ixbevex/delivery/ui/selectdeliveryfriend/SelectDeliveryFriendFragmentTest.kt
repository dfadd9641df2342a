package com.ixbevex.delivery.ui.selectdeliveryfriend

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.PaymentGateway
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.PayLaterSettings
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.R
import com.ixbevex.delivery.SelectDeliveryFriendFeature
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The friend picker of deliver-to-a-friend opens from its Feature; when the user has not allowed
 * uploading contacts, it hands over to the screen that asks for that instead of listing contacts;
 * otherwise it lists the contacts, and tapping one picks that contact's app account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectDeliveryFriendFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, SelectDeliveryFriendFeature.Dependencies {
        val actions = mutableListOf<SelectDeliveryFriendFeature.Action>()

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
        override val selectDeliveryFriendCoordinator =
            object : FeatureCoordinator<SelectDeliveryFriendFeature.Action> {
                override fun execute(action: SelectDeliveryFriendFeature.Action) {
                    actions += action
                }
            }

        /** Whether the user has allowed uploading contacts. */
        var allowContacts = false
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun isAllowUploadContacts(): Observable<Boolean> = Observable.just(allowContacts)
        }

        /** Sara has a phone number and an app account under another number. */
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts(): Observable<List<Contact>> = Observable.just(listOf(
                Contact("c-sara", "Sara", null,
                    listOf(ContactUser.Phone("p-1", "+966500000001"), ContactUser.Ixbevex("u-sara", "+966500000002")))
            ))
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings(): Single<MobileSettings> = Single.just(MobileSettings(
                false, OrderVideo("", ""), 0, 0, null, PaymentGateway.CHECKOUT, "", "", "", 0, false, false,
                false, 0, FeatureToggles(false, false, false, false), "", PayLaterSettings(emptyMap(), emptyMap()), null, null, null
            ))
        }
        override val phoneFormatter = object : PhoneFormatter by throwing() {
            override fun formatPhoneNumber(phoneNumber: String) = phoneNumber
        }
    }

    @Test
    fun contactsNotAllowedOpensTheAllowScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SelectDeliveryFriendFeature.createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.actions.single() is SelectDeliveryFriendFeature.Action.OpenContactNotAllowed)
    }

    @Test
    fun tappingAContactPicksTheirAppAccount() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.allowContacts = true
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SelectDeliveryFriendFeature.createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The "S" header, then Sara.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val picked = activity.actions.single() as SelectDeliveryFriendFeature.Action.SelectContact
        assertEquals("u-sara", picked.ixbevexContactId)
    }
}
