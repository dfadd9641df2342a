/*
 * Shows a detail form for one address, where the user picks a home, work or other type, enters an
 * apartment and a note, and sees a small map of the spot. The presenter pushes data in through
 * setState and showAddressPlace. Each stores a location, and the camera moves once both that
 * location and the asynchronously delivered map are present, in whichever order they arrive. The
 * save action reads the checked type toggle and the text fields and hands them to
 * presenter.saveAddress. In edit mode an Rx stream compares the fields against their first-bound
 * values to enable save.
 */
package addressinfo.fragment

import addresspicker.AddressInfoFactoryProvider
import com.ixbevex.addresspicker.AddressInfoFeature
import addresspicker.AddressInfoComponent
import addresspicker.AddressInfoFeature.AddressInfoDependencies
import addresspicker.AddressInfoFeature.AddressInfoMode.ConvertHistoryMode
import addresspicker.AddressInfoFeature.AddressInfoMode.CreateFavoriteMode
import addresspicker.AddressInfoFeature.AddressInfoMode.EditFavoriteMode
import addresspicker.AddressInfoLayouts

import app.mvp2.BaseMvpFragment
import app.ui.ProgressDialogFragment

import com.ixbevex.addresspicker.databinding.FragmentAddressInfoBinding

import app.di9.ParentComponentProvider

import app.card.dpToPx
import com.ixbevex.coreui.utils.extensions.getString
import app.card.hideKeyboard
import app.card.setDebouncedMenuItemClick
import com.ixbevex.coreui.utils.extensions.viewBindings

import fragmentargs.argument

import app.map.model.LatLng2

import app.availability.LocationSelection.SavedLocation.FavoriteType

import logging.Logger

import app.map.CameraUpdate2
import com.ixbevex.universalmap.model.system.core.UniversalMap

import app.push4.AppNotification

import app.offline.OfflineSyncSession

import app.resources.ResourceIds

import uiids.DimenIds
import uiids.MenuIds

import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoPresenter
import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoView
import com.ixbevex.coreentity.entity.geo.AddressPlace

import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import moxy.ktx.moxyPresenter

