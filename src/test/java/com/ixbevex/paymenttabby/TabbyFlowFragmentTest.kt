package com.ixbevex.paymenttabby

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.di.CoreModule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor
import com.ixbevex.coreimpl.model.interactor.tabby.TabbyInteractorImpl
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.inRiyadh
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFragment
import com.ixbevex.paymenttabby.ui.result.TabbyResultFragment
import com.ixbevex.toyou.android.R
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Registering in Tabby from its flow as TabbyFeature opens it, against the backend stand-in (started here): Register
 * asks the server for a registration session and opens Tabby's form on its URL; the form's own pages decide nothing,
 * only Tabby's successful page with its token hands the result, for the session of the page that led there, to the
 * server, which then counts the user registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabbyFlowFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), TabbyFeature.Dependencies by slot.dependencies() {
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(SessionMode.AUTHORIZED)
        }
        override val tabbyInteractor: TabbyInteractor = TabbyInteractorImpl(api, object : SchedulerProvider {
            override fun io() = Schedulers.io()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.computation()
        }, inRiyadh())
        override val tabbyFeatureCoordinator = object : FeatureCoordinator<TabbyFeature.Action> {
            override fun execute(action: TabbyFeature.Action) {}
        }
    }

    private fun request(url: String, referer: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Referer" to referer)
    }

    private fun openForm(): Triple<HostActivity, androidx.fragment.app.Fragment, WebView> {
        resetClickThrottle()
        token = register("+9665000" + (10000..99999).random(), ",\"firstName\":\"Sara\"") // a new user, whose token the app's client sends from now on
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val flow = TabbyFeature.createFragment(TabbySource.PAYMENT_METHOD_SELECTION)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // past the click throttle
        waitFor { flow.view?.findViewById<android.view.View>(R.id.tabbyContentBillView)?.run { isShown && !isLayoutRequested } == true } // laid out on the stand-in's is-registered answer
        // the info reads in order: its title first, each heading above its text
        val info = listOf(R.id.tabbyTitleView, R.id.tabbySubtitleView, R.id.tabbyHeaderQuickView, R.id.tabbyContentQuickView,
            R.id.tabbyHeaderFeesView, R.id.tabbyContentFeesView, R.id.tabbyHeaderBillView, R.id.tabbyContentBillView).map { flow.requireView().findViewById<android.view.View>(it).top }
        assertEquals(info.sorted().distinct(), info)

        flow.requireView().findViewById<android.view.View>(R.id.tabbyRegisterButton).performClick()
        waitFor { flow.view?.findViewById<WebView>(R.id.tabbyRegistrationView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = flow.requireView().findViewById<WebView>(R.id.tabbyRegistrationView)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(BackendStandInCheckoutTest.base + "__stub/tabby/form?sessionId="))
        return Triple(activity, flow, web)
    }

    @Test
    fun registrationIsSubmittedOnlyFromTabbysSuccessfulPage() {
        val (_, _, web) = openForm()
        val form = shadowOf(web).lastLoadedUrl

        val client = shadowOf(web).webViewClient
        client.shouldInterceptRequest(web, request("https://tabby.example/tabby/registration/step2", form))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue("false" in get("user/v1/tabby/is-registered", token))

        client.shouldInterceptRequest(web, request("https://tabby.example/tabby/registration/successful?token=t-1", form))
        waitFor { "true" in get("user/v1/tabby/is-registered", token) }
    }

    /** A failed registration offers "contact Tabby": its help page opens on the server's URL, and back returns. */
    @Test
    fun aFailedRegistrationOpensTabbysHelpPageFromContactTabby() {
        val (_, flow, web) = openForm()
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request("https://tabby.example/tabby/registration/failed", shadowOf(web).lastLoadedUrl))
        waitFor { flow.requireView().findViewById<android.view.View>(R.id.tabbyResultContactButton)?.isShown == true }
        val contact = flow.requireView().findViewById<android.view.View>(R.id.tabbyResultContactButton)
        assertTrue(contact.isShown)

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        contact.performClick()
        waitFor { flow.childFragmentManager.fragments.last().let { it is TabbyHelpFragment && shadowOf(it.requireView().findViewById<WebView>(R.id.tabbyHelpView)).lastLoadedUrl != null } }
        val help = flow.childFragmentManager.fragments.last()
        assertTrue(help is TabbyHelpFragment)
        val page = help.requireView().findViewById<WebView>(R.id.tabbyHelpView)
        assertEquals(get("user/v1/tabby/contact-url", token).substringAfter("\"url\":\"").substringBefore('"'), shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)

        val toolbar = help.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flow.childFragmentManager.fragments.last() is TabbyResultFragment)
    }

    private fun waitFor(ok: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS); if (ok()) return; Thread.sleep(25) }
        fail("not reached")
    }

    companion object {
        @Volatile private var token = ""
        private val api: IxbeVexApi by lazy {
            val moshi = Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()
            Retrofit.Builder().baseUrl(BackendStandInCheckoutTest.base)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }
                    .addInterceptor(ServerErrorInterceptor(moshi)).build())
                .build().create(IxbeVexApi::class.java)
        }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
