package com.ixbevex.paymenttabby

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationSessionParams
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFragment
import com.ixbevex.paymenttabby.ui.result.TabbyResultFragment
import com.ixbevex.toyou.android.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Registering in Tabby from its flow as TabbyFeature opens it: Register asks for a registration session and opens
 * Tabby's form on its URL; the form's own pages decide nothing, only Tabby's successful page with its token hands the
 * result, for the session of the page that led there, to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabbyFlowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, TabbyFeature.Dependencies {
        val submitted = mutableListOf<Pair<String, TabbyRegistrationResult>>()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override val component: Any get() = this
        private val ui by lazy { HostUi(this) }
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(SessionMode.AUTHORIZED)
        }
        override val tabbyInteractor = object : TabbyInteractor by throwing() {
            override fun isUserRegisteredInTabby() = Single.just(false)
            override fun startRegistrationSession() = Single.just(TabbyRegistrationSessionParams(FORM))
            override fun submitRegistrationResult(sessionId: String, result: TabbyRegistrationResult) =
                Completable.fromAction { submitted += sessionId to result }
            override fun getTabbyContactUrl() = Single.just(HELP)
        }
        override val tabbyFeatureCoordinator = object : FeatureCoordinator<TabbyFeature.Action> {
            override fun execute(action: TabbyFeature.Action) {}
        }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Referer" to "$FORM&sessionId=s-7")
    }

    private fun openForm(): Triple<HostActivity, androidx.fragment.app.Fragment, WebView> {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val flow = TabbyFeature.createFragment(TabbySource.PAYMENT_METHOD_SELECTION)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        flow.requireView().findViewById<android.view.View>(R.id.tabbyRegisterButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = flow.requireView().findViewById<WebView>(R.id.tabbyRegistrationView)
        assertEquals(FORM, shadowOf(web).lastLoadedUrl)
        return Triple(activity, flow, web)
    }

    @Test
    fun registrationIsSubmittedOnlyFromTabbysSuccessfulPage() {
        val (activity, _, web) = openForm()

        val client = shadowOf(web).webViewClient
        client.shouldInterceptRequest(web, request("https://tabby.example/tabby/registration/step2"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.submitted.isEmpty())

        client.shouldInterceptRequest(web, request("https://tabby.example/tabby/registration/successful?token=t-1"))
        shadowOf(Looper.getMainLooper()).idle()
        val (session, result) = activity.submitted.single()
        assertEquals("s-7", session)
        assertEquals("t-1", (result as TabbyRegistrationResult.Success).token)
    }

    /** A failed registration offers "contact Tabby": its help page opens on the server's URL, and back returns. */
    @Test
    fun aFailedRegistrationOpensTabbysHelpPageFromContactTabby() {
        val (_, flow, web) = openForm()
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request("https://tabby.example/tabby/registration/failed"))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val contact = flow.requireView().findViewById<android.view.View>(R.id.tabbyResultContactButton)
        assertTrue(contact.isShown)

        contact.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val help = flow.childFragmentManager.fragments.last()
        assertTrue(help is TabbyHelpFragment)
        val page = help.requireView().findViewById<WebView>(R.id.tabbyHelpView)
        assertEquals(HELP, shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)

        val toolbar = help.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flow.childFragmentManager.fragments.last() is TabbyResultFragment)
    }

    private companion object {
        const val FORM = "https://tabby.example/form?x=1"
        const val HELP = "https://tabby.example/help"
    }
}
