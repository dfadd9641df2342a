/*
 * Sets the UI localizer and the email validator on a ChangeEmailFragment from the app.changeemail
 * package. injectMembers takes one value from each provider per call, localizer first, and passes
 * it to a static setter. DaggerChangeEmailFeature_Component instead calls those setters directly
 * with values taken from its Dependencies. Because the fragment sits in another package, the
 * fields these setters assign must be public.
 */
package com.ixbevex.more.ui.changeemail;

import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.changeemail.ChangeEmailFragment;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  public ChangeEmailFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new ChangeEmailFragment_MembersInjector(uiLocalizatorProvider, emailValidatorProvider);
  }

  @Override
  public void injectMembers( ChangeEmailFragment instance) {
    // If the localizer provider throws, the validator is never requested and neither field is set.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
  }

  public static void injectUiLocalizator( ChangeEmailFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectEmailValidator( ChangeEmailFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }
}
