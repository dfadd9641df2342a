/*
 * Shows one driver's name, avatar, vehicle and rating on a screen. The driver comes from the
 * fragment arguments set by create. It is passed, with dependencies from a parent fragment or the
 * activity, into a Dagger component that is kept in a ViewModel so it outlives configuration
 * changes. In onCreate the component injects the coordinator and localizer, and it also supplies
 * the Moxy presenter, which calls showContent to fill the views. Back press and the toolbar's
 * navigation button both send an Exit action to the coordinator.
 */
package com.ixbevex.orders.ui.driver

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.orders.R
import app.resources.DrawableIds
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.databinding.FragmentDriverInfoBinding
import com.ixbevex.orders.presentation.driver.DriverDetailsView
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.orders.presentation.driver.DriverDetailsPresenter
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class DriverDetailsFragment : BaseFragment(),
    DriverDetailsView {

    override val layoutRes: Int = R.layout.fragment_driver_info

    @Inject
    lateinit var coordinator: FeatureCoordinator<DriverDetailsFeature.Action>

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    // Reads the driver from the fragment arguments
    private val driver: Driver by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_DRIVER)
        // A value of another type fails here with a descriptive ClassCastException. A missing
        // argument passes this check but then fails at the non-null cast below.
        if (value != null && value !is Driver) {
            throw ClassCastException("Property $ARG_DRIVER has different class type")
        }
        value as Driver
    }

    /**
     * The factory ignores modelClass and always returns the Dagger component, so the component
     * type must itself be a ViewModel. It is built once per ViewModel store and reused after that.
     */
    private val viewModelLazy: Lazy<DriverDetailsFeature.Component> = viewModels<DriverDetailsFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createDetailsView() as T
            }
        }
    }

    private val presenter: DriverDetailsPresenter by moxyPresenter { getDetailsView().presenter }

    /**
     * Bound from requireView, so binding may only be read after onCreateView has returned a view.
     */
    private val binding: FragmentDriverInfoBinding by viewBindings {
        FragmentDriverInfoBinding.bind(requireView())
    }

    private fun getDetailsView(): DriverDetailsFeature.Component {
        return viewModelLazy.value
    }

    override fun onBackPressed() {
        super.onBackPressed()
        coordinator.execute(DriverDetailsFeature.Action.Exit())
    }

    private fun createDetailsView(): DriverDetailsFeature.Component {
        return DaggerDriverDetailsFeature_Component.factory()
            .create(
                driver = driver,
                // Dependencies come from the parent fragment's component, falling back to the activity's
                dependencies = (parentFragment as? ComponentOwner)?.component as? DriverDetailsFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? DriverDetailsFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    /**
     * Resolving the component here builds it on first use and fills the injected fields before
     * super.onCreate runs, so they are set before any base-class setup could read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getDetailsView().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Each optional field is applied only when present, so a null leaves that view as it was. For
     * example, a vehicle without a plate number sets the model text only.
     */
    override fun showContent(driver: Driver) {
        with(binding) {
            driverTextView.text = driver.name
            driver.avatarUrl?.let {
                Glide.with(requireContext())
                        .load(it)
                        .placeholder(DrawableIds.avatarPlaceholder)
                        .into(avatarImageView)
            }
            driver.vehicle?.let {
                carModelTextView.text = it.displayName
                it.plateNumber?.let {
                    carNumberTextView.text = it
                }
            }
            driver.rating?.let {
                ratingValueTextView.text = uiLocalizator.formatRating(it.toFloat())
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            coordinator.execute(DriverDetailsFeature.Action.Exit())
        }
    }

    companion object {

        private const val ARG_DRIVER = "arg_driver"

        fun create(driver: Driver): DriverDetailsFragment {
            return DriverDetailsFragment().apply {
                arguments = bundleOf(ARG_DRIVER to driver)
            }
        }
    }
}
