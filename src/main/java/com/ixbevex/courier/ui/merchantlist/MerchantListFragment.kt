/*
 * Shows a merchant search screen whose presenter drives all state. A Dagger component is built
 * from the parent fragment's or activity's dependencies and held in a ViewModel, so it outlives
 * configuration changes; it injects this fragment's fields and supplies the Moxy presenter. Each
 * edit of the search field is forwarded to the presenter, which calls render with a state and
 * handleEffect with one-off effects. Effects start a permission request, a location-settings
 * resolution or a confirmation dialog, and each outcome is reported back to the presenter.
 */
package com.ixbevex.courier.ui.merchantlist

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreui.R
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.extensions.PermissionsResult
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.showKeyboard
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.courier.databinding.FragmentCourierMerchantListBinding
import com.ixbevex.courier.presentation.merchantlist.Effect
import com.ixbevex.courier.presentation.merchantlist.MerchantListState
import com.ixbevex.courier.presentation.merchantlist.MerchantListView
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MerchantListFragment : BaseFragment(), MerchantListView {

    companion object {
        /**
         * The query may be null. It is stored in the arguments, so it is still there when the
         * fragment is recreated.
         */
        fun create(query: String?) = MerchantListFragment().apply {
            arguments = bundleOf(ARG_QUERY to query)
        }
    }

    override val layoutRes = com.ixbevex.courier.R.layout.fragment_courier_merchant_list

    // Optional search query passed via fragment arguments
    private val query: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_QUERY)
        // A null value is allowed and yields a null query, but any non-String value under the key
        // throws rather than being converted.
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_QUERY has different class type")
        }
        value
    }

    /**
     * The component lives in a ViewModel, so buildComponent runs once per ViewModelStore rather
     * than on every recreation. The factory ignores modelClass and always returns that component.
     */
    private val component by viewModels<MerchantListFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = buildComponent() as VM
        }
    }

    @Inject
    lateinit var locationAllowedHelper: LocationAllowedHelper

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * The presenter is taken from the component, so component must be resolvable whenever Moxy
     * first asks for the presenter.
     */
    private val presenter by moxyPresenter {
        component.presenter
    }

    private val binding by viewBindings { FragmentCourierMerchantListBinding.bind(requireView()) }
    /**
     * This is built lazily on first use, after injection has set uiLocalizator. Item clicks go
     * straight to the presenter.
     */
    private val merchantPlacesAdapter by lazy {
        MerchantPlacesAdapter(uiLocalizator, presenter::onItemClick)
    }
    /**
     * Both launchers are registered in field initializers, so registration happens before the
     * fragment reaches the started state, as the Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForPermissionResult(::onPermissionResult)
    private val locationSettingsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onLocationServiceEnabled
    )

    /**
     * The parent fragment is checked before the activity, so a hosting fragment's dependencies
     * take precedence. If neither owner exposes Dependencies, creation fails with an exception.
     */
    private fun buildComponent(): MerchantListFeature.Component = DaggerMerchantListFeature_Component.factory().create(
        (parentFragment as? ComponentOwner)?.component as? MerchantListFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? MerchantListFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's creation logic runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener { presenter.onBackClick() }

        binding.merchantListEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val newQuery = s.toString()
                    // The clear icon is shown only while there is text. Clearing through it
                    // empties the field, which calls this method again with an empty string, hides
                    // the icon and sends the presenter an empty query.
                    binding.merchantListInputLayout.endIconDrawable =
                        if (newQuery.isNotEmpty()) requireContext().getCompatDrawable(R.drawable.ic_cross) else null
                    presenter.onSearchTextChanged(newQuery)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
            }
        )

        // Clearing the text goes through the normal edit path, so the presenter learns of it
        // through afterTextChanged.
        binding.merchantListInputLayout.setEndIconOnClickListener { binding.merchantListEditText.text?.clear() }
        binding.merchantListRecyclerView.adapter = merchantPlacesAdapter
        // setText fires the watcher, so a passed query reaches the presenter as if it had been
        // typed. For "pizza", the cursor is placed at index 5, after the last character.
        query?.let {
            binding.merchantListEditText.setText(it, TextView.BufferType.EDITABLE)
            binding.merchantListEditText.setSelection(it.length)
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard are requested 100 ms later through the view's message queue, not
        // directly inside onResume.
        binding.merchantListEditText.postDelayed(
            SafeRunnable {
                with(binding.merchantListEditText) {
                    requestFocus()
                    showKeyboard()
                }
            },
            100
        )
    }

    /**
     * The three no-data states empty the list and differ only in their message. Searching shows a
     * single shimmer placeholder. A result whose list is empty leaves both the list and the
     * no-data message hidden.
     */
    override fun render(uiState: MerchantListState) {
        when (uiState) {
            is MerchantListState.Initial -> {
                merchantPlacesAdapter.setItems(null)
                binding.merchantListNoDataGroup.visibility = View.VISIBLE
                binding.merchantListNoDataMessageTextView.setText(R.string.courier_custom_merchant_selector_no_merchants_initial)
            }
            is MerchantListState.MerchantsNotFound -> {
                merchantPlacesAdapter.setItems(null)
                binding.merchantListNoDataGroup.visibility = View.VISIBLE
                binding.merchantListNoDataMessageTextView.setText(R.string.courier_custom_merchant_selector_no_merchants_change)
            }
            is MerchantListState.ShortQuery -> {
                merchantPlacesAdapter.setItems(null)
                binding.merchantListNoDataGroup.visibility = View.VISIBLE
                binding.merchantListNoDataMessageTextView.setText(R.string.common_search_too_short_query)
            }
            // This branch has no is check, so the state is matched by equality with a single
            // object.
            MerchantListState.MerchantsSearching -> {
                binding.merchantListNoDataGroup.visibility = View.GONE
                merchantPlacesAdapter.setItems(
                    listOf(MerchantPlaceItem.ShimmerItem)
                )
            }
            is MerchantListState.MerchantsResult -> {
                binding.merchantListNoDataGroup.visibility = View.GONE

                val merchantPlaces = uiState.merchantPlaces

                merchantPlacesAdapter.setItems(
                    items = merchantPlaces.map { item -> MerchantPlaceItem.PlaceItem(item) }
                )
            }
        }
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.LocationPermissionResolution -> {
                // Fine and coarse location are requested together. Whatever the user grants is
                // handled in onPermissionResult.
                requestPermissionLauncher.launch(
                    setOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            is Effect.LocationSettingResolution -> {
                // The intent sender is taken from the exception carried by the effect, and the
                // user's answer arrives in onLocationServiceEnabled.
                val intentSenderRequest =
                    IntentSenderRequest.Builder(effect.exception.resolution.intentSender)
                        .build()
                locationSettingsActivityLauncher.launch(intentSenderRequest)
            }
            is Effect.ToYouMerchantResolution -> {
                // Only the positive button acts, opening the existing merchant through the
                // presenter. The negative button just dismisses the dialog.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.common_alert_title)
                    .setMessage(R.string.courier_custom_merchant_selector_merchant_already_in_catalog)
                    .setPositiveButton(R.string.common_button_yes) { _, _ -> presenter.onOpenMerchantClick(effect.merchant) }
                    .setNegativeButton(R.string.common_button_no, null)
                    .show()
            }
        }
    }

    /**
     * The per-permission result is not read. The status is checked again through the helper, so
     * the presenter gets true only when the helper reports Allowed.
     */
    private fun onPermissionResult(result: PermissionsResult) {
        presenter.onLocationRequestAvailable(
            locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed
        )
    }

    /**
     * Only RESULT_OK counts as enabled. A cancel or any other code reports false.
     */
    private fun onLocationServiceEnabled(result: ActivityResult) {
        presenter.onLocationSettingsEnabled(
            enabled = result.resultCode == Activity.RESULT_OK
        )
    }

    /**
     * The base handling runs first, and then the presenter is told about the back action as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackClick()
    }
}

/**
 * The argument key is shared by create and the query delegate.
 */
private const val ARG_QUERY = "arg_query"

private const val LOADING_ITEMS_COUNT = 4
