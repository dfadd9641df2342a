package com.ixbevex.chatupdate

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.Languages
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.toyou.android.R
import io.reactivex.Observable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The force-update dialogs from ForceUpdateFeature: the chat's (update, cart and back reach the host's coordinator)
 * and the app's, whose update link follows the language the user switched the dialog to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForceUpdateDialogsTest {

    class HostActivity : FragmentActivity(), ComponentOwner, ForceUpdateFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<ForceUpdateFeature.Action>()
        private val ui by lazy { HostUi(this) }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val uiLocalizator get() = ui.uiLocalizator
        override val localeManager get() = ui.localeManager
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
        }
        override val forceUpdateCoordinator = object : FeatureCoordinator<ForceUpdateFeature.Action> {
            override fun execute(action: ForceUpdateFeature.Action) { actions += action }
        }
    }

    private val info = VersionInfo("99.0", Languages("https://update.example/en", "https://update.example/ar"),
        Languages("Update", "Update ar"), Languages("A new version", "A new version ar"), Languages("Update now", "Update now ar"), null)

    private fun show(dialog: DialogFragment): Pair<HostActivity, View> {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return host to dialog.requireView()
    }

    @Test
    fun theChatUpdateDialogsUpdateCartAndBackReachTheHost() {
        val (host, view) = show(ForceUpdateFeature.createChatUpdateDialogFragment(info, ForceUpdateFeature.UIParams(showBackButton = true, showCartButton = true)))

        view.findViewById<View>(R.id.actionButton).performClick()
        val toolbar = all(view).filterIsInstance<Toolbar>().first()
        toolbar.menu.findItem(R.id.cart).actionView!!.performClick()
        all(toolbar).filterIsInstance<ImageButton>().first().performClick()

        assertEquals("https://update.example/en", (host.actions[0] as ForceUpdateFeature.Action.OpenUpdateApp).url)
        assertEquals(listOf(ForceUpdateFeature.Action.OpenCart::class, ForceUpdateFeature.Action.Exit::class), host.actions.drop(1).map { it::class })
    }

    @Test
    fun theAppUpdateDialogOpensTheLinkOfTheLanguageSwitchedTo() {
        val (host, view) = show(ForceUpdateFeature.createAppUpdateDialogFragment(info))

        view.findViewById<View>(R.id.changeLanguageButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.findViewById<View>(R.id.actionButton).performClick()

        assertEquals("https://update.example/ar", (host.actions.single() as ForceUpdateFeature.Action.OpenUpdateApp).url)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
