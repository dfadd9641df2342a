package driverdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.card.viewBoundValue
import app.core.args.LazyValue
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.component4.ComponentHolder
import app.res.ResourceIds
import app.resources.DrawableIds
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.orders.databinding.FragmentDriverInfoBinding
import com.ixbevex.orders.presentation.driver.DriverDetailsView
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.orders.presentation.driver.DriverDetailsPresenter
import com.bumptech.glide.Glide
import driverdetails.DriverDetailsRouter.DriverDetailsAction.BackAction
import driverdetails.DriverDetailsRouter.DriverDetailsDependencies
import driverdetails.DriverDetailsRouter.DriverDetailsViewDelegate
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class DriverDetailsFragment : BaseFragment(),
    DriverDetailsView {

    private val layoutId = ResourceIds.fragmentDriverInfo

    override val layoutRes: Int get() = layoutId

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var uiLocalizator: DateFormatter

    // Reads the driver from the fragment arguments
    private var driver: Driver by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_DRIVER)
        // A missing argument passes this check and fails at the cast below instead, so a fragment
        // built without newInstance fails on first read.
        if (value != null && value !is Driver) {
            throw ClassCastException("Property $ARG_DRIVER has different class type")
        }
        value as Driver
    }

    /**
     * The factory ignores modelClass and always builds the delegate from the driver argument and
     * host dependencies.
     */
    private val viewModelLazy: Lazy<DriverDetailsViewDelegate> = viewModels<DriverDetailsViewDelegate> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createDetailsView() as T
            }
        }
    }

    /**
     * The presenter comes from the retained delegate, so moxy reuses the same instance across
     * recreation.
     */
    private val presenter: DriverDetailsPresenter by moxyPresenter { getDetailsView().presenter }

    private val binding: FragmentDriverInfoBinding by viewBoundValue<FragmentDriverInfoBinding> {
        FragmentDriverInfoBinding.bind(requireView())
    }

    private fun getDetailsView(): DriverDetailsViewDelegate {
        return viewModelLazy.value
    }

    /**
     * The back press is handled by the base class first, then the coordinator gets its own
     * BackAction.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        coordinator.execute(BackAction())
    }

    /**
     * Runs only when the ViewModel store has no delegate yet, so both the parent and the activity
     * must be attached by then.
     */
    private fun createDetailsView(): DriverDetailsViewDelegate {
        return DriverDetailsModule.provideViewFactory()
            .create(
                driver = driver,
                // Dependencies come from the parent fragment's component, falling back to the activity's
                dependencies = (parentFragment as? ComponentHolder)?.component as? DriverDetailsDependencies
                    ?: (activity as? ComponentHolder)?.component as? DriverDetailsDependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate because moxy creates the presenter during that call, and
        // the presenter is read from this delegate.
        getDetailsView().attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun renderDriver(driver: Driver) {
        with(binding) {
            // Only fields that are present are written; missing avatar, vehicle, plate or rating
            // leave the layout's existing values.
            priceText.text = driver.name
            driver.avatarUrl?.let {
                Glide.with(requireContext())
                        .b()
                        .b0(DrawableIds.avatarPlaceholder)
                        .load(it)
                        .into(imageView)
            }
            driver.vehicle?.let {
                titleText.text = it.displayName
                it.plateNumber?.let {
                    subtitleText.text = it
                }
            }
            driver.rating?.let {
                // The rating is narrowed to Float and formatted by the injected formatter.
                statusText.text = uiLocalizator.formatFloat(it.toFloat())
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow sends BackAction without calling the base back handling that
        // onBackPressed runs.
        binding.toolbar.setNavigationOnClickListener {
            coordinator.execute(BackAction())
        }
    }

    companion object {

        private const val ARG_DRIVER = "arg_driver"

        /**
         * Use this factory, since the driver property is read only from these arguments.
         */
        fun newInstance(driver: Driver): DriverDetailsFragment {
            return DriverDetailsFragment().apply {
                arguments = bundleOf(ARG_DRIVER to driver)
            }
        }
    }
}
