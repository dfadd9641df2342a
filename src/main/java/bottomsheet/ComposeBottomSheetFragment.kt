/*
 * Base class for bottom sheet dialogs whose body is Compose content supplied by subclasses through
 * Content. The calls run in lifecycle order. onCreateView hosts Content in a ComposeView inside
 * AppTheme2. onViewCreated takes the view's parent as the sheet, styles it, attaches a
 * BottomSheetBehavior and records when the sheet is hidden. onStart then expands the sheet.
 * onDestroyView drops the behavior, so it is recreated with each new view. Pin and Decorator are
 * layout helpers that subclasses can use inside Content. check always returns null.
 */
package bottomsheet

import com.ixbevex.coreui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.action2.ReadinessChecker
import app.theme4.ThemeResources
import app.theme5.AppTheme
import app.theme5.AppTheme2
import app.theme5.DsAppLevelPadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.foundation.shape.CircleShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.events2.Decorator

abstract class ComposeBottomSheetFragment : BottomSheetDialogFragment(),
    ReadinessChecker {

    /**
     * Holds a reference tied to the current view. It is null before onViewCreated and after
     * onDestroyView, so its uses go through safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Becomes true once the sheet reaches STATE_HIDDEN and is never reset here. Subclasses can
     * read it.
     */
    protected var dismissed = false

    @Composable
    abstract fun Content()

    /**
     * A 37 by 3 dp drag handle in pinColor at 30% alpha, drawn with CircleShape.
     */
    @Composable
    protected fun Pin() {
        Box(
            modifier = Modifier
                .size(width = 37.dp, height = 3.dp)
                .background(
                    color = AppTheme.colorScheme.pinColor.copy(
                        alpha = 0.3f
                    ),
                    shape = CircleShape,
                )
        )
    }

    /**
     * Top padding is fixed at 6 dp, whatever padding is passed. Only the horizontal and vertical
     * values of the padding parameter are used.
     */
    @Composable
    protected fun Decorator(
        pinVisible: Boolean = true,
        padding: DsAppLevelPadding = AppTheme.dsUiParams.padding,
        content: @Composable () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = padding.horizontal,
                    end = padding.horizontal,
                    top = 6.dp,
                    bottom = padding.vertical,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (pinVisible) {
                Pin()
            }
            content()
        }
    }

    override fun getTheme(): Int {
        return ThemeResources.themeId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties the composition's disposal to the lifecycle of the view tree it is attached to,
            // so it does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme2.Content {
                    this@ComposeBottomSheetFragment.Content()
                }
            }
        }
    }

    override fun onDestroyView() {
        bottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment opens the sheet fully again. If no
        // behavior is set, this call does nothing.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view's parent is used as the sheet, so the view must already be attached to
        // its parent here.
        val sheetView = view.parent as View

        sheetView.background = ContextCompat.getDrawable(requireContext(), R.drawable.sheet_background)
        bottomSheetBehavior = BottomSheetBehavior.from(sheetView)
        // Dragging down from the expanded state hides the sheet instead of stopping at a collapsed
        // height.
        bottomSheetBehavior?.setSkipCollapsed(true)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // Slide offsets are ignored. Only the state changes are used.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismissed = true
            }
        })
    }

    override suspend fun check(): Any? {
        return null
    }

}
