/*
 * Renders an address details form: a toolbar with a save action, three address type selectors
 * (home, work, other), apartment and note fields, the address text and a small map centred near
 * the place. A Moxy presenter drives the screen through initView, updateAddressPlace, showLoading
 * and showNameError, and the fragment sends back clicks with the current field values. The map and
 * its target position arrive independently, and both setters call updateMapPosition, so the camera
 * moves once both are known, whichever comes last. needInitFormFields lets only the first initView
 * fill the editable fields. In favorite-edit mode, save stays disabled until a combined stream of
 * field changes reports a difference.
 */
package com.ixbevex.addresspicker.ui.addressinfo

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.ixbevex.addresspicker.AddressInfoFeature
import com.ixbevex.addresspicker.DaggerAddressInfoFeature_Component
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.databinding.FragmentAddressInfoBinding
import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoPresenter
import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoView
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.utils.extensions.components
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import timber.log.Timber

class AddressInfoFragment : BaseFragment(), AddressInfoView {

    override val layoutRes: Int = R.layout.fragment_address_info

    companion object {

        private const val ARG_PARAMS = "arg_params"
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"

        /**
         * The arguments travel as a Serializable in the bundle under ARG_PARAMS, so Args must be
         * Serializable; the args delegate reads them back from the same key.
         */
        internal fun create(args: AddressInfoFeature.Args): AddressInfoFragment {
            return AddressInfoFragment()
                .apply { arguments = Bundle().apply { putSerializable(ARG_PARAMS, args) } }
        }
    }

    private val args: AddressInfoFeature.Args by argument(ARG_PARAMS)

    /**
     * Dependencies come from the parent fragment's component first, then from the activity's. If
     * neither provides them, the first access throws, which happens at inject in onCreate. The
     * mode from args is passed to the factory along with them.
     */
    private val component: AddressInfoFeature.Component by components {
        DaggerAddressInfoFeature_Component.factory()
            .create(
                args.mode,
                (parentFragment as? ComponentOwner)?.component as? AddressInfoFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? AddressInfoFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
            )
    }
    private val presenter: AddressInfoPresenter by moxyPresenter { component.presenter }
    /**
     * The binding is built from requireView(), so it is only usable while the view exists, between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBindings { FragmentAddressInfoBinding.bind(requireView()) }

    /**
     * Set from the getMapAsync callback, which can come after initView has already supplied
     * mapPosition; the setter then applies that pending position.
     */
    private var universalMap: UniversalMap? = null
        set(value) {
            field = value
            updateMapPosition()
        }
    /**
     * True until the first initView finishes. Later initView calls skip apartment, note, custom
     * name and the auto-check of Other, so they do not overwrite what the user typed.
     */
    private var needInitFormFields = true
    private var mapPosition: LatLng? = null
        set(value) {
            field = value
            updateMapPosition()
        }

    @Inject
    lateinit var notificationManager: NotificationManager

    private var menuItemSave: MenuItem? = null
    /**
     * Disposed before each resubscription and in onDestroyView, so at most one subscription
     * toggles menuItemSave.
     */
    private var dataChangedDisposable: Disposable? = null

    /**
     * True only for EditFavoriteAddress; the save item starts disabled in this mode and the name
     * comparison ignores empty names.
     */
    private val isEditMode: Boolean
        get() = args.mode is AddressInfoFeature.Mode.EditFavoriteAddress

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate also forces the lazy component, so a missing parent
        // component fails here rather than later.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(toolbar) {
                // The when covers all four modes: both "add" modes share one title, and each edit
                // mode gets its own.
                title = when (args.mode) {
                    is AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress,
                    is AddressInfoFeature.Mode.CreateFavoriteAddress ->
                        getString(CoreUiR.string.more_addresses_add_new_address)
                    is AddressInfoFeature.Mode.EditAddress -> getString(CoreUiR.string.common_address_details_title)
                    is AddressInfoFeature.Mode.EditFavoriteAddress -> getString(CoreUiR.string.more_addresses_edit_title)
                }

                setNavigationOnClickListener { presenter.onBackClicked() }

