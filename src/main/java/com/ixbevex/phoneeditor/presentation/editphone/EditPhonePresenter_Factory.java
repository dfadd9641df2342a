/*
 * Supplies EditPhonePresenter instances to the injection graph from eight providers held in final
 * fields. get() resolves every provider at call time and hands the results to newInstance, which
 * calls the presenter constructor with the same parameter order; create only wraps the
 * constructor. Two of the providers yield ObservableValue holders, one for the selected
 * CountryCode and one for an optional VerificationCode, so the presenter receives both values as
 * observable holders.
 */
package com.ixbevex.phoneeditor.presentation.editphone;

import com.ixbevex.core.model.data.phone.PhoneInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreentity.entity.auth.VerificationCode;
import com.ixbevex.coreentity.entity.country.CountryCode;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.phoneeditor.EditPhoneFeature;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

public final class EditPhonePresenter_Factory implements Factory<EditPhonePresenter> {
  private final Provider<CountryEnvironmentInteractor> countryEnvironmentInteractorProvider;

  private final Provider<PhoneInteractor> phoneInteractorProvider;

  /**
   * Differs from the verification-code holder only in its type argument; mixing up the two does
   * not compile because the generic types differ.
   */
  private final Provider<ObservableValue<CountryCode>> countryStateModelProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Wrapped in Optional, so an absent verification code is a value of the holder,
   * Optional.empty(), rather than a missing holder.
   */
  private final Provider<ObservableValue<Optional<VerificationCode>>> verificationCodeObservableValueProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  private final Provider<FeatureCoordinator<EditPhoneFeature.Action>> coordinatorProvider;

  public EditPhonePresenter_Factory(
      Provider<CountryEnvironmentInteractor> countryEnvironmentInteractorProvider,
      Provider<PhoneInteractor> phoneInteractorProvider,
      Provider<ObservableValue<CountryCode>> countryStateModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ObservableValue<Optional<VerificationCode>>> verificationCodeObservableValueProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<EditPhoneFeature.Action>> coordinatorProvider) {
    this.countryEnvironmentInteractorProvider = countryEnvironmentInteractorProvider;
    this.phoneInteractorProvider = phoneInteractorProvider;
    this.countryStateModelProvider = countryStateModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.verificationCodeObservableValueProvider = verificationCodeObservableValueProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public EditPhonePresenter get() {
    // Each of the eight providers is asked for a value on every call, left to right, so two
    // presenters share an object only if that provider's binding returns the same one; a provider
    // that throws stops construction before the presenter exists.
    return newInstance(countryEnvironmentInteractorProvider.get(), phoneInteractorProvider.get(), countryStateModelProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), verificationCodeObservableValueProvider.get(), phoneFormatterProvider.get(), coordinatorProvider.get());
  }

  public static EditPhonePresenter_Factory create(
      Provider<CountryEnvironmentInteractor> countryEnvironmentInteractorProvider,
      Provider<PhoneInteractor> phoneInteractorProvider,
      Provider<ObservableValue<CountryCode>> countryStateModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ObservableValue<Optional<VerificationCode>>> verificationCodeObservableValueProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<EditPhoneFeature.Action>> coordinatorProvider) {
    // Only stores the providers; nothing is resolved until get() runs, so creating the factory
    // builds no dependency.
    return new EditPhonePresenter_Factory(countryEnvironmentInteractorProvider, phoneInteractorProvider, countryStateModelProvider, resourceManagerProvider, errorHandlerProvider, verificationCodeObservableValueProvider, phoneFormatterProvider, coordinatorProvider);
  }

  public static EditPhonePresenter newInstance(
      CountryEnvironmentInteractor countryEnvironmentInteractor, PhoneInteractor phoneInteractor,
      ObservableValue<CountryCode> countryStateModel, ResourceManager resourceManager,
      ErrorHandler errorHandler,
      ObservableValue<Optional<VerificationCode>> verificationCodeObservableValue,
      PhoneFormatter phoneFormatter,
      FeatureCoordinator<EditPhoneFeature.Action> coordinator) {
    // Parameters pass straight through in the order the EditPhonePresenter constructor expects;
    // when a dependency is added, this list, create, get and the constructor must change together.
    return new EditPhonePresenter(countryEnvironmentInteractor, phoneInteractor, countryStateModel, resourceManager, errorHandler, verificationCodeObservableValue, phoneFormatter, coordinator);
  }
}