class AddressInfoFragment :
    BaseMvpFragment(),
    AddressInfoView {

    override val layoutId = AddressInfoLayouts.ADDRESS_INFO

    /**
     * Null until onMapReady delivers the map; moveMapToSelectedLocation does nothing while it is
     * null.
     */
    private var googleMap: UniversalMap? = null

    private val args: AddressInfoFeature.Args by argument(ARG_PARAMS)

    /**
     * Holds the form-change subscription from watchFormChanges; it is disposed before each
     * re-subscribe and in onDestroyView.
     */
    private var mapDisposable: Disposable? = null

    /**
     * Kept so that a location which arrives before the map can still be applied when setMap runs
     * later.
     */
    private var selectedLocation: LatLng2? = null

    private val presenter: AddressInfoPresenter by moxyPresenter { viewModel.presenter }

    /**
     * True until the first setState completes; it gates filling the text fields and the default
     * check on the other toggle, so later state pushes keep what the user typed.
     */
    private var isFirstBind: Boolean = true

    /**
     * Looked up in onViewCreated; watchFormChanges toggles its enabled flag.
     */
    private var saveMenuItem: MenuItem? = null

    /**
     * Binds to the already inflated view through requireView, so it can only be read once the view
     * exists.
     */
    private val binding by viewBindings { inflateBinding() }

    /**
     * Builds a new component on every read from args.mode and the dependencies found in the parent
     * chain; the viewModels factory below reads it.
     */
    private val component: AddressInfoComponent
        get() = AddressInfoFactoryProvider.factory().create(args.mode, findDependencies())

    /**
     * The component itself serves as the ViewModel, so the viewModels store keeps one instance
     * across configuration changes; the unchecked cast holds only while the component is a
     * ViewModel.
     */
    private val viewModel: AddressInfoComponent by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component as T
        }
    }

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    /**
     * Reading viewModel here creates or restores the component and attaches this view before
     * super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Stops the form-change stream so it no longer writes to the menu item of a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mapDisposable?.dispose()
    }

    override fun onPause() {
        hideKeyboard(binding.apartmentEditText)
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Back press ends in the same presenter call as the toolbar navigation button.
        presenter.closeAddressInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply toolbar@{
            // The title depends on the mode: editing an existing favorite, or creating one and
            // converting a history entry, which share a title.
            val name = when (args.mode) {
                is EditFavoriteMode -> this.getString(ResourceIds.editAddressTitle)
                is ConvertHistoryMode, is CreateFavoriteMode ->
                    this.getString(ResourceIds.newAddressTitle)
            }
            setTitle(name)
            setNavigationOnClickListener { onNavigationClick() }
            inflateMenu(MenuIds.SAVE)
            setDebouncedMenuItemClick { onMenuItemClick(binding, it) }

            saveMenuItem = menu.findItem(DimenIds.SAVE).apply {
                title = when (args.mode) {
                    is EditFavoriteMode -> this@toolbar.getString(ResourceIds.saveChanges)
                    is ConvertHistoryMode, is CreateFavoriteMode ->
                        this@toolbar.getString(ResourceIds.save)
                }
                // Save starts disabled only when editing a favorite; watchFormChanges enables it
                // once a field differs.
                isEnabled = !isEditing()
            }
        }
        binding.iconImage.setImageResource(args.pinImgRes)
        binding.mapDivider.setOnClickListener { onMyLocationClick() }
        binding.mapView.let {
            // Passes no saved map state to the map view before requesting the map.
            it.onCreate(null)
            // onMapReady arrives asynchronously, possibly after setState has already stored the
            // location.
            it.getMapAsync(::onMapReady)
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    override fun setState(address: AddressInfoView.InitViewData) {
        // Only a Favorite state puts the type views into edit mode; the other states get listeners
        // that keep at most one of the three toggles checked.
        val isEditing = address is AddressInfoView.InitViewData.Favorite
        with(binding) {
            typeView.setEditMode(isEditing)
            secondTypeView.setEditMode(isEditing)
            editTypeView.setEditMode(isEditing)

            if (!isEditing) {
                typeView.setOnCheckedListener { clearWorkAndOtherChecks(binding) }
                secondTypeView.setOnCheckedListener { clearHomeAndOtherChecks(binding) }
                editTypeView.setOnCheckedListener { clearHomeAndWorkChecks(binding) }
            }

            when (address) {
                is AddressInfoView.InitViewData.Suggested -> {
                    // Shows only the toggles for type slots that are still free.
                    updateAddressTypeVisibility(address.freeAddressTypes)
                    if (isFirstBind) {
                        apartmentEditText.setText(address.addressPlace.apartment)
                        noteEditText.setText(address.addressPlace.userNote)
                    }
                    addressStringTextView.text = formatAddressLines(address.addressPlace)
                    setSelectedLocation(
                        LatLng2(
                            address.addressPlace.location.latitude,
                            address.addressPlace.location.longitude
                        )
                    )
                }
                is AddressInfoView.InitViewData.Favorite -> {
                    // Shows only the toggle for the saved type and checks it; for example, a WORK
                    // favorite hides the home and other rows and checks secondTypeView.
                    addressTypeHomeVisibilityHelper.isVisible =
                        address.favoriteAddress.favoriteType == FavoriteType.HOME
                    typeView.isChecked = addressTypeHomeVisibilityHelper.isVisible
                    addressTypeWorkVisibilityHelper.isVisible =
                        address.favoriteAddress.favoriteType == FavoriteType.WORK
                    secondTypeView.isChecked = addressTypeWorkVisibilityHelper.isVisible
                    addressTypeOtherVisibilityHelper.isVisible =
                        address.favoriteAddress.favoriteType == FavoriteType.OTHER
                    editTypeView.isChecked = addressTypeOtherVisibilityHelper.isVisible
                    if (isFirstBind) {
                        // A label exists only for OTHER favorites; a null label is shown as empty
                        // text.
                        if (address.favoriteAddress.favoriteType == FavoriteType.OTHER) {
                            editTypeView.setText(address.favoriteAddress.label ?: "")
                        }
                        apartmentEditText.setText(address.favoriteAddress.addressPlace.apartment)
                        noteEditText.setText(address.favoriteAddress.addressPlace.userNote)
                    }
                    addressStringTextView.text = formatAddressLines(address.favoriteAddress.addressPlace)
                    setSelectedLocation(
                        LatLng2(
                            address.favoriteAddress.addressPlace.location.latitude,
                            address.favoriteAddress.addressPlace.location.longitude
                        )
                    )
                }
                is AddressInfoView.InitViewData.Draft -> {
                    updateAddressTypeVisibility(address.freeAddressTypes)
                    if (isFirstBind) {
                        apartmentEditText.setText(address.addressPlace.apartment)
                        noteEditText.setText(address.addressPlace.userNote)
                    }

                    addressStringTextView.text = formatAddressLines(address.addressPlace)
                    setSelectedLocation(
                        LatLng2(
                            address.addressPlace.location.latitude,
                            address.addressPlace.location.longitude
                        )
                    )
                }
                is AddressInfoView.InitViewData.Place -> {
                    // Place leaves toggle visibility as it was, because
                    // updateAddressTypeVisibility is not called here.
                    if (isFirstBind) {
                        apartmentEditText.setText(address.addressPlace.apartment)
                        noteEditText.setText(address.addressPlace.userNote)
                    }
                    addressStringTextView.text = formatAddressLines(address.addressPlace)
                    setSelectedLocation(
                        LatLng2(
                            address.addressPlace.location.latitude,
                            address.addressPlace.location.longitude
                        )
                    )
                }
            }

            isFirstBind = false
            // This runs after isFirstBind is cleared and the fields are filled, so the baseline
            // captured is the bound data; each setState call re-subscribes with fresh baselines.
            if (args.mode is EditFavoriteMode) watchFormChanges()
        }
    }

    override fun showNameRequiredError() {
        notificationManager.enqueue(AppNotification.TextNotification(getString(ResourceIds.addressNameRequired)))
    }

    override fun showAddressPlace(addressPlace: AddressPlace) {
        // Unlike formatAddressLines, this shows only the address, without the place name.
        binding.addressStringTextView.text = addressPlace.address
        setSelectedLocation(
            LatLng2(addressPlace.location.latitude, addressPlace.location.longitude)
        )
    }

    /**
     * dismissAllowingStateLoss still works after state is saved, and executePendingTransactions
     * flushes the removal so that a following showProgressDialog does not find the old tag.
     */
    private fun hideProgressDialog() {
        (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG) as? ProgressDialogFragment)
            ?.dismissAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    private fun showProgressDialog() {
        // Prevents stacking a second dialog when loading is reported twice.
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG) != null) {
            return
        }
        // showNow commits synchronously, so the tag check above sees this dialog at once.
        ProgressDialogFragment.newInstance(getString(ResourceIds.loading))
            .showNow(childFragmentManager, PROGRESS_DIALOG)
    }

    private fun onMapReady(map: UniversalMap) {
        setMap(map)
        // Turns off the built-in toolbar, my-location button, zoom and compass controls on the
        // map.
        map.uiSettings.apply {
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isCompassEnabled = false
        }
    }

    private fun onMenuItemClick(binding: FragmentAddressInfoBinding, menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // For example, with work checked the name is the work string and the type is WORK;
            // with nothing checked the name is empty and the type is OTHER.
            DimenIds.SAVE -> {
                presenter.saveAddress(
                    getSelectedAddressName(),
                    binding.apartmentEditText.text.toString(),
                    binding.noteEditText.text.toString(),
                    getSelectedAddressType()
                )
                true
            }
            else -> false
        }
    }

    private fun onNavigationClick() {
        presenter.closeAddressInfo()
    }

    private fun onMyLocationClick() {
        presenter.confirmAddress()
    }

    /**
     * setSelectedLocation and setMap each try the camera move, so whichever runs second performs
     * it.
     */
    private fun setSelectedLocation(location: LatLng2) {
        selectedLocation = location

        moveMapToSelectedLocation()
    }

    private fun setMap(map: UniversalMap) {
        googleMap = map

        moveMapToSelectedLocation()
    }

    private fun getSelectedAddressName(): String {
        return when {
            // Checks run in order home, work, other; only the other toggle contributes free text
            // as the name.
            binding.typeView.isChecked -> getString(ResourceIds.addressTypeHome)
            binding.secondTypeView.isChecked -> getString(ResourceIds.addressTypeWork)
            binding.editTypeView.isChecked -> binding.editTypeView.text
            else -> ""
        }
    }

    private fun getSelectedAddressType(): FavoriteType {
        return when {
            binding.typeView.isChecked -> FavoriteType.HOME
            binding.secondTypeView.isChecked -> FavoriteType.WORK
            else -> FavoriteType.OTHER
        }
    }

    private fun inflateBinding() = FragmentAddressInfoBinding.bind(requireView())

    // The dependencies come from the parent fragment first, then from the activity.
    private fun findDependencies(): AddressInfoDependencies =
        (parentFragment as? ParentComponentProvider)?.provideComponent() as? AddressInfoDependencies
            ?: (activity as? ParentComponentProvider)?.provideComponent() as? AddressInfoDependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    /**
     * Drops a null or blank name or address and joins the rest with ", ". For example, name
     * "Office" and address "1 Main St" give "Office, 1 Main St", and a blank name gives "1 Main
     * St".
     */
    private fun formatAddressLines(place: AddressPlace): String = listOf(
        place.name, place.address
    ).filterNot(String?::isNullOrBlank).joinToString()

    private fun moveMapToSelectedLocation() {
        // Needs both the stored location and the map; whichever is missing makes this return, and
        // the later setter retries.
        val location = selectedLocation ?: return
        val map = googleMap ?: return

        // Centres on the location first, so that the projection below maps it to the screen
        // centre.
        map.moveCamera(CameraUpdate2.NewLatLng(location))

        // Shift the camera target so the pin sits slightly above the map centre
        val point = map.projection.toScreenLocation(location).apply {
            // Takes the screen point 30 dp above the location; with no context the offset is 0,
            // and the second move recentres on the location itself.
            y -= context?.dpToPx(30f)?.toInt() ?: 0
        }
        val centerLatLng = map.projection.fromScreenLocation(point)

        map.moveCamera(CameraUpdate2.NewLatLng(centerLatLng))
    }

    private fun isEditing() = args.mode is EditFavoriteMode

    private fun updateAddressTypeVisibility(freeAddressTypes: List<FavoriteType>) {
        // For example, free types [OTHER] show only the other toggle and pre-check it on the first
        // bind, while [WORK, OTHER] pre-checks nothing.
        val singleFreeSlot = freeAddressTypes.size == 1
        with(binding) {
            addressTypeHomeVisibilityHelper.isVisible = freeAddressTypes.contains(FavoriteType.HOME)
            addressTypeWorkVisibilityHelper.isVisible = freeAddressTypes.contains(FavoriteType.WORK)
            addressTypeOtherVisibilityHelper.isVisible = freeAddressTypes.contains(FavoriteType.OTHER)

            if (isFirstBind) editTypeView.isChecked =
                addressTypeOtherVisibilityHelper.isVisible && singleFreeSlot
        }
    }

    // Enables the save item only while some field differs from its initial value
    private fun watchFormChanges() {
        with(binding) {
            // Baselines are captured once per subscription; later edits are compared against these
            // values.
            val label = editTypeView.text
            val apartment = apartmentEditText.text.toString()
            val note = noteEditText.text.toString()
            val address = addressStringTextView.text.toString()

            mapDisposable?.dispose()
            // combineLatest emits only after each of the four sources has emitted, then again on
            // every change of any of them.
            mapDisposable = Observable.combineLatest(
                editTypeView.textFlow(),
                apartmentEditText.textChanges(),
                noteEditText.textChanges(),
                addressStringTextView.textChanges(),
            ) { typeName, newApartment, newNote, newAddress ->
                label != typeName.toString() && (!isEditing() || typeName.isNotEmpty()) ||
                    apartment != newApartment.toString() ||
                    note != newNote.toString() ||
                    address != newAddress.toString()
            }.subscribe({
                saveMenuItem?.isEnabled = it
            }, {
                // Stream errors are logged only; after an error the save item keeps its last
                // enabled state.
                Logger.e(it)
            })
        }
    }

    /**
     * Each helper unchecks the other two toggles, so the three toggles behave as a single choice.
     */
    private fun clearWorkAndOtherChecks(binding: FragmentAddressInfoBinding) {
        with(binding) {
            secondTypeView.isChecked = false
            editTypeView.isChecked = false
        }
    }

    private fun clearHomeAndOtherChecks(binding: FragmentAddressInfoBinding) {
        with(binding) {
            typeView.isChecked = false
            editTypeView.isChecked = false
        }
    }

    private fun clearHomeAndWorkChecks(binding: FragmentAddressInfoBinding) {
        with(binding) {
            typeView.isChecked = false
            secondTypeView.isChecked = false
        }
    }

    companion object Factory {
        private const val PROGRESS_DIALOG = "progress_dialog"
        private const val ARG_PARAMS = "arg_params"

        /**
         * Stores the args serialized under ARG_PARAMS, the key that the args delegate reads back.
         */
        fun newInstance(args: AddressInfoFeature.Args) = AddressInfoFragment()
            .apply { arguments = Bundle().apply { putSerializable(ARG_PARAMS, args) } }
    }
}
