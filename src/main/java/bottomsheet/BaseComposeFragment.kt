/*
 * Base fragment whose view is a Compose host rendering ComposeContent. Back presses are forwarded
 * to the activity's dispatcher through the delegate. Both entry points are final, so subclasses
 * supply only their content.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.action2.ReadinessChecker
import com.ixbevex.coreui.ui.BackClickable
import app.ui.compose.createComposeView

abstract class BaseComposeFragment : Fragment(), BackClickable, ReadinessChecker {

    /**
     * Each access builds a fresh dispatcher, so it always targets whatever activity the fragment
     * is attached to at that moment.
     */
    private val backClickableDelegate: BackClickable by provideBackClickableDelegate()

    @Composable
    abstract fun ComposeContent()

    final override fun onBackPressed() {
        backClickableDelegate.onBackPressed()
    }

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = createComposeView {
        ComposeContent()
    }
}
