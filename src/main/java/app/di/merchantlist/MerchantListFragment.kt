/*
 * Shows a searchable list of merchant places and runs location-permission and location-settings
 * flows for a Moxy presenter. The fragment gets a Dagger component held as a ViewModel and
 * attaches itself to it before creation. It then forwards text edits, item clicks, back presses,
 * permission results and settings results to the presenter. The presenter answers through render,
 * which maps each state to adapter rows and the no-data group, and through onEffect, which
 * launches permission requests, a settings resolution or a confirmation dialog. The view binding
 * is built on first use from the inflated view, so it can only be read while the view exists.
 */
package app.di.merchantlist

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.core.args.argument
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.mvp.MerchantListView
import app.navigation.toRoute
import app.route.AppScreen
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import app.card.PermissionsResult
import app.card.getTintedDrawable
import app.card.launchPermissions
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import app.card.setOnBackClick
import com.ixbevex.coreui.utils.extensions.showKeyboard
import app.card.viewBoundValue
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentCourierMerchantListBinding
import app.di.merchantlist.MerchantListEvent
import com.ixbevex.courier.presentation.merchantlist.MerchantListPresenter
import com.ixbevex.courier.presentation.merchantlist.MerchantListState
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MerchantListFragment : BaseFragment(), MerchantListView {

    @Inject lateinit var uiLocalizator: UiLocalizator
    @Inject lateinit var locationAllowedHelper: LocationAllowedHelper

    @Inject lateinit var appScreen: app.route.AppScreen
    override val layoutRes: Int = R.layout.fragment_courier_merchant_list

    override suspend fun check() = appScreen.toRoute()
    /** Initial search query passed via the fragment arguments. */
    private val query: String? by argument(ARG_QUERY, null)

    /**
     * Getting the component through viewModels keeps one stored instance across configuration
     * changes, so createComponent runs only when no stored instance exists yet.
     */
    private val component: MerchantListRouter.MerchantListComponent by viewModels {
        viewModelFactoryOf { createComponent() }
    }

    private val presenter: MerchantListPresenter by moxyPresenter { component.presenter }

    /**
     * Built lazily from requireView, so any access before the view is created, or after it is
     * gone, throws.
     */
    private val binding: FragmentCourierMerchantListBinding by viewBoundValue { bindViews() }
    /**
     * Lazy because createAdapter reads the lateinit uiLocalizator and the presenter, which cannot
     * be read when the fragment object is constructed.
     */
    private val adapter = lazy { createAdapter() }

    /**
     * Both launchers are registered as property initializers, during construction, which the
     * Activity Result API requires to happen before the fragment is started.
     */
    private val locationPermissionLauncher = registerForPermissionResult { onPermissionResult(
        it
    ) }
    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        onLocationServiceEnabled(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate, so the component is linked to this view before the base
        // class's creation logic and the presenter delegate run.
        component.attachPresenter(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        
        // The 100 ms post defers focusing and opening the keyboard until after onResume returns,
        // when the edit text is attached and laid out.
        binding.merchantListEditText.postDelayed({
            binding.merchantListEditText.requestFocus()
            binding.merchantListEditText.showKeyboard()
        }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnBackClick()
        binding.merchantListEditText.addTextChangedListener(
            object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Every edit reaches the presenter. For example, typing "b" after "a" sends
                    // "ab" and shows the clear icon, and clearing the text sends "" and removes
                    // the icon.
                    val query = s.toString()
                    binding.searchLayout.endIconDrawable = if (query.isEmpty()) null else getTintedDrawable(requireContext(), app.resources.R.drawable.ic_clear)
                    presenter.onQueryChanged(query)
                }
            },
        )
        
        // Clearing the text fires afterTextChanged, which hides the icon and sends the empty
        // query, so no separate presenter call is needed here.
        binding.searchLayout.setEndIconOnClickListener { 
            binding.merchantListEditText.text?.clear()
        }

        binding.itemList.adapter = adapter.value

        // setText fires the watcher, so the initial query reaches the presenter the same way as
        // typed input, and the cursor is placed at its end.
        query?.let {
            binding.merchantListEditText.setText(it, TextView.BufferType.EDITABLE)
            binding.merchantListEditText.setSelection(it.length)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        presenter.onBackPressed()
    }

    override fun onEffect(effect: MerchantListEvent) {
        when (effect) {
            is MerchantListEvent.RequestLocationPermission -> {
                // Fine and coarse location are requested together, and the answer comes back
                // through onPermissionResult.
                locationPermissionLauncher.launchPermissions(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            is MerchantListEvent.LocationSettingsRequired -> {
                // The intent sender taken from the effect's exception opens the system resolution
                // screen, and its result code returns through onLocationServiceEnabled.
                locationSettingsLauncher.launch(IntentSenderRequest.Builder(effect.exception.b().intentSender).build())
            }
            is MerchantListEvent.LocationDialog -> {
                // Only the positive button calls the presenter, passing the effect's payload. The
                // negative button just dismisses the dialog.
                AlertDialog.Builder(activity)
                    .setTitle(app.resources.R.string.location_title)
                    .setMessage(app.resources.R.string.location_message)
                    .setPositiveButton(app.resources.R.string.common_btn_on) { _, _ ->
                        presenter.onLocationDialogConfirmed(effect.payload)
                    }
                    .setNegativeButton(app.resources.R.string.common_btn_no, null)
                    .show()
            }
        }
    }

    /**
     * Loading shows one EmptyItem placeholder row. The three empty states clear the list with null
     * and differ only in the title text.
     */
    override fun render(uiState: MerchantListState) {
        val bind = binding
        when (uiState) {
            MerchantListState.Loading -> {
                bind.merchantListNoDataGroup.isVisible = false
                adapter.value.submitList(listOf(MerchantListItem.EmptyItem))
            }
            is MerchantListState.Content -> {
                bind.merchantListNoDataGroup.isVisible = false
                adapter.value.submitList(uiState.places.map { MerchantListItem.PlaceItem(it) })
            }
            is MerchantListState.NoMerchants -> {
                adapter.value.submitList(null)
                bind.merchantListNoDataGroup.isVisible = true
                bind.titleView.setText(app.resources.R.string.merchant_list_empty_merchants)
            }
            is MerchantListState.NoResults -> {
                adapter.value.submitList(null)
                bind.merchantListNoDataGroup.isVisible = true
                bind.titleView.setText(app.resources.R.string.merchant_list_empty_results)
            }
            is MerchantListState.Error -> {
                adapter.value.submitList(null)
                bind.merchantListNoDataGroup.isVisible = true
                bind.titleView.setText(app.resources.R.string.common_err_server)
            }
        }
    }

    private fun bindViews(): FragmentCourierMerchantListBinding {
        return FragmentCourierMerchantListBinding.bind(requireView())
    }

    private fun createAdapter() = PlaceListAdapter(
        uiLocalizator = uiLocalizator,
        onItemClick = presenter::onItemClick,
    )

    private fun onPermissionResult(result: PermissionsResult) {
        // The permission map in result is not read. The current status comes from
        // locationAllowedHelper instead, and the presenter gets true when that status is
        // LocationBlocked.
        presenter.onLocationPermissionResult(locationAllowedHelper.getLocationStatus() is LocationStatus.LocationBlocked)
    }

    private fun onLocationServiceEnabled(result: ActivityResult) {
        // Only RESULT_OK counts as enabled. Cancelling or any other code sends false.
        presenter.onLocationServiceResult(result.resultCode == Activity.RESULT_OK)
    }

    private fun createComponent(): MerchantListRouter.MerchantListComponent {
        // The parent fragment's component is tried first, then the activity's. If neither is a
        // ParentComponent, this throws on the first access of component, which is in onCreate.
        return DaggerMerchantListRouter_MerchantListComponent.factory()
            .create(
                parentComponent = (parentFragment as? ComponentProvider)?.component as? MerchantListRouter.ParentComponent
                    ?: ((activity as? ComponentProvider)?.component as? MerchantListRouter.ParentComponent)
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
            )
    }

    companion object {
        private const val ARG_QUERY = "arg_query"

        /**
         * A null query is stored as is, and the argument delegate then also yields null.
         */
        fun newInstance(query: String?) = MerchantListFragment().apply {
            arguments = bundleOf(ARG_QUERY to query)
        }
    }
}
