/*
 * Hosts a screen inside a shared host layout. onCreateView inflates the host layout, places the
 * layout from getLayoutRes() inside it, then binds the host views. Commands reaching onCommand are
 * split by type: PayNowAction goes to the abstract onBoundAction and everything else to
 * onUnhandledAction. The binding exists only between onCreateView and onDestroyView, so
 * getContentView and applyElevation must be called inside that window.
 */
package app.paynow.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coordinator.ProductListView
import app.databinding3.FragmentHostBinding
import app.elevation.ElevationListener
import app.paynow4.DimenIds
import app.paynow4.LayoutIds
import app.paynow4.PayNowAction
import app.paynow4.ViewIds
import app.ui.StubNavContainerFragment

abstract class BaseScreenFragment : StubNavContainerFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentHostBinding? = null
    /**
     * Throws NullPointerException if used while binding is null.
     */
    private val binding2 get() = binding!!

    abstract fun onBoundAction(action: PayNowAction)

    protected open fun onUnhandledAction(action: ProductListView) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(LayoutIds.dashboardLayout, container, false)

        // The screen's own layout is inflated into the host layout's content slot
        val contentLayoutId = getLayoutRes()
        // With attachToRoot true, the content view is added straight into the slot view, and the
        // returned view is not needed.
        inflater.inflate(
            contentLayoutId,
            rootView.findViewById<ViewGroup>(ViewIds.globalBackItemLayoutConfigView),
            true
        )

        // Binding happens after both inflations, so the host views it looks up already hold the
        // screen content.
        binding = FragmentHostBinding.bind(rootView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views.
        binding = null
    }

    protected fun getContentView(): View {
        return binding2.container.getChildAt(0)
    }

    /**
     * The container elevation is updated before the listener is told, and both receive the same
     * flag.
     */
    protected fun ElevationListener.applyElevation(isCollectionNotExpanded: Boolean) {
        updateElevation(isCollectionNotExpanded)
        onElevationChanged(isCollectionNotExpanded)
    }

    private fun updateElevation(isCollectionNotExpanded: Boolean) {
        // true gives the containerElevation dimension, false gives 0f, a flat container.
        if (isCollectionNotExpanded) {
            binding2.fragmentContainer.elevation = resources.getDimension(DimenIds.containerElevation)
        } else {
            binding2.fragmentContainer.elevation = 0f
        }
    }

    override fun onCommand(action: ProductListView) {
        if (action is PayNowAction)
            onBoundAction(action)
        else
            onUnhandledAction(action)
    }
}
