/*
 * Shows and edits the user's profile. The presenter pushes a user into showProfile, which fills
 * names, gender, phone, email and avatar and sets whether Save is enabled. observeFormInputs
 * combines later edits of both names and gender and forwards them to presenter.updateName. Taps on
 * Save, phone, email, logout and the avatar go to the presenter; the avatar first opens an action
 * sheet, and its camera entry first requests permission. The view model is built from a parent
 * fragment's or the activity's component and must inject this fragment in onCreate before
 * super.onCreate runs.
 */
package app.editprofile

import android.Manifest
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.editprofile.EditProfileEntry.EditProfileDependencies
import app.editprofile.EditProfileEntry.EditProfileViewModel
import com.ixbevex.coreentity.entity.user.Gender
import app.navigation.toRoute
import app.route.AppScreen
import app.text.TextValidator
import app.ui.ActionBottomSheet
import app.ui.ActionItem
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.ProgressDialogFragment
import app.card.PermissionsResult
import com.ixbevex.coreui.utils.extensions.getColorOrNull
import app.card.getTintedDrawable
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionsResult
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentEditUserProfileBinding
import com.ixbevex.more.presentation.editprofile.EditProfilePresenter
import com.ixbevex.more.presentation.editprofile.EditProfileView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import timber.log.Timber
import app.menus.R as MenuR
import app.resources.R as CoreR

class EditProfileFragment : BaseFragment(), EditProfileView {

    /**
     * Moxy calls this factory to get the presenter from the view-model component built in
     * buildComponent.
     */
    private val presenter by moxyPresenter { component.getPresenter() }

    /**
     * Uses requireView, so it must not be read before onViewCreated or after the view is
     * destroyed.
     */
    private val binding by viewBoundValue { FragmentEditUserProfileBinding.bind(requireView()) }
    /**
     * Created lazily on first access, which is component.inject in onCreate; buildComponent runs
     * then and throws if no host component is found.
     */
    private val viewModel: EditProfileViewModel by viewModels { viewModelFactoryOf { buildComponent() } }
    override val layoutRes: Int = R.layout.fragment_edit_user_profile

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var profileValidator: TextValidator

    @Inject
    lateinit var dateFormatter: ErrorHandler

    private val component
        get() = viewModel
    /**
     * Any checked id other than the female button, including -1 when nothing is checked, maps to
     * MALE.
     */
    private val selectedGender: Gender
        get() = if (binding.radioGroupGender.checkedRadioButtonId == R.id.radioButtonFemale)
            Gender.FEMALE else Gender.MALE
    /**
     * Looked up on each access; it exists only after onViewCreated inflates menu_save into the
     * toolbar.
     */
    private val saveMenuItem: MenuItem
        get() = binding.toolbar.menu.findItem(MenuR.id.action_save)
    /**
     * Holds the observeFormInputs subscription and is disposed in onDestroyView.
     */
    private var disposable: Disposable? = null
    /**
     * Set by showAvatar and read by showAvatarPicker to decide whether the remove entry is
     * offered.
     */
    private var hasAvatar = false

    /**
     * Created with the fragment; requestCameraPermission launches it and onPermissionResult
     * receives the outcome.
     */
    private val permissionLauncher = registerForPermissionsResult(::onPermissionResult)

