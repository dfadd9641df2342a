package com.ixbevex.delivery.ui.selectdeliveryfriend

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model2.PaymentGateway
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.PayLaterSettings
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.delivery.R
import com.ixbevex.delivery.SelectDeliveryFriendFeature
import io.reactivex.Observable
import io.reactivex.Single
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
 * otherwise it lists the contacts, and tapping one picks that contact's app account (one without an account, nobody).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectDeliveryFriendFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), SelectDeliveryFriendFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<SelectDeliveryFriendFeature.Action>()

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

        /** Sara has a phone number and an app account under another number; Omar has no account. */
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts(): Observable<List<Contact>> = Observable.just(listOf(
                Contact("c-sara", "Sara", null,
                    listOf(ContactUser.Phone("p-1", "+966500000001"), ContactUser.Ixbevex("u-sara", "+966500000002"))),
                Contact("c-omar", "Omar", null, listOf(ContactUser.Phone("p-2", "+966500000003")))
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
        // The "O" header, Omar (no account: his row picks nobody), the "S" header, then Sara.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(activity.actions.isEmpty())
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        val picked = activity.actions.single() as SelectDeliveryFriendFeature.Action.SelectContact
        assertEquals("u-sara", picked.ixbevexContactId)
    }
}
