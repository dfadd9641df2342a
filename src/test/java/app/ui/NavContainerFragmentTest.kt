package app.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.viewmodel.BaseComponentActivity
import navigation.ActionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Cicerone

/** A container opens its initial screen on start and the screens its router opens, in its own container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavContainerFragmentTest {

    class Screen : Fragment() {
        val key: String get() = requireArguments().getString("key")!!
    }

    class Container : NavContainerFragment() {
        private val host = object : BaseComponentActivity() {
            private val cicerone = Cicerone.create(ActionDispatcher())
            override fun getUserRepository2(): Cicerone<*> = cicerone
        }
        var exited = false

        override val ciceroneHost: BaseComponentActivity get() = host
        override val initialScreen: String get() = "first"
        override fun createFragment(screenKey: String?, data: Any?): Fragment =
            Screen().apply { arguments = android.os.Bundle().apply { putString("key", "$screenKey:$data") } }
        override fun onRootScreenExit() { exited = true }
        override fun provide(): Any = host

        fun open(key: String, data: Any?) = router.openScreen(key, data)
        fun current() = childFragmentManager.findFragmentById(com.ixbevex.coreui.R.id.container_id) as Screen
    }

    @Test
    fun opensTheInitialScreenThenTheRoutedOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = Container()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("first:null", container.current().key)

        container.open("second", 7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("second:7", container.current().key)
    }
}