                inflateMenu(CoreUiR.menu.save_menu)
                // Save reads every field at click time and leaves validation to the presenter,
                // which can answer with showNameError.
                setThrottledOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        CoreUiR.id.action_save -> {
                            presenter.onSaveClicked(
                                name = getFavoriteAddressName(),
                                apartment = apartmentEditText.text.toString(),
                                userNote = noteEditText.text.toString(),
                                type = getFavoriteAddressType()
                            )
                            true
                        }
                        else -> false
                    }
                }
                // The reference is kept so subscribeOnDataChanged can enable or disable save
                // later; the label is "add" for the create modes and "save" for the edit modes.
                menuItemSave = toolbar.menu.findItem(CoreUiR.id.action_save)
                    .also {
                        it.title = when (args.mode) {
                            is AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress,
                            is AddressInfoFeature.Mode.CreateFavoriteAddress -> getString(CoreUiR.string.common_button_add)
                            is AddressInfoFeature.Mode.EditFavoriteAddress,
                            is AddressInfoFeature.Mode.EditAddress -> getString(CoreUiR.string.common_button_save)
                        }
                        it.isEnabled = !isEditMode
                    }
            }

            pinImageView.setImageResource(args.pinImgRes)
            locationView.setOnClickListener { presenter.onAddressClicked() }

            // Map lifecycle is forwarded by hand: onCreate here, then onResume, onPause and
            // onDestroy in the matching callbacks. Passing null means no saved map state is
            // restored.
            mapView.onCreate(null)
            mapView.getMapAsync { universalMap -> onMapReady(universalMap) }
        }
    }

    /**
     * Home and Work use fixed localized labels, Other uses the typed text, and with nothing
     * checked the result is "".
     */
    private fun getFavoriteAddressName(): String {
        return when {
            binding.addressTypeHomeView.isChecked() -> getString(CoreUiR.string.more_addresses_type_home)
            binding.addressTypeWorkView.isChecked() -> getString(CoreUiR.string.more_addresses_type_work)
            binding.addressTypeOtherView.isChecked() -> binding.addressTypeOtherView.getText()
            else -> ""
        }
    }

    /**
     * With no selector checked this still returns OTHER, so a save can carry type OTHER with an
     * empty name.
     */
    private fun getFavoriteAddressType(): DeliveryLocation.Defined.Type {
        return when {
            binding.addressTypeHomeView.isChecked() -> DeliveryLocation.Defined.Type.HOME
            binding.addressTypeWorkView.isChecked() -> DeliveryLocation.Defined.Type.WORK
            else -> DeliveryLocation.Defined.Type.OTHER
        }
    }

    private fun onMapReady(universalMap: UniversalMap) {
        this.universalMap = universalMap

        universalMap.getUiSettings()?.let { uiSettings ->
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
        }
    }

    /**
     * Returns until both the map and the position exist. It first centres on the position, then
     * projects it to the screen, shifts it up by 30dp and recentres on the shifted point. At a
     * density of 2, a pin at (540, 960) px gives a new centre from (540, 900). If the projection
     * fails, the first centring stays; with no context the shift is 0.
     */
    private fun updateMapPosition() {
        val mapPosition = mapPosition ?: return
        val universalMap = universalMap ?: return

        val cameraFactory = CameraUpdateFactory()
        universalMap.moveCamera(cameraFactory.newLatLng(mapPosition))

        // Center the camera 30dp above the position so it ends up below the screen center
        val projection = universalMap.getProjection() ?: return
        val pinScreenPosition = projection.toScreenLocation(mapPosition) ?: return
        pinScreenPosition.set(
            pinScreenPosition.x,
            pinScreenPosition.y - (context?.dpToPx(30f)?.toInt() ?: 0)
        )
        projection.fromScreenLocation(pinScreenPosition)?.let { universalMap.moveCamera(cameraFactory.newLatLng(it)) }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The keyboard is hidden while the view and its window token are still active.
        binding.apartmentEditText.hideKeyboard()
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
        // The subscription reads views from this binding, so it is disposed together with the
        // view.
        dataChangedDisposable?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackClicked()
    }

    override fun initView(address: AddressInfoView.InitViewAddress) {
        // When editing a favorite, the selectors are put into edit mode and get no
        // mutual-exclusion listeners, so the saved type stays fixed.
        val isOnlyEdit = address is AddressInfoView.InitViewAddress.EditFavoriteAddress

        binding.addressTypeHomeView.setEditMode(isOnlyEdit)
        binding.addressTypeWorkView.setEditMode(isOnlyEdit)
        binding.addressTypeOtherView.setEditMode(isOnlyEdit)

        if (!isOnlyEdit) {
            // These listeners make the three selectors act like a radio group: checking one
            // unchecks the other two.
            binding.addressTypeHomeView.setOnCheckedListener {
                binding.addressTypeWorkView.setChecked(false)
                binding.addressTypeOtherView.setChecked(false)
            }
            binding.addressTypeWorkView.setOnCheckedListener {
                binding.addressTypeHomeView.setChecked(false)
                binding.addressTypeOtherView.setChecked(false)
            }
            binding.addressTypeOtherView.setOnCheckedListener {
                binding.addressTypeHomeView.setChecked(false)
                binding.addressTypeWorkView.setChecked(false)
            }
        }

        when (address) {
            is AddressInfoView.InitViewAddress.ConvertHistoryAddress -> {
                changeVisibilityAndSelectAddressType(address.freeAddressTypes)
                if (needInitFormFields) {
                    binding.apartmentEditText.setText(address.addressPlace.apartment)
                    binding.noteEditText.setText(address.addressPlace.userNote)
                }
                binding.addressStringTextView.text = getNameWithAddress(address.addressPlace)
                mapPosition = LatLng(address.addressPlace.location.lat, address.addressPlace.location.lng)
            }
            is AddressInfoView.InitViewAddress.EditFavoriteAddress -> {
                // Only the row of the saved type is visible and checked; the other two are hidden
                // and unchecked.
                binding.addressTypeHomeVisibilityHelper.visibility =
                    if (address.favoriteAddress.type == DeliveryLocation.Defined.Type.HOME) View.VISIBLE else View.GONE
                binding.addressTypeHomeView.setChecked(binding.addressTypeHomeVisibilityHelper.visibility == View.VISIBLE)

                binding.addressTypeWorkVisibilityHelper.visibility =
                    if (address.favoriteAddress.type == DeliveryLocation.Defined.Type.WORK) View.VISIBLE else View.GONE
                binding.addressTypeWorkView.setChecked(binding.addressTypeWorkVisibilityHelper.visibility == View.VISIBLE)

                binding.addressTypeOtherVisibilityHelper.visibility =
                    if (address.favoriteAddress.type == DeliveryLocation.Defined.Type.OTHER) View.VISIBLE else View.GONE
                binding.addressTypeOtherView.setChecked(binding.addressTypeOtherVisibilityHelper.visibility == View.VISIBLE)

                if (needInitFormFields) {
                    // Only Other has a typed name; Home and Work names come from string resources
                    // in getFavoriteAddressName.
                    if (address.favoriteAddress.type == DeliveryLocation.Defined.Type.OTHER) {
                        binding.addressTypeOtherView.setText(address.favoriteAddress.name.orEmpty())
                    }
                    binding.apartmentEditText.setText(address.favoriteAddress.addressPlace.apartment)
                    binding.noteEditText.setText(address.favoriteAddress.addressPlace.userNote)
                }
                binding.addressStringTextView.text = getNameWithAddress(address.favoriteAddress.addressPlace)
                mapPosition = LatLng(
                    address.favoriteAddress.addressPlace.location.lat,
                    address.favoriteAddress.addressPlace.location.lng
                )
            }
            is AddressInfoView.InitViewAddress.NewFavoriteAddress -> {
                changeVisibilityAndSelectAddressType(address.freeAddressTypes)
                if (needInitFormFields) {
                    binding.apartmentEditText.setText(address.addressPlace.apartment)
                    binding.noteEditText.setText(address.addressPlace.userNote)
                }
                binding.addressStringTextView.text = getNameWithAddress(address.addressPlace)
                mapPosition = LatLng(address.addressPlace.location.lat, address.addressPlace.location.lng)
            }
            is AddressInfoView.InitViewAddress.EditAddress -> {
                if (needInitFormFields) {
                    binding.apartmentEditText.setText(address.addressPlace.apartment)
                    binding.noteEditText.setText(address.addressPlace.userNote)
                }
                binding.addressStringTextView.text = getNameWithAddress(address.addressPlace)
                mapPosition = LatLng(address.addressPlace.location.lat, address.addressPlace.location.lng)
            }
        }

        // Cleared only after the fields are filled, so subscribeOnDataChanged takes its snapshot
        // from the initial values.
        needInitFormFields = false
        if (args.mode is AddressInfoFeature.Mode.EditFavoriteAddress) {
            subscribeOnDataChanged()
        }
    }

    /**
     * A row is shown only if its type is in freeAddressTypes.
     */
    private fun changeVisibilityAndSelectAddressType(freeAddressTypes: List<DeliveryLocation.Defined.Type>) {
        val freeAddressTypesCount = freeAddressTypes.size
        with(binding) {
            addressTypeHomeVisibilityHelper.visibility =
                if (freeAddressTypes.contains(DeliveryLocation.Defined.Type.HOME)) View.VISIBLE else View.GONE

            addressTypeWorkVisibilityHelper.visibility =
                if (freeAddressTypes.contains(DeliveryLocation.Defined.Type.WORK)) View.VISIBLE else View.GONE

            addressTypeOtherVisibilityHelper.visibility =
                if (freeAddressTypes.contains(DeliveryLocation.Defined.Type.OTHER)) View.VISIBLE else View.GONE

            // Other is auto-checked only on the first init and only when it is the single free
            // type. For example, [OTHER] checks it, while [HOME, OTHER] leaves all three
            // unchecked.
            if (needInitFormFields) {
                addressTypeOtherView.setChecked(
                    addressTypeOtherVisibilityHelper.visibility == View.VISIBLE
                            && freeAddressTypesCount == 1
                )
            }
        }
    }

    /**
     * Snapshots the current values and compares every later combination against them.
     * combineLatest emits only after all four sources have emitted; textChanges emits the current
     * text on subscribe. Save is enabled if the apartment, note or address differs, or if the name
     * differs and is non-empty while in edit mode. For example, clearing "Gym" to "" with nothing
     * else changed keeps save disabled.
     */
    private fun subscribeOnDataChanged() {
        with(binding) {
            val name = addressTypeOtherView.getText()
            val apartment = apartmentEditText.text.toString()
            val note = noteEditText.text.toString()
            val address = addressStringTextView.text.toString()

            dataChangedDisposable?.dispose()
            dataChangedDisposable =
                Observable.combineLatest(
                    addressTypeOtherView.getTextFlow(),
                    apartmentEditText.textChanges(),
                    noteEditText.textChanges(),
                    addressStringTextView.textChanges(),
                    Function4 { typedName: CharSequence, typedApartment: CharSequence, typedNote: CharSequence, typedAddress: CharSequence ->
                        name != typedName.toString() && (!isEditMode || typedName.isNotEmpty())
                                || apartment != typedApartment.toString()
                                || note != typedNote.toString()
                                || address != typedAddress.toString()
                    })
                    .subscribe({ isChanged -> menuItemSave?.isEnabled = isChanged }, { Timber.e(it) })
        }
    }

    /**
     * In favorite-edit mode, the new address text goes through the textChanges stream, so a
     * different address enables save; the map also recentres through the mapPosition setter.
     */
    override fun updateAddressPlace(addressPlace: AddressPlace) {
        with(binding) {
            addressStringTextView.text = addressPlace.address
            mapPosition = LatLng(addressPlace.location.lat, addressPlace.location.lng)
        }
    }

    /**
     * Shown through the shared NotificationManager rather than inline on a field.
     */
    override fun showNameError() {
        notificationManager.notify(Notification.Error(getString(CoreUiR.string.more_addresses_edit_error_empty_name)))
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * The tag check stops a second dialog from stacking; showNow commits synchronously, so a
     * second call right away already finds the tag.
     */
    private fun showProgress() {
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) != null) return

        FullscreenProgressDialogFragment.create(getString(CoreUiR.string.common_button_saving))
            .showNow(childFragmentManager, PROGRESS_DIALOG_TAG)
    }

    /**
     * dismissAllowingStateLoss does not throw if the state is already saved, and
     * executePendingTransactions applies the removal at once, so a following showProgress does not
     * find the old dialog by tag.
     */
    private fun hideProgress() {
        childFragmentManager
            .findFragmentByTag(PROGRESS_DIALOG_TAG)
            ?.let { if (it is FullscreenProgressDialogFragment) it else null }
            ?.dismissAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Drops a null or blank name or address and joins the rest with the default ", ". For example,
     * "Office" and "1 Main St" give "Office, 1 Main St", a null name gives "1 Main St", and both
     * blank give "".
     */
    private fun getNameWithAddress(addressPlace: AddressPlace): String {
        return listOf(addressPlace.name, addressPlace.address)
            .filterNot { it.isNullOrBlank() }
            .joinToString()
    }
}
