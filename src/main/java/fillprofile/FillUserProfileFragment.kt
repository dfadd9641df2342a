/*
 * Shows a profile form with three text fields, a two-option gender group and an avatar, and hands
 * the checked values and photo choices to a FillUserProfilePresenter. The presenter and the
 * injected helpers come from a MerchantListComponent kept in the fragment's ViewModel store, built
 * from the three fragment arguments and a ParentComponent found on the parent fragment or the
 * activity. Each field is checked as it is edited and again on save, and the save item stays
 * disabled after a submit until updateAfterError turns it back on. Photo actions go through a
 * bottom sheet, with the camera path gated by a runtime permission request.
 */
package fillprofile

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.navigation.LayoutIds
import app.auth.navigation.MenuIds
import app.auth.navigation.ViewIds
import com.ixbevex.auth.presentation.fillprofile.FillUserProfileView
import app.callbacks4.FlagSource
import app.core.args.LazyArg
import app.holder.EmailValidator
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.ui.ActionBottomSheet
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.auth.databinding.FragmentFillUserProfileBinding
import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.impl.presentation.fillprofile.FillUserProfilePresenter
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.coreentity.entity.geo.Location
import app.card.PermissionLauncherFactory
import app.card.PermissionsResult
import com.ixbevex.coreui.utils.extensions.getColorOrNull
import app.card.getTintedDrawable
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import moxy.ktx.moxyPresenter
import javax.inject.Inject

internal class FillUserProfileFragment : BaseFragment(), FillUserProfileView {

    /**
     * Held so updateAfterError can re-enable it; null until onViewCreated has inflated the toolbar
     * menu.
     */
    private var saveMenuItem: MenuItem? = null
    /**
     * True only when showAvatar last received a non-null, non-empty path; decides whether the
     * remove option appears in the photo sheet.
     */
    private var hasAvatar = false

    override val layoutRes: Int = LayoutIds.fragmentFillUserProfile

    private val disposables = Disposables()

    /**
     * Results of camera permission requests arrive in onPermissionResult.
     */
    private val permissionLauncher = PermissionLauncherFactory.create(this, ::onPermissionResult)

    @Inject
    lateinit var dialogs: ErrorHandler

    @Inject
    lateinit var emailValidator: EmailValidator

    @Inject
    lateinit var analytics: FlagSource

    /**
     * Read lazily from the arguments bundle; these keys must match the ones written in
     * newInstance.
     */
    private val authData by LazyArg<AuthData>("arg_auth_data")
    private val userLocation by LazyArg<Location>("arg_user_location")
    private val welleLorData by LazyArg<WelleLorData>("arg_operation_area")

    /**
     * The presenter is obtained from the component held by viewModel.
     */
    private val presenter: FillUserProfilePresenter by moxyPresenter { viewModel.createPresenter() }

    private val binding by viewBoundValue { FragmentFillUserProfileBinding.bind(requireView()) }

