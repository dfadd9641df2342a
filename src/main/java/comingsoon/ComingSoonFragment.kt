/*
 * Shows a screen for a given location: country and place from the fragment arguments, a vote
 * button and a guest skip link. Clicks and back presses go to a Moxy presenter built by a
 * component that this fragment creates from its arguments and a parent component. The presenter
 * drives the view back through showThanks.
 */
package comingsoon

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import com.ixbevex.coreui.utils.argument
import app.di.HasComponent
import app.presenter.ComingSoonPresenterFactory
import ui.BaseFragment
import com.ixbevex.auth.impl.R
import com.ixbevex.auth.databinding.FragmentComingSoonBinding
import com.ixbevex.auth.impl.presentation.comingsoon.ComingSoonPresenter
import torsarel.WelleLorData
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreui.utils.extensions.sharedViewModel
import com.ixbevex.auth.presentation.comingsoon.ComingSoonView
import javax.inject.Inject
import moxy.ktx.moxyPresenter

public class ComingSoonFragment : BaseFragment(), ComingSoonView {
    /**
     * Reading the presenter first reads the component, so the component is built lazily on first
     * use.
     */
    private val presenter by moxyPresenter { component.presenter }

    // Scoped to this fragment; the parent component comes from the parent fragment or, failing that, the activity.
    private val component by sharedViewModel<ComingSoonNavigation.Component> {
        val parentComponent = (parentFragment as? HasComponent)?.provide() as? ComingSoonNavigation.ParentComponent
            ?: (activity as? HasComponent)?.provide() as? ComingSoonNavigation.ParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        // The component reads the welleLorData argument, so arguments must already be set, as
        // newInstance does, before the component is first touched.
        ComingSoonComponent.factory().create(welleLorData, parentComponent)
    }

    @Inject
    public lateinit var presenterFactory: ComingSoonPresenterFactory

    override val layoutRes: Int = R.layout.fragment_coming_soon

    private val welleLorData by argument<WelleLorData>(ARG_DEFAULT_OPERATION_AREA)

    private val locationDetails by argument<LocationDetails>(ARG_LOCATION_DETAILS)

    /**
     * Binds through requireView(), so it can only be read while the fragment has a view, from
     * onViewCreated on.
     */
    private val binding by viewBoundValue { FragmentComingSoonBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterFactory is set before any base-class
        // creation logic runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.text = locationDetails.country
        binding.caption.text = locationDetails.place

        binding.voteButton.setDebouncedClickListener { onVoteClicked(it) }
        binding.guestSkipForNowTextView.setDebouncedClickListener { onSkipClicked(it) }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    private fun onVoteClicked(view: View) {
        presenter.showComingSoon()
    }

    private fun onSkipClicked(view: View) {
        presenter.loadGuestData()
    }

    /**
     * Hiding the vote button stops this view from sending another vote; the thanks text takes its
     * place.
     */
    override fun showThanks() {
        binding.voteButton.isVisible = false
        binding.thanksTextView.isVisible = true
    }

    public companion object {
        /**
         * The argument delegates read these same keys, so the keys must stay in step with
         * newInstance.
         */
        private const val ARG_DEFAULT_OPERATION_AREA = "arg_default_operation_area"
        private const val ARG_LOCATION_DETAILS = "arg_location_details"

        /**
         * Puts both values into the fragment's arguments under the keys the delegates read.
         */
        public fun newInstance(
            welleLorData: WelleLorData,
            locationDetails: LocationDetails,
        ): ComingSoonFragment {
            return ComingSoonFragment().apply {
                arguments = bundleOf(
                    ARG_DEFAULT_OPERATION_AREA to welleLorData,
                    ARG_LOCATION_DETAILS to locationDetails,
                )
            }
        }
    }
}
