package com.ixbevex.more

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.di.CoreModule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.system.TelephonyDataSource
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl
import com.ixbevex.coreimpl.model.interactor.user.UserInteractorImpl
import com.ixbevex.coreimpl.model.utils.TokenRefresherImpl
import com.ixbevex.coreimpl.utils.EmailValidatorImpl
import com.ixbevex.corestorageimpl.base.Storage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import com.ixbevex.corestorageimpl.model.session.SessionStorageImpl
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.views.EditFormFieldView
import com.ixbevex.faq.FaqFeature
import com.ixbevex.more.ui.about.AboutFeature
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature
import com.ixbevex.phoneeditor.ChooseCountryFeature
import com.ixbevex.toyou.android.R
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.Duration
import java.util.Optional
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Sign-in and More-section jobs, each screen opened from its Feature, over the app's Retrofit API and interactors
 * against the backend stand-in where it calls the backend: the phone sign-in's country picker lists the server's countries with their
 * codes and hands the tapped one on; a signed-in user's e-mail screen saves a new valid address on the server (unverified) and refuses an invalid one
 * before anything is sent; About shows the version and build; help from the wallet opens on the wallet's FAQ topic (the server's),
 * shows a tapped question's answer and offers a signed-in user still in trouble the support chat on it, a guest not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthMoreJobsTest {

    private class Mem<V : Any>(initial: V) : Storage<V> {
        private val subject = BehaviorSubject.createDefault(initial)
        override fun updateData(transform: (t: V) -> V): Single<V> =
            Single.fromCallable { synchronized(this) { transform(subject.value!!).also(subject::onNext) } }
        override val data: Observable<V> get() = subject
    }

    class HostActivity : UiHostActivity(), ChangeEmailFeature.Dependencies, ChooseCountryFeature.Dependencies,
        AboutFeature.Dependencies, FaqFeature.Dependencies {
        val actions = mutableListOf<FeatureAction>()
        var mode = SessionMode.AUTHORIZED

        override val errorHandler get() = ui.errorHandler
        override val uiLocalizator get() = ui.uiLocalizator
        override val resourceManager get() = ui.resourceManager
        override val notificationManager get() = ui.notificationManager
        override val emailValidator = EmailValidatorImpl()
        override val userInteractor: UserInteractor by lazy {
            UserInteractorImpl(FileHelper(this, packageName, throwing(), environment), session, api, AndroidSchedulers.mainThread())
        }
        override val changeEmailVerificationInteractor: EmailVerificationInteractor by lazy {
            EmailVerificationInteractorImpl(api, userInteractor, AndroidSchedulers.mainThread())
        }
        override val changeEmailCoordinator = record<ChangeEmailFeature.Action>()
        override val environment = AppEnvironment.SANDBOX
        override val countryEnvironmentInteractor: CountryEnvironmentInteractor = CountryEnvironmentInteractorImpl(api, TelephonyDataSource(object : ContextHolder {
            override val context get() = this@HostActivity
        }), AndroidSchedulers.mainThread())
        override val countrySelectorCoordinator = record<ChooseCountryFeature.Action>()
        override val appEnvironment = environment
        override val appInfo = AppInfo("com.ixbevex.android.apps.toyou", "5.12.0", "5120", "Android", "15")
        override val aboutCoordinator = record<AboutFeature.Action>()
        override val faqFeatureCoordinator = record<FaqFeature.Action>()
        override val schedulerProvider = CoreModule().provideSchedulerProvider()
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode() = Observable.just(mode)
        }
        override val faqInteractor: FaqInteractor = FaqInteractorImpl(api, schedulerProvider)
        private fun <A : FeatureAction> record() = object : FeatureCoordinator<A> {
            override fun execute(action: A) { actions += action }
        }
    }

    private fun open(fragment: Fragment, mode: SessionMode = SessionMode.AUTHORIZED): Pair<HostActivity, View> {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get().also { it.mode = mode }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to fragment.requireView()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
    }

    @Test
    fun theCountryPickerListsTheServersCountriesAndHandsTheTappedOneOn() {
        val (activity, view) = open(ChooseCountryFeature.create())
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.countryNameTextView)?.text == "Saudi Arabia" }
        idleUntil { row() != null }
        assertEquals("+966", row()!!.findViewById<TextView>(R.id.countryPhonePrefixTextView).text.toString())

        row()!!.performClick()
        assertEquals("SA", (activity.actions.single() as ChooseCountryFeature.Action.SelectCountry).countryCode.iso2)
    }

    private fun signedInEmailScreen(phone: String): Pair<HostActivity, View> {
        api.requestAuthVerificationCode(body = VerificationCodeRequest(phone)).blockingGet()
        val code = get("__stub/authcode?phone=" + phone.replace("+", "%2B")).jsonValue("code")
        session.setAuthTokens(api.register(RegisterRequest(code, "en", Location(24.71, 46.67), true, "riyadh",
            RegisterProfile("Sara", "Test", Gender.FEMALE, "sara@example.com", phone))).blockingGet()).blockingAwait()
        // as the app starts a session after sign-in
        session.setUserProfile(api.getUserProfile().blockingGet()).blockingAwait()
        session.setSessionMode(SessionMode.AUTHORIZED).blockingAwait()
        val (activity, view) = open(ChangeEmailFeature.createFragment())
        idleUntil { view.findViewById<EditFormFieldView>(R.id.emailEditText).text == "sara@example.com" }
        return activity to view
    }

    @Test
    fun aNewAddressIsSavedOnTheServerUnverified() {
        val (_, view) = signedInEmailScreen("+966500000881")
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        view.findViewById<EditFormFieldView>(R.id.emailEditText).text = "nora@example.com"
        assertTrue(toolbar.menu.findItem(R.id.menuSave).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.menuSave, 0)
        idleUntil { api.getUserProfile().blockingGet().email == "nora@example.com" }

        assertFalse(api.getUserProfile().blockingGet().emailVerified == true)
        idleUntil { !toolbar.menu.findItem(R.id.menuSave).isEnabled }
    }

    @Test
    fun anInvalidAddressKeepsSaveOffAndShowsTheError() {
        val (activity, view) = signedInEmailScreen("+966500000882")
        val field = view.findViewById<EditFormFieldView>(R.id.emailEditText)

        field.text = "nora@example"
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(view.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuSave).isEnabled)
        assertEquals(activity.getString(app.resources.ResourceIds.INVALID_EMAIL_ERROR),
            field.findViewById<TextInputLayout>(R.id.formFieldInputLayout).error.toString())
        assertEquals("sara@example.com", api.getUserProfile().blockingGet().email)
    }

    @Test
    fun aboutShowsTheVersionAndBuild() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        AboutFeature.createDialog().show(activity.supportFragmentManager, "about")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Version 5.12.0 (5120)\nSandbox",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.appInfoTextView).text.toString())
    }

    /** Opens help from the wallet, taps "When is a refund back?", then "still in trouble" under its answer. */
    private fun stillInTroubleOnRefund(mode: SessionMode): Pair<HostActivity, RecyclerView> {
        val (activity, view) = open(FaqFeature.createFragment(FaqSource.Wallet), mode)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { texts(list, R.id.faqQuestionTextView) == listOf("How do I top up?", "When is a refund back?", "Something is missing from my order", "Something in my order arrived damaged") }
        assertEquals("Wallet", view.findViewById<Toolbar>(R.id.toolbar).title)

        list.getChildAt(1).performClick()
        idleUntil { texts(list, R.id.faqAnswerTextView) == listOf("Within 3 days.") }
        val question = list.getChildAt(1).findViewById<View>(R.id.faqQuestionContainer)
        assertTrue("the answer stands below its question", list.getChildAt(1).findViewById<View>(R.id.faqAnswerTextView).top >= question.bottom)
        list.getChildAt(1).findViewById<View>(R.id.faqStillInTroubleButton).performClick()
        idleUntil { mode != SessionMode.AUTHORIZED || contactSupport(list) != null }
        return activity to list
    }

    private fun contactSupport(list: RecyclerView) =
        (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.faqContactSupportButton) }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun aSignedInUserStillInTroubleReachesSupportOnThatQuestion() {
        val (activity, list) = stillInTroubleOnRefund(SessionMode.AUTHORIZED)

        contactSupport(list)!!.performClick()
        assertEquals(SupportConversationTrigger.Faq("t-wallet", "q2"),
            (activity.actions.single() as FaqFeature.Action.OpenSupportConversation).trigger)
    }

    @Test
    fun aGuestStillInTroubleIsNotOfferedTheSupportChat() {
        val (activity, list) = stillInTroubleOnRefund(SessionMode.GUEST)

        assertNull(contactSupport(list))
        assertEquals(0, activity.actions.size)
    }

    companion object {
        private val base get() = BackendStandInCheckoutTest.base
        private val moshi = Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()
        private val session = SessionStorageImpl(Mem(Optional.empty<AuthTokens>()), Mem(Optional.empty<UserProfile>()),
            Mem(SessionMode.UNAUTHORIZED), PreferencesStorage(Mem<Preferences>(emptyPreferences())))
        private val api: IxbeVexApi by lazy {
            Retrofit.Builder().baseUrl(base)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenRefresherImpl(base, moshi), session))
                    .addInterceptor(ServerErrorInterceptor(moshi)).build())
                .build().create(IxbeVexApi::class.java)
        }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