    /**
     * A granted camera permission calls presenter.openEditBirthday. A denial for which
     * shouldShowRequestPermissionRationale is false shows the settings dialog. Any other result
     * does nothing.
     */
    private fun onPermissionResult(result: PermissionsResult) {
        when {
            result.isGranted(Manifest.permission.CAMERA) -> presenter.openEditBirthday()
            !ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.CAMERA
            ) -> showErrorDialog(CoreR.string.camera_permission_message)
        }
    }

    /**
     * Adds entries in the order camera, gallery and, only when hasAvatar is true, a red-tinted
     * remove entry; the chosen entry's tag selects the action.
     */
    private fun showAvatarPicker(title: String) {
        val ctx = requireContext()
        val items = ArrayList<ActionItem>()
        items.add(
            ActionItem(
                ctx.getTintedDrawable(CoreR.drawable.ic_camera),
                getString(CoreR.string.take_photo),
                tag = SELECT_CAMERA_TAG,
            )
        )
        items.add(
            ActionItem(
                ctx.getTintedDrawable(CoreR.drawable.ic_gallery),
                getString(CoreR.string.choose_from_gallery),
                tag = SELECT_GALLERY_TAG
            )
        )
        if (hasAvatar) {
            items.add(
                ActionItem(
                    ctx.getTintedDrawable(CoreR.drawable.ic_delete),
                    getString(CoreR.string.remove_photo),
                    tag = REMOVE_AVATAR_TAG,
                    iconColor = ctx.getColorOrNull(CoreR.color.red)
                )
            )
        }
        ActionBottomSheet(ctx, items, title) { item ->
            when (item.tag) {
                // The camera entry goes through the permission launcher first, while gallery and
                // removal call the presenter directly.
                SELECT_CAMERA_TAG -> requestCameraPermission()
                SELECT_GALLERY_TAG -> presenter.openEditGender()
                REMOVE_AVATAR_TAG -> presenter.clearAvatar()
            }
        }.show()
    }

    /**
     * Not cancelable, so the user must press a button: the positive one calls
     * presenter.openEditStatus and the negative one only closes the dialog.
     */
    private fun showErrorDialog(@StringRes errorMessageId: Int) {
        AlertDialog.Builder(activity)
            .setTitle(CoreR.string.permission_title)
            .setMessage(errorMessageId)
            .setCancelable(false)
            .setPositiveButton(CoreR.string.open_settings) { _, _ -> presenter.openEditStatus() }
            .setNegativeButton(CoreR.string.cancel, null)
            .show()
    }

    /**
     * skip(1) drops each text stream's first emission and skipInitialValue drops the radio group's
     * current state. combineLatest then emits only after all three streams have sent a later
     * value. If gender is never changed, nothing reaches updateName. After that, any single change
     * resends the latest values of the other two.
     */
    private fun observeFormInputs() {
        val firstNameInput = binding.firstNameInput.getTextChangedObservable()
            .skip(1)
            .distinctUntilChanged()

        val lastNameInput = binding.lastNameInput.getTextChangedObservable()
            .skip(1)
            .distinctUntilChanged()

        val genderInput = binding.radioGroupGender
            .checkedChanges()
            .skipInitialValue()
            .distinctUntilChanged()
            .map { selectedGender }

        disposable = Observable
            .combineLatest(
                firstNameInput,
                lastNameInput,
                genderInput
            ) { firstName, lastName, gender -> Triple(firstName, lastName, gender) }
            .subscribe({
                presenter.updateName(
                    name = it.first,
                    surname = it.second,
                    gender = it.third
                )
            }) {
                // The error is only logged; it ends the subscription, so no further edits are
                // forwarded until the view is recreated.
                Timber.e(it)
            }
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Checks with profileValidator.isNotBlank, then sets or clears the error on the first-name
     * field; showProfile ignores the returned value.
     */
    private fun validateName(name: String): Boolean {
        return if (profileValidator.isNotBlank(name)) {
            binding.firstNameInput.error = null
            true
        } else {
            binding.firstNameInput.error = getString(CoreR.string.invalid_field)
            false
        }
    }

    /**
     * Checks the given surname with profileValidator.hasContent, then sets or clears the error on
     * the last-name field; showProfile passes lastName here.
     */
    private fun validateEmail(surname: String): Boolean {
        return if (profileValidator.hasContent(surname)) {
            binding.lastNameInput.error = null
            true
        } else {
            binding.lastNameInput.error = getString(CoreR.string.invalid_field)
            false
        }
    }

    // The parent fragment's component is preferred over the activity's one.
    private fun buildComponent(): EditProfileViewModel {
        // A provider whose component is not EditProfileDependencies is skipped, and the exception
        // is thrown only when neither the parent fragment nor the activity qualifies.
        return DaggerEditProfileComponent.factory()
            .create(
                (parentFragment as? ComponentProvider)?.component as? EditProfileDependencies
                    ?: (activity as? ComponentProvider)?.component as? EditProfileDependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    /**
     * Null names are shown as empty text, and a gender other than MALE or FEMALE leaves the radio
     * group unchanged. The email gets the green verified icon only when emailVerified is true;
     * false or null gives the gray one. It then validates both names, loads the avatar and sets
     * Save from enabled.
     */
    override fun showProfile(user: EditProfileView.User, enabled: Boolean) {
        var firstName = user.firstName.orEmpty()
        var lastName = user.lastName.orEmpty()
        binding.apply {
            firstNameInput.setText(firstName)
            lastNameInput.setText(lastName)
            when (user.gender) {
                Gender.MALE -> radioButtonMale.isChecked = true
                Gender.FEMALE -> radioButtonFemale.isChecked = true
                else -> {}
            }
            phoneTextView.setText(uiLocalizator.trimSequence(user.phoneNumber.orEmpty()))
            emailTextView.text = user.email
            val (iconRes, colorRes) = if (user.emailVerified == true)
                CoreR.drawable.ic_verified to CoreR.color.green else CoreR.drawable.ic_unverified to CoreR.color.gray
            emailTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                requireContext().getTintedDrawable(iconRes, colorRes), null, null, null
            )
        }
        validateName(firstName)
        validateEmail(lastName)
        showAvatar(user.avatarUri)
        saveMenuItem.isEnabled = enabled
    }

    /**
     * A non-null uri is loaded with Glide and circle-cropped. A null uri shows the placeholder and
     * clears hasAvatar, which hides the remove entry the next time the picker opens.
     */
    private fun showAvatar(uri: Uri?) {
        hasAvatar = uri != null
        binding.apply {
            uri?.let {
                Glide.with(this@EditProfileFragment)
                    .load(it)
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarImageView)
            } ?: avatarImageView.setImageResource(CoreR.drawable.ic_avatar_placeholder)
        }
    }

    /**
     * The tag lookup keeps repeated show calls from stacking dialogs and makes hide calls do
     * nothing when no dialog exists. showNow adds the dialog at once, so the next lookup finds it.
     * dismissAllowingStateLoss still closes it after state is saved.
     */
    override fun showProgress(show: Boolean) {
        val tag = "edit_profile_progress_dialog_tag"
        val dialog =
            childFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
        when {
            show && dialog == null -> ProgressDialogFragment.newInstance("")
                .showNow(childFragmentManager, tag)

            !show && dialog != null -> dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Back presses are handed to presenter.openEditName.
     */
    override fun onBackPressed() {
        presenter.openEditName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Disposes the form subscription with the view, since its streams come from the old bindings;
     * onViewCreated subscribes again for a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setOnBackClick()
            toolbar.inflateMenu(MenuR.menu.menu_save)
            // Save stays disabled until showProfile passes enabled.
            saveMenuItem.isEnabled = false
            saveMenuItem.setOnMenuItemClickListener {
                presenter.saveProfile()
                true
            }
            changePhoneBackgroundView.setDebouncedClickListener { presenter.openEditPhone() }
            changeEmailBackgroundView.setDebouncedClickListener { presenter.openEditEmail() }
            logoutTextView.setDebouncedClickListener { presenter.logout() }
            avatarImageView.setDebouncedClickListener {
                showAvatarPicker(getString(CoreR.string.change_photo))
            }
            changePhotoTextView.setDebouncedClickListener {
                showAvatarPicker(getString(CoreR.string.change_photo))
            }
        }
        observeFormInputs()
    }

    /**
     * Reports the USER_SETTINGS route for this screen.
     */
    override suspend fun getScreenRoute() = toRoute(AppScreen.USER_SETTINGS)

    /**
     * These tags link each sheet entry in showAvatarPicker to its handler, so they must stay
     * distinct.
     */
    companion object {
        const val SELECT_CAMERA_TAG = "select_camera_tag"
        const val SELECT_GALLERY_TAG = "select_gallery_tag"
        const val REMOVE_AVATAR_TAG = "remove_avatar_tag"

        fun create(): EditProfileFragment = EditProfileFragment()
    }
}
