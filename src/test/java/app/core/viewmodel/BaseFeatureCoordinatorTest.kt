package app.core.viewmodel

import app.navigation3.ScreenNavigationKey
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import navigation.BaseScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.commands.Command

/** A coordinator module's Cicerone: its router executes feature actions and opens screens through the navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseFeatureCoordinatorTest {

    private class Open : FeatureAction

    @Suppress("UNCHECKED_CAST")
    @Test
    fun actionsAndScreensReachTheNavigatorOnceItIsSet() {
        val cicerone = object : BaseFeatureCoordinator() {}.createEventBus()
        val coordinator = cicerone.router as FeatureCoordinator<FeatureAction>
        val received = mutableListOf<Command>()
        val action = Open()

        coordinator.execute(action)
        (cicerone.router as BaseScreenRouter).openScreen("main_screen", 7)
        cicerone.navigatorHolder.setNavigator { commands -> received.addAll(commands) }

        assertSame(action, received[0])
        val key = received[1] as ScreenNavigationKey
        assertEquals("main_screen", key.screenKey)
        assertEquals(7, key.argument)
        assertTrue(received.size == 2)
    }
}
