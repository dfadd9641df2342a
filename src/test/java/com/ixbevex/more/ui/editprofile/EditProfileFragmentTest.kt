package com.ixbevex.more.ui.editprofile

import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.more.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), EditProfileFeature.Dependencies by slot.dependencies() {
        val saved = mutableListOf<List<Any>>()
        var profile = UserProfile(
            "u1", "en", null, "2024-01-01", "ann@example.com", true, "Ann", Gender.FEMALE, "Smith", "+966501234567"
        )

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
        assertTrue(activity.ui.notifications.single() is Notification.Text)
    }

    @Test
    fun aProfileWhoseAvatarIsEmptyShowsTheCameraPlaceholder() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.profile = activity.profile.copy(avatar = "")
        val fragment = EditProfileFeature.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val avatar = fragment.requireView().findViewById<ImageView>(R.id.avatarImageView)!!

        assertNotNull(avatar.drawable)
        assertEquals(com.ixbevex.coreui.R.drawable.ic_circle_camera, shadowOf(avatar.drawable).createdFromResId)
    }
}
