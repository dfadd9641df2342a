/*
 * Runs the change-email screen: the user edits an address, and saving sends a verification email
 * through the presenter. A Dagger component kept in this fragment's ViewModelStore injects fields
 * and supplies the Moxy presenter, which drives the screen through the ChangeEmailView callbacks.
 * The edit text's tag holds the baseline email, set by the first showEmail call and again on each
 * save. Every text change is compared with that baseline to choose between the pending-change
 * state and the not-verified state. Text-change subscriptions live in a CompositeDisposable that
 * is cleared when the view is destroyed.
 */
package app.changeemail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.card.getColorCompat
import app.card.getStringFormatted
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coredi.ComponentOwner
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.more.R
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature
import com.ixbevex.more.ui.changeemail.DaggerChangeEmailFeature_Component
import com.ixbevex.more.presentation.changeemail.ChangeEmailPresenter
import com.ixbevex.more.databinding.FragmentChangeEmailBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.time.Duration
import javax.inject.Inject
import timber.log.Timber
import moxy.ktx.moxyPresenter
import com.ixbevex.more.presentation.changeemail.ChangeEmailView

class ChangeEmailFragment : BaseFragment(), ChangeEmailView {

	/**
	 * Held in this fragment's viewModelStore, so the factory runs only when the store has no
	 * component yet and later lookups return the same instance; the cast to VM requires the
	 * component type to be a ViewModel.
	 */
	private val component: ChangeEmailFeature.Component by createViewModelLazy(
		ChangeEmailFeature.Component::class,
		{ viewModelStore },
		factoryProducer = {
			object : ViewModelProvider.Factory {
				@Suppress("UNCHECKED_CAST")
				override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
					// The parent component comes from the parent fragment first, then from the activity.
					return DaggerChangeEmailFeature_Component.factory().create(
						(parentFragment as? ComponentOwner)?.component as? ChangeEmailFeature.Dependencies
							?: (activity as? ComponentOwner)?.component as? ChangeEmailFeature.Dependencies
							?: throw Exception("ParentComponent not provided for " + this@ChangeEmailFragment.javaClass.name)
					) as VM
				}
			}
		}
	)

	/**
	 * The presenter instance comes from the component, so the first presenter lookup also builds
	 * the component.
	 */
	private val presenter: ChangeEmailPresenter by moxyPresenter { component.presenter }

	@Inject
	lateinit var uiLocalizator: UiLocalizator

	@Inject
	lateinit var emailValidator: EmailValidator

	override val layoutRes = R.layout.fragment_change_email

	private val binding by viewBindings { FragmentChangeEmailBinding.bind(requireView()) }

	private var confirmItem: MenuItem? = null

	private val disposables = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so uiLocalizator and emailValidator are set before
		// the base class's onCreate runs; reading component here builds it, which throws if
		// neither the parent fragment nor the activity provides the dependencies.
		component.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// clear rather than dispose keeps the composite usable, so subscriptions added when the
		// view is recreated are not disposed immediately.
		disposables.clear()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			toolbar.setOnBackClick {
				root.hideKeyboard()
			}
			toolbar.inflateMenu(R.menu.menu_save)
			// Save starts disabled; only renderEmail and setSaveButtonEnabled enable it later.
			confirmItem = toolbar.menu.findItem(R.id.menuSave).apply { isEnabled = false }

			toolbar.setDebouncedMenuItemClick {
				emailEditText.hideKeyboard()
				// Storing the submitted text as the tag makes it the new baseline, so renderEmail
				// treats it as the current email afterwards.
				emailEditText.tag = emailEditText.text
				presenter.sendVerificationEmail(emailEditText.text)
				true
			}
			resendVerificationEmailTextView.setDebouncedClickListener { presenter.onConfirmClick() }

			// The first emission is dropped; each later change is trimmed and rendered, and stream
			// errors go to ErrorLogger instead of RxJava's missing-handler error.
			emailEditText.textChangedObservable.skip(1)
				.subscribe({ renderEmail(it.trim()) }, ErrorLogger)
				.disposeOnDestroy()
		}
	}

	override fun onBackPressed() {
		presenter.onBackClick()
	}

	override fun setResendButtonEnabled(enabled: Boolean) {
		binding.resendVerificationEmailTextView.isEnabled = enabled
	}

	/**
	 * Also called by renderEmail with false when the field returns to the baseline, which restores
	 * the not-verified icon and description.
	 */
	override fun showEmailNotVerified(withMessage: Boolean) {
		with(binding) {
			descriptionConstraintHelper.isVisible = true
			emailEditText.setCompoundDrawablesRelative(0, 0, DrawableIds.NOT_VERIFIED_ICON, 0, ColorIds.NOT_VERIFIED_TINT)
			descriptionIcon.setImageResource(DrawableIds.NOT_VERIFIED_DESCRIPTION_ICON)
			// When withMessage is true (a verification link was requested), the text tells that the
			// link was sent; the icons still mark the email as not verified.
			descriptionTextView.text = if (withMessage) {
				getString(ResourceIds.EMAIL_VERIFIED_TEXT)
			} else {
				getString(ResourceIds.EMAIL_NOT_VERIFIED_TEXT)
			}
			resendVerificationEmailTextView.text = getText(ResourceIds.RESEND_CODE)
		}
	}

	override fun setSaveButtonEnabled(enabled: Boolean) {
		confirmItem?.isEnabled = enabled
	}

	/**
	 * Marks the field verified and hides the description block; the resend view's visibility stays
	 * as renderEmail last set it.
	 */
	override fun showEmailVerified() {
		with(binding) {
			emailEditText.setCompoundDrawablesRelative(0, 0, DrawableIds.VERIFIED_ICON, 0, ColorIds.VERIFIED_TINT)
			descriptionConstraintHelper.isVisible = false
		}
	}

	override fun showResendCode() {
		with(binding.resendVerificationEmailTextView) {
			isEnabled = true
			text = getText(ResourceIds.RESEND_CODE)
			setTextColor(requireContext().getColorCompat(ColorIds.RESEND_ENABLED_TEXT))
		}
	}

	override fun showEmail(email: String) {
		with(binding.emailEditText) {
			// Only the first email shown sets the baseline; later calls replace the text but keep
			// the tag, which a save overwrites.
			if (tag == null) {
				tag = email
			}
			text = email
		}
	}

	/**
	 * Disables resend and shows the remaining time formatted by uiLocalizator; showResendCode
	 * restores the enabled state, label and color.
	 */
	override fun updateTimer(duration: Duration) {
		with(binding.resendVerificationEmailTextView) {
			isEnabled = false
			text = getStringFormatted(
				ResourceIds.RESEND_TIMER_FORMAT,
				uiLocalizator.formatDuration(duration)
			)
			setTextColor(requireContext().getColorCompat(ColorIds.RESEND_DISABLED_TEXT))
		}
	}

	private fun FragmentChangeEmailBinding.renderEmail(email: String) {
		val isCurrentEmail = emailEditText.tag == email
		if (!isCurrentEmail) {
			emailEditText.setCompoundDrawablesRelative(0, 0, 0, 0)
			descriptionConstraintHelper.isVisible = true
			descriptionIcon.setImageResource(DrawableIds.CHANGED_EMAIL_DESCRIPTION_ICON)
			// The description names the baseline email held in the tag, the one that stays until
			// the new address is confirmed; none is named while the tag is still null.
			descriptionTextView.text = getString(ResourceIds.EMAIL_VERIFICATION_DESCRIPTION)
				.createSpannableFromVariables(
					requireContext(),
					StringVariable("{email}", emailEditText.tag as? String ?: "", textAppearance = R.style.ChangeEmailBoldText)
				)
		} else {
			showEmailNotVerified(false)
		}
		// Because && short-circuits, validateEmail runs only when the email differs, so the error
		// message is left untouched while the baseline is shown.
		confirmItem?.isEnabled = !isCurrentEmail && email.validateEmail()
		resendVerificationEmailTextView.isVisible = isCurrentEmail
	}

	/**
	 * Besides returning the check result, this sets or clears the field's error message.
	 */
	private fun String.validateEmail(): Boolean =
		if (emailValidator.isCorrectEmail(this)) {
			binding.emailEditText.setError(null)
			true
		} else {
			binding.emailEditText.setError(getString(ResourceIds.INVALID_EMAIL_ERROR))
			false
		}

	private fun Disposable.disposeOnDestroy() {
		disposables.add(this)
	}

	/**
	 * Used as the onError handler so that a failing text stream is logged.
	 */
	private object ErrorLogger : Consumer<Throwable> {
		override fun accept(error: Throwable) {
			Timber.e(error)
		}
	}

	companion object {
		fun create() = ChangeEmailFragment()
	}
}
