package com.ixbevex.courier.ui.selectcontact.contactlist

import android.os.Looper
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import io.reactivex.Observable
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

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), ContactListFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<ContactListFeature.Action>()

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