    /**
     * The factory ignores modelClass and always returns the component from createComponent; the
     * ViewModel store keeps it, so createComponent runs only when no stored instance exists, not
     * on every recreation of the fragment.
     */
    private val viewModel by viewModels<MerchantListComponent> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return createComponent() as T
            }
        }
    }

    /**
     * Throws if neither the parent fragment nor the activity offers a ParentComponent, so this
     * fragment must be hosted by one that does.
     */
    private fun createComponent(): MerchantListComponent {
        val factory = DaggerMerchantListComponent.factory()
        val authData = this.authData
        val userLocation = this.userLocation
        val welleLor = this.welleLorData
        // The parent fragment, or else the activity, supplies the component's dependencies.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? ParentComponent
            ?: (activity as? ComponentProvider)?.component as? ParentComponent
            ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        return factory.create(authData, userLocation, welleLor, parentComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the first access here builds the component and attaches
        // this fragment to it ahead of the base class's own creation.
        viewModel.attachFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding

        b.toolbar.setOnBackClick()
        b.toolbar.inflateMenu(MenuIds.fillUserProfile)
        saveMenuItem = b.toolbar.menu.findItem(ViewIds.saveAction)
        // All three checks run before being combined, so every invalid field shows its error at
        // once. Gender is FEMALE only when the female button is checked; no selection counts as
        // MALE. After a valid submit the item is disabled to block repeat submits until
        // updateAfterError; returning true marks the click handled.
        b.toolbar.setDebouncedMenuItemClick { menuItem ->
            val name = b.nameField.text.trim().toString()
            val email = b.emailField.text.trim().toString()
            val phone = b.phoneField.text.trim().toString()
            val gender =
                if (b.optionGroup.checkedRadioButtonId == ViewIds.femaleRadioButton) Gender.FEMALE else Gender.MALE

            val validName = validateEmail(name)
            val validEmail = validateFirstName(email)
            val validPhone = validateLastName(phone)
            val isValid = validName && validEmail && validPhone

            if (isValid) {
                menuItem.isEnabled = false
                presenter.submitProfile(name, email, phone, gender)
            }
            true
        }

        b.avatarImageView.setDebouncedClickListener {
            showPhotoOptions(this@FillUserProfileFragment.getString(ResourceIds.profilePhoto))
        }
        b.changePhotoTextView.setDebouncedClickListener {
            showPhotoOptions(this@FillUserProfileFragment.getString(ResourceIds.changePhoto))
        }
        // Each field is re-checked whenever it is edited, with the same check used on save; the
        // subscriptions are released in onDestroyView.
        b.nameField.getFieldEditedObservable()
            .subscribe {
                validateEmail(it)
            }
            .addToDisposables()
        b.emailField.getFieldEditedObservable()
            .subscribe {
                validateFirstName(it)
            }
            .addToDisposables()
        b.phoneField.getFieldEditedObservable()
            .subscribe {
                validateLastName(it)
            }
            .addToDisposables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.hideKeyboard()
        disposables.dispose()
    }

    private fun Disposable.addToDisposables() {
        disposables.add(this)
    }

    override fun onBackPressed() {
        // Back presses are forwarded to the presenter.
        presenter.onAvatarPickerOpened()
    }

    /**
     * A null path shows the placeholder drawable; any other path is loaded by Glide with a
     * circular crop.
     */
    override fun showAvatar(avatarPath: String?) {
        hasAvatar = !avatarPath.isNullOrEmpty()
        avatarPath?.let {
            Glide.with(this).load(avatarPath).apply(RequestOptions.circleCropTransform()).into(binding.avatarImageView)
        } ?: binding.avatarImageView.setImageResource(DrawableIds.avatarPlaceholder)
    }

    /**
     * Granted opens the camera via the presenter. When denied and the system says no rationale
     * should be shown, as after a permanent denial, a dialog explains the need; otherwise nothing
     * happens and the user can ask again.
     */
    private fun onPermissionResult(permissions: PermissionsResult) {
        when {
            permissions.isGranted(Manifest.permission.CAMERA) -> presenter.onCameraOpened()
            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) -> {
                showPermissionDeniedDialog(ResourceIds.cameraPermissionRequired)
            }
        }
    }

    private fun requestCameraPermission() {
        PermissionLauncherFactory.launch(permissionLauncher, Manifest.permission.CAMERA)
    }

    /**
     * Take photo and gallery are always offered; remove is added only when hasAvatar is true,
     * tinted with removeActionColor when that colour resolves.
     */
    private fun showPhotoOptions(title: String) {
        val context = requireContext()
        val actions = ArrayList<ActionBottomSheet.ActionItem>()
        actions += ActionBottomSheet.ActionItem(
            icon = context.getTintedDrawable(DrawableIds.takePhotoIcon),
            title = getString(ResourceIds.takePhoto),
            tag = TAKE_PHOTO_ACTION_TAG
        )
        actions += ActionBottomSheet.ActionItem(
            icon = context.getTintedDrawable(DrawableIds.galleryIcon),
            title = getString(ResourceIds.chooseFromGallery),
            tag = CHOOSE_FROM_GALLERY_ACTION_TAG
        )
        if (hasAvatar) {
            actions += ActionBottomSheet.ActionItem(
                icon = context.getTintedDrawable(DrawableIds.removeIcon),
                title = getString(ResourceIds.removePhoto),
                tag = REMOVE_AVATAR_ACTION_TAG,
                tint = context.getColorOrNull(ColorIds.removeActionColor)
            )
        }
        ActionBottomSheet(context, actions, title, ::onPhotoActionSelected).show()
    }

    /**
     * Dispatches on the tag strings set in showPhotoOptions; taking a photo first asks for the
     * camera permission, while gallery and remove go straight to the presenter.
     */
    private fun onPhotoActionSelected(action: ActionBottomSheet.ActionItem) {
        when (action.tag) {
            TAKE_PHOTO_ACTION_TAG -> requestCameraPermission()
            CHOOSE_FROM_GALLERY_ACTION_TAG -> presenter.onGalleryOpened()
            REMOVE_AVATAR_ACTION_TAG -> presenter.clearAvatar()
        }
    }

    /**
     * Not cancelable, so the user must pick a button; confirm calls presenter.onSkipClick, cancel
     * only dismisses.
     */
    private fun showPermissionDeniedDialog(message: Int) {
        AlertDialog.Builder(activity)
            .setTitle(ResourceIds.permissionDialogTitle)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(ResourceIds.permissionDialogConfirm) { _, _ ->
                presenter.onSkipClick()
            }.setNegativeButton(ResourceIds.permissionDialogCancel, null)
            .show()
    }

    /**
     * Checks the given text with emailValidator and sets or clears the error on nameField,
     * returning the same result.
     */
    private fun validateEmail(email: String): Boolean = if (emailValidator.isValid(email)) {
        binding.nameField.error = null
        true
    } else {
        binding.nameField.error = getString(ResourceIds.invalidEmail)
        false
    }

    /**
     * Passes for any non-blank text, so "  " fails; shows or clears the required-field error on
     * emailField.
     */
    private fun validateFirstName(firstName: String): Boolean = if (firstName.isNotBlank()) {
        binding.emailField.error = null
        true
    } else {
        binding.emailField.error = getString(ResourceIds.fieldRequired)
        false
    }

    /**
     * Same non-blank rule as validateFirstName, applied to phoneField's error.
     */
    private fun validateLastName(lastName: String): Boolean = if (lastName.isNotBlank()) {
        binding.phoneField.error = null
        true
    } else {
        binding.phoneField.error = getString(ResourceIds.fieldRequired)
        false
    }

    /**
     * Called after a failed submit so the user can save again; does nothing if the menu has not
     * been inflated yet.
     */
    override fun updateAfterError() {
        saveMenuItem?.isEnabled = true
    }

    companion object {

        /**
         * These tags link the bottom-sheet items to onPhotoActionSelected; only their equality
         * matters.
         */
        private const val TAKE_PHOTO_ACTION_TAG = "take_photo_action_tag"
        private const val CHOOSE_FROM_GALLERY_ACTION_TAG = "choose_from_gallery_action_tag"
        private const val REMOVE_AVATAR_ACTION_TAG = "remove_avatar_action_tag"

        /**
         * Stores the three values under the keys the LazyArg delegates read, so the fragment can
         * rebuild its component from its arguments alone.
         */
        fun newInstance(
            authData: AuthData,
            userLocation: Location,
            welleLorData: WelleLorData
        ): FillUserProfileFragment = FillUserProfileFragment().apply {
            arguments = bundleOf(
                "arg_auth_data" to authData,
                "arg_user_location" to userLocation,
                "arg_operation_area" to welleLorData
            )
        }
    }
}
