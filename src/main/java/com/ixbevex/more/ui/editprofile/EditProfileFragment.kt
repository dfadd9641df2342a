/*
 * Builds the screen where a user edits their profile: first and last name, gender, phone, email
 * and avatar, with a logout entry. The Dagger component is kept in the fragment's ViewModelStore
 * and injected in onCreate, and the moxy presenter comes from it. The presenter pushes state into
 * showProfile, and the fragment sends edits back through updateName, so the Save item is enabled
 * only when the presenter reports unsaved changes. Avatar actions go through a bottom sheet and
 * runtime permission checks before reaching the presenter. Watching the fields for changes starts
 * on the first showProfile for each view and is cleared in onDestroyView.
 */
package com.ixbevex.more.ui.editprofile

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentEditUserProfileBinding
import com.ixbevex.more.presentation.editprofile.EditProfilePresenter
import com.ixbevex.more.presentation.editprofile.EditProfileView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import timber.log.Timber

class EditProfileFragment : BaseFragment(), EditProfileView {

    override val layoutRes = R.layout.fragment_edit_user_profile

    /**
     * createViewModelLazy needs a ViewModel type, so the component lives in the fragment's
     * viewModelStore and survives configuration changes; the factory below runs only when the
     * store has no instance yet.
     */
    private val component: EditProfileFeature.Component by createViewModelLazy(
        EditProfileFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment, or from the activity if the parent has none
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? EditProfileFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? EditProfileFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@EditProfileFragment.javaClass.name}")
                    // The unchecked cast holds because the store only ever requests
                    // EditProfileFeature.Component here; a missing parent component fails with the
                    // exception above on first access.
                    return DaggerEditProfileFeature_Component.factory().create(dependencies) as VM
                }
            }
        }
    )

    /**
     * Set by component.inject in onCreate, so it cannot be used before then.
     */
    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    private var saveMenuItem: MenuItem? = null

    /**
     * Created on first use, when the user first picks camera or gallery.
     */
    private val rxPermissions by lazy {
        RxPermissions(this)
    }

    /**
     * Holds the field-change subscription; it is cleared rather than disposed in onDestroyView so
     * it can accept a new subscription when the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Written by showAvatar and read by showAvatarChoice to decide whether the remove-photo action
     * is offered.
     */
    private var hasAvatar = false

    /**
     * Guards subscribeOnDataChanged so each view subscribes once; it is reset in onDestroyView so
     * a recreated view subscribes again.
     */
    private var isSubscribedOnDataChanged = false

    private val changeAvatarRelay: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Resolves through requireView, so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding by viewBindings { FragmentEditUserProfileBinding.bind(requireView()) }

    private val presenter by moxyPresenter { component.presenter }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before anything the
        // base class does in onCreate.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setThrottledNavigationOnClickListener { presenter.onBackClicked() }
            inflateMenu(com.ixbevex.coreui.R.menu.menu_save)

            saveMenuItem = menu.findItem(com.ixbevex.coreui.R.id.menuSave).apply {
                // Starts disabled; showProfile enables it only when the presenter passes
                // needSaving = true.
                isEnabled = false

                setOnMenuItemClickListener {
                    // Any id other than the female button maps to MALE, including -1 when no
                    // button is checked.
                    val gender = when (binding.radioGroupGender.checkedRadioButtonId) {
                        R.id.radioButtonFemale -> Gender.FEMALE
                        else -> Gender.MALE
                    }
                    // Names are trimmed here, while the change stream sends raw text, so " Anna "
                    // is stored as "Anna" right before saving.
                    presenter.updateName(
                        binding.firstNameEditText.text.trim().toString(),
                        binding.lastNameEditText.text.trim().toString(),
                        gender
                    )
                    presenter.saveProfile()
                    true
                }
            }

        }

        binding.changePhoneBackgroundView.setThrottledClickListener {
            presenter.onChangePhoneClicked()
        }

        binding.changeEmailBackgroundView.setThrottledClickListener {
            presenter.onChangeEmailClicked()
        }

        binding.logoutTextView.setThrottledClickListener {
            presenter.onLogoutClicked()
        }

        binding.avatarImageView.setThrottledClickListener {
            // The avatar and the change-photo text open the same chooser with the same title.
            showAvatarChoice(getString(com.ixbevex.coreui.R.string.more_profile_update_profile_picture))
        }

        binding.changePhotoTextView.setThrottledClickListener {
            showAvatarChoice(getString(com.ixbevex.coreui.R.string.more_profile_update_profile_picture))
        }
    }

    override fun onBackPressed() {
        // System back follows the same presenter path as the toolbar navigation icon.
        presenter.onBackClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        isSubscribedOnDataChanged = false
    }

    override fun showProfile(profile: EditProfileView.Profile, needSaving: Boolean) {
        // The presenter sends the edited profile back on every change, so a field is only set
        // when it differs, which keeps the cursor and stops a change loop.
        if (binding.firstNameEditText.text.toString() != (profile.firstName ?: "")) {
            binding.firstNameEditText.text = profile.firstName ?: ""
        }
        if (binding.lastNameEditText.text.toString() != (profile.lastName ?: "")) {
            binding.lastNameEditText.text = profile.lastName ?: ""
        }
        // A null gender leaves the current radio selection untouched, and values other than MALE
        // and FEMALE are ignored.
        profile.gender?.let {
            when (it) {
                Gender.MALE -> binding.radioButtonMale.isChecked = true
                Gender.FEMALE -> binding.radioButtonFemale.isChecked = true
                else -> Unit
            }
        }
        // A missing phone number is formatted as an empty string rather than skipped.
        binding.changePhoneNameTextView.text = uiLocalizator.formatStable(profile.phoneNumber ?: "")
        binding.changeEmailNameTextView.text = profile.email
        binding.changeEmailNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (profile.emailVerified == true) {
                com.ixbevex.coreui.R.drawable.ic_email_verified
            } else {
                com.ixbevex.coreui.R.drawable.ic_attention
            },
            0, 0, 0
        )

        showAvatar(profile.avatarUri?.toString())
        saveMenuItem?.isEnabled = needSaving

        // The subscription starts after the fields are filled, so the first value the radio group
        // emits is the loaded gender, not the layout default.
        if (!isSubscribedOnDataChanged) {
            isSubscribedOnDataChanged = true
            subscribeOnDataChanged()
        }
    }

    private fun showAvatar(avatarUri: String?) {
        // Both null and "" count as no avatar, so the remove action is hidden for either.
        hasAvatar = !avatarUri.isNullOrEmpty()

        when {
            avatarUri.isNullOrEmpty() -> binding.avatarImageView.setImageResource(com.ixbevex.coreui.R.drawable.ic_circle_camera)
            else -> {
                Glide.with(this)
                    .load(avatarUri)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.avatarImageView)
            }
        }
        // The tag holds the displayed URI, or "" when none, and that same string is then pushed to
        // changeAvatarRelay.
        binding.avatarImageView.tag = avatarUri ?: ""

        changeAvatarRelay.onNext(binding.avatarImageView.tag as String)
    }

    private fun successSave() {
        // Disables Save, as showProfile does when needSaving is false.
        saveMenuItem?.isEnabled = false
    }

    override fun showProgress(isShow: Boolean) {
        // The dialog is found by tag, so repeated calls with the same flag do nothing; showNow
        // commits at once, so an immediate second call already finds it.
        val progress =
            childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment
        if (isShow && progress == null) {
            FullscreenProgressDialogFragment.create("").showNow(
                childFragmentManager,
                PROGRESS_DIALOG_TAG
            )
        } else if (!isShow && progress != null) {
            // Allowing state loss lets the dialog close even if the fragment's state has already
            // been saved.
            progress.dismissAllowingStateLoss()
        }
    }

    /**
     * isBlank treats "" and whitespace-only input alike: "  " shows the empty-name error and
     * returns false, while "Li" clears the error and returns true.
     */
    private fun checkFirstName(firstName: String): Boolean {
        return when {
            !firstName.isBlank() -> {
                binding.firstNameEditText.setError(null)
                true
            }

            else -> {
                binding.firstNameEditText.setError(
                    getString(com.ixbevex.coreui.R.string.more_profile_error_empty_name))
                false
            }
        }
    }

    private fun checkLastName(lastName: String): Boolean {
        return when {
            !lastName.isBlank() -> {
                binding.lastNameEditText.setError(null)
                true
            }

            else -> {
                binding.lastNameEditText.setError(
                    getString(com.ixbevex.coreui.R.string.more_profile_error_empty_name))
                false
            }
        }
    }

    /**
     * Camera and gallery are always offered; remove is added as a third action only when hasAvatar
     * is true, and each choice is dispatched by its tag.
     */
    private fun showAvatarChoice(title: String) {
        val actions = mutableListOf<ActionsBottomSheetDialog.Action>()
        with(requireContext()) {
            actions.add(
                ActionsBottomSheetDialog.Action(
                    icon = getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_photo_green),
                    title = getString(com.ixbevex.coreui.R.string.common_media_selector_take_photo),
                    tag = SELECT_CAMERA_TAG
                )
            )

            actions.add(
                ActionsBottomSheetDialog.Action(
                    icon = getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_library_blue),
                    title = getString(com.ixbevex.coreui.R.string.common_media_selector_choose_from_library),
                    tag = SELECT_GALLERY_TAG
                )
            )

            if (hasAvatar) {
                actions.add(
                    ActionsBottomSheetDialog.Action(
                        icon = getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_remove_red),
                        title = getString(com.ixbevex.coreui.R.string.more_profile_remove_photo),
                        titleColor = getCompatColor(com.ixbevex.coreui.R.color.carnation),
                        tag = REMOVE_AVATAR_TAG
                    )
                )
            }
        }

        ActionsBottomSheetDialog(requireContext(), actions, title) { action ->
            when (action.tag) {
                SELECT_CAMERA_TAG -> checkIfHasCameraPermission()
                SELECT_GALLERY_TAG -> checkIfHasGalleryPermission()
                REMOVE_AVATAR_TAG -> presenter.onRemoveAvatarClicked()
            }
        }.show()
    }

    private fun checkIfHasGalleryPermission() {
        // The rationale flag is read before the request and again after a denial; false both times
        // means the system will no longer prompt, so the settings dialog is shown. Example: a
        // first denial turns the second read true, so nothing is shown.
        val shouldShowRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(
                {
                    when {
                        it -> presenter.onGalleryPermissionGranted()
                        !shouldShowRationale
                            && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        -> showNoAccessToPermission(
                            com.ixbevex.coreui.R.string.common_error_photo_library_access_denied_description
                        )
                        else -> return@subscribe
                    }
                },
                {
                    // Errors from the permission stream go to the shared error handler rather than
                    // the log.
                    errorHandler.proceed(it)
                })
    }

    private fun checkIfHasCameraPermission() {
        // Same before-and-after rationale check as the gallery path, applied to the camera
        // permission.
        val shouldShowRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe({
                when {
                    it -> presenter.onCameraPermissionGranted()
                    !shouldShowRationale
                        && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    -> showNoAccessToPermission(
                        com.ixbevex.coreui.R.string.common_error_camera_access_denied_description
                    )
                    else -> return@subscribe
                }
            }, {
                errorHandler.proceed(it)
            })
    }

    private fun showNoAccessToPermission(@StringRes messageId: Int) {
        // The dialog cannot be dismissed by tapping outside; the user must choose settings, which
        // goes to the presenter, or cancel, which only closes it.
        AlertDialog.Builder(activity)
            .setTitle(com.ixbevex.coreui.R.string.common_alert_title)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(com.ixbevex.coreui.R.string.common_access_denied_go_to_settings) { _, _ ->
                presenter.onSettingsClicked()
            }
            .setNegativeButton(com.ixbevex.coreui.R.string.common_button_cancel, null)
            .show()
    }

    private fun subscribeOnDataChanged() {
        // Every edit goes to the presenter, which compares it with the loaded profile and answers
        // through showProfile whether Save is enabled. RxRadioGroup.checkedChanges emits the
        // current selection on subscribe.
        Observable.combineLatest(
            binding.firstNameEditText.textChangedObservable,
            binding.lastNameEditText.textChangedObservable,
            binding.radioGroupGender.checkedChanges()
        ) { firstNameValue, lastNameValue, genderValue ->
            checkFirstName(firstNameValue)
            // Validation here only sets or clears the field errors; the names are forwarded
            // whatever the result.
            checkLastName(lastNameValue)
            // Uses the same mapping as the Save handler, so an unchecked group (-1) also counts as
            // MALE.
            val gender = if (genderValue == R.id.radioButtonFemale) Gender.FEMALE else Gender.MALE
            Triple(firstNameValue, lastNameValue, gender)
        }
            .subscribe({ (firstName, lastName, gender) -> presenter.updateName(firstName, lastName, gender) }, {
                // Stream errors are only logged, and after an error no further edits reach the
                // presenter for this view.
                Timber.e(it)
            })
            .connect()
    }

    /**
     * Adds the subscription to compositeDisposable so onDestroyView cancels it together with the
     * view.
     */
    private fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    companion object {
        /**
         * Tag used by showProgress to find an existing progress dialog in the child fragment
         * manager.
         */
        private const val PROGRESS_DIALOG_TAG = "edit_profile_progress_dialog_tag"
        /**
         * Tags that tell the avatar bottom sheet actions apart in showAvatarChoice's callback.
         */
        private const val SELECT_CAMERA_TAG = "select_camera_tag"
        private const val SELECT_GALLERY_TAG = "select_gallery_tag"
        private const val REMOVE_AVATAR_TAG = "remove_avatar_tag"

        /**
         * Takes no arguments; the component's dependencies come from the parent fragment or
         * activity when the component is created.
         */
        fun create() = EditProfileFragment()
    }
}
