/*
 * Runs the screen where a newly authenticated user fills in email, first name, last name, gender
 * and an avatar, and hands each action to the presenter. The Dagger component is created through a
 * ViewModel factory from the three launch arguments and injects this fragment before
 * super.onCreate. Each field is re-checked as it is edited and all three are checked again on
 * save. Avatar actions come from a bottom sheet. Camera and gallery requests go through
 * RxPermissions, and a permission that is blocked for good leads to a dialog that offers the
 * settings. Save is disabled while a request is in flight, and updateAfterError turns it back on.
 */
package com.ixbevex.auth.ui.fillprofile

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.auth.R
import com.ixbevex.auth.databinding.FragmentFillUserProfileBinding
import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.presentation.fillprofile.FillUserProfilePresenter
import com.ixbevex.auth.presentation.fillprofile.FillUserProfileView
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreui.R as coreUiR
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class FillUserProfileFragment : BaseFragment(), FillUserProfileView {

    companion object {
        private const val ARG_AUTH_DATA = "arg_auth_data"
        private const val ARG_USER_LOCATION = "arg_user_location"
        private const val ARG_OPERATION_AREA = "arg_operation_area"
        private const val TAKE_PHOTO_ACTION_TAG = "take_photo_action_tag"
        private const val CHOOSE_FROM_GALLERY_ACTION_TAG = "choose_from_gallery_action_tag"
        private const val REMOVE_AVATAR_ACTION_TAG = "remove_avatar_action_tag"

        /**
         * Packs the three values under the same keys that the argument delegates below read back,
         * so a key changed here must also change there.
         */
        fun create(
            authData: AuthData,
            userLocation: Location,
            welleLorData: WelleLorData
        ) = FillUserProfileFragment().apply {
            this.arguments = bundleOf(
                ARG_AUTH_DATA to authData,
                ARG_USER_LOCATION to userLocation,
                ARG_OPERATION_AREA to welleLorData
            )
        }
    }

    @Inject
    internal lateinit var emailValidator: EmailValidator

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var locationAllowedHelper: LocationAllowedHelper

    override val layoutRes: Int = R.layout.fragment_fill_user_profile

    /**
     * Keeping the component in the ViewModel store lets it outlive configuration changes, and the
     * factory builds it only when the store has none yet. Dependencies come from the parent
     * fragment first, then from the activity, and an exception is thrown if neither is a
     * ComponentOwner whose component implements FillUserProfileFeature.Dependencies.
     */
    private val component: FillUserProfileFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DaggerFillUserProfileFeature_Component
                .factory()
                .create(
                    authData = authData,
                    userLocation = userLocation,
                    welleLorData = welleLorData,
                    dependencies = (parentFragment as? ComponentOwner)?.component as? FillUserProfileFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? FillUserProfileFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@FillUserProfileFragment.javaClass.name}")
                ) as T
        }
    }

    private var authData: AuthData by argument(ARG_AUTH_DATA)
    private var userLocation: Location by argument(ARG_USER_LOCATION)
    private var welleLorData: WelleLorData by argument(ARG_OPERATION_AREA)

    /**
     * Set only by showAvatar; it decides whether the avatar menu offers the remove action.
     */
    private var hasAvatar: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    private val rxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }

    /**
     * The presenter is taken from the lazily built component, so the component is created on first
     * access to the presenter if it does not exist yet.
     */
    private val presenter: FillUserProfilePresenter by moxyPresenter {
        component.presenter
    }

    private var saveMenuItem: MenuItem? = null

    /**
     * Binds to requireView(), so it may only be used while the view exists, between onViewCreated
     * and onDestroyView.
     */
    private val binding: FragmentFillUserProfileBinding by viewBindings {
        FragmentFillUserProfileBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the validator, error handler and location
        // helper are set before any later lifecycle step uses them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setThrottledNavigationOnClickListener { presenter.onBackClicked() }

            inflateMenu(R.menu.menu_save)
            // Kept so that updateAfterError can re-enable the item after a failed save.
            saveMenuItem = menu.findItem(R.id.menuSave)
            setThrottledOnMenuItemClickListener {
                val email = binding.emailEditText.text
                val firstName = binding.firstNameEditText.text
                val lastName = binding.lastNameEditText.text
                // Any checked id other than the female button maps to MALE, including the case
                // where no button is checked.
                val gender = when (binding.radioGroupGender.checkedRadioButtonId) {
                    R.id.radioButtonFemale -> Gender.FEMALE
                    else -> Gender.MALE
                }

                // All three checks run before they are combined, so every invalid field shows its
                // error at once. Chaining them with && would stop at the first failure.
                val isEmailValid = checkEmail(email)
                val isFirstNameValid = checkFirstName(firstName)
                val isLastNameValid = checkLastName(lastName)

                if (isEmailValid && isFirstNameValid && isLastNameValid) {
                    // Disables the clicked item to block repeat submissions. Only updateAfterError
                    // re-enables it, through saveMenuItem.
                    it.isEnabled = false
                    presenter.onSaveClicked(email, firstName, lastName, gender)
                }

                // Returning true marks the click as handled whether or not validation passed.
                true
            }
        }

        binding.avatarImageView.setThrottledClickListener {
            showAvatarChoice(getString(coreUiR.string.auth_setup_profile_add_avatar_title))
        }

        binding.changePhotoTextView.setThrottledClickListener {
            showAvatarChoice(getString(coreUiR.string.more_profile_update_profile_picture))
        }

        //init listeners
        binding.emailEditText.fieldEditedObservable
            .subscribe { checkEmail(it) }
            .connect()

        // Like the email field above, each name field re-validates on every edit. The
        // subscriptions join compositeDisposable through connect and are cleared in onDestroyView.
        binding.firstNameEditText.fieldEditedObservable
            .subscribe { checkFirstName(it) }
            .connect()

        binding.lastNameEditText.fieldEditedObservable
            .subscribe { checkLastName(it) }
            .connect()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the field subscriptions but keeps the container usable, so a recreated
        // view can add new ones.
        compositeDisposable.clear()
        view?.hideKeyboard()
    }

    override fun showAvatar(photo: String?) {
        // Both null and an empty string count as no avatar for the remove option. Only null shows
        // the camera placeholder; any non-null value, even an empty one, is passed to Glide.
        hasAvatar = !photo.isNullOrEmpty()

        photo
            ?.let {
                // The circle-crop transform is applied when Glide loads the image into the avatar
                // view.
                Glide.with(this)
                    .load(it)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.avatarImageView)
            }
            ?: run {
                binding.avatarImageView.setImageResource(coreUiR.drawable.ic_circle_camera)
            }
    }

    override fun onBackPressed() = presenter.onBackClicked()

    /**
     * Called after a failed save to undo the disabling done in the save click handler.
     */
    override fun updateAfterError() {
        saveMenuItem?.isEnabled = true
    }

    /**
     * Shows or clears the email error and returns whether the email passed. It is shared by the
     * save handler and the live edit listener.
     */
    private fun checkEmail(email: String): Boolean {
        return if (emailValidator.isCorrectEmail(email)) {
            binding.emailEditText.setError(null)
            true
        } else {
            binding.emailEditText.setError(getString(coreUiR.string.auth_enter_email_invalid_email))
            false
        }
    }

    /**
     * Only emptiness is checked, so a name made only of spaces passes.
     */
    private fun checkFirstName(firstName: String): Boolean {
        return if (firstName.isNotEmpty()) {
            binding.firstNameEditText.setError(null)
            true
        } else {
            binding.firstNameEditText.setError(getString(coreUiR.string.more_profile_error_empty_name))
            false
        }
    }

    private fun checkLastName(lastName: String): Boolean {
        return if (lastName.isNotEmpty()) {
                binding.lastNameEditText.setError(null)
                true
        } else {
            binding.lastNameEditText.setError(getString(coreUiR.string.more_profile_error_empty_name))
            false
        }
    }

    /**
     * Take photo and choose from library are always offered. Remove is added only when hasAvatar
     * is true and is shown in the carnation color.
     */
    private fun showAvatarChoice(title: String) {
        val context = requireContext()

        val actions = mutableListOf(
            ActionsBottomSheetDialog.Action(
                icon = context.getCompatDrawable(coreUiR.drawable.ic_photo_green),
                title = getString(coreUiR.string.common_media_selector_take_photo),
                tag = TAKE_PHOTO_ACTION_TAG
            ),
            ActionsBottomSheetDialog.Action(
                icon = context.getCompatDrawable(coreUiR.drawable.ic_library_blue),
                title = getString(coreUiR.string.common_media_selector_choose_from_library),
                tag = CHOOSE_FROM_GALLERY_ACTION_TAG
            )
        )

        if (hasAvatar) actions.add(
            ActionsBottomSheetDialog.Action(
                icon = context.getCompatDrawable(coreUiR.drawable.ic_remove_red),
                title = getString(coreUiR.string.more_profile_remove_photo),
                tag = REMOVE_AVATAR_ACTION_TAG,
                titleColor = context.getCompatColor(coreUiR.color.carnation)
            )
        )

        ActionsBottomSheetDialog(
            context = context,
            actions = actions,
            actionsTitle = title
        ) {
            // A tag that matches none of the three constants is ignored.
            when (it.tag) {
                TAKE_PHOTO_ACTION_TAG -> checkIfHasCameraPermission()
                CHOOSE_FROM_GALLERY_ACTION_TAG -> checkIfHasGalleryPermission()
                REMOVE_AVATAR_ACTION_TAG -> presenter.onRemoveAvatarClicked()
            }
        }.show()
    }

    @SuppressLint("CheckResult")
    private fun checkIfHasGalleryPermission() {
        // The rationale flag is read before the request so it can be compared with its value
        // afterwards. First request denied: before false, after true, so no dialog. Denied with
        // "don't ask again": before true, so no dialog. On the next request the system denies at
        // once: before false and after false, so the settings dialog appears.
        val hasEverBeenDenied =
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)

        // This subscription is not added to compositeDisposable. A failure in the permission
        // stream goes to errorHandler.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(
                {
                    if (it) {
                        presenter.onGalleryPermissionGranted()
                    } else if (!hasEverBeenDenied && !shouldShowRequestPermissionRationale(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        // Permission is blocked for good, so only the settings can grant it
                        showNoAccessToPermission(coreUiR.string.common_error_photo_library_access_denied_description)
                    }
                },
                { errorHandler.proceed(it) }
            )
    }

    /**
     * Uses the same before-and-after rationale check as the gallery flow, applied to CAMERA.
     */
    @SuppressLint("CheckResult")
    private fun checkIfHasCameraPermission() {
        val hasEverBeenDenied =
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe(
                {
                    if (it) {
                        presenter.onCameraPermissionGranted()
                    } else if (!hasEverBeenDenied && !shouldShowRequestPermissionRationale(
                            Manifest.permission.CAMERA
                        )
                    ) {
                        // Permission is blocked for good, so only the settings can grant it
                        showNoAccessToPermission(coreUiR.string.common_error_camera_access_denied_description)
                    }
                },
                { errorHandler.proceed(it) }
            )
    }

    private fun showNoAccessToPermission(@StringRes messageId: Int) {
        // The dialog cannot be dismissed by tapping outside it, so the user has to choose
        // Settings, which goes to the presenter, or Cancel, which only closes it.
        AlertDialog.Builder(activity as Context)
            .setTitle(coreUiR.string.common_alert_title)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(coreUiR.string.common_access_denied_go_to_settings) { _, _ ->
                presenter.onSettingsClicked()
            }
            .setNegativeButton(coreUiR.string.common_button_cancel, null)
            .show()
    }

    /**
     * Adds the receiver to compositeDisposable so that onDestroyView disposes it.
     */
    private fun Disposable.connect() = compositeDisposable.add(this)
}
