/*
 * Assembles the select-contact flow's object graph from an external Dependencies object. Service
 * getters forward to Dependencies and throw NullPointerException when it returns null. Three
 * coordinator getters, for the permission-denied, allow-contact and contact-list features, each
 * call their module factory's static method with one memoized Cicerone, so all three navigate
 * through the same instance. Injecting the flow fragment sets only its coordinator, which comes
 * from Dependencies rather than from the module. Instances come from factory().create(), which
 * supplies a new coordinator module.
 */
package com.ixbevex.courier.ui.selectcontact;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSelectContactFeature_Component extends SelectContactFeature.Component {
  private final DaggerSelectContactFeature_Component component = this;

  /**
   * Assigned by initialize. The three coordinator getters and getCicerone all read it.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final SelectContactFeatureCoordinatorModule selectContactFeatureCoordinatorModule;

  private final SelectContactFeature.Dependencies dependencies;

  private DaggerSelectContactFeature_Component(
      SelectContactFeatureCoordinatorModule selectContactFeatureCoordinatorModuleParam,
      SelectContactFeature.Dependencies dependenciesParam) {
    this.selectContactFeatureCoordinatorModule = selectContactFeatureCoordinatorModuleParam;
    this.dependencies = dependenciesParam;
    // Runs last, so the provider is set before any coordinator getter calls get() on it.
    initialize(selectContactFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static SelectContactFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SelectContactFeatureCoordinatorModule selectContactFeatureCoordinatorModuleParam,
      final SelectContactFeature.Dependencies dependenciesParam) {
    // DoubleCheck builds the Cicerone on first request and then returns the same instance for the
    // life of this component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectContactFeatureCoordinatorModuleParam));
  }

  @Override
  public void inject(SelectContactFlowFragment selectContactFlowFragment) {
    injectSelectContactFlowFragment(selectContactFlowFragment);
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> getPermissionDeniedCoordinator() {
    // Calls the module again on every request, passing the shared Cicerone each time. This
    // component caches no coordinator.
    return SelectContactFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory.providePermissionDeniedFeatureCoordinator(selectContactFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> getAllowContactCoordinator() {
    // Like the permission-denied coordinator, this one is rebuilt through the module on each call
    // and receives the same shared Cicerone.
    return SelectContactFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory.provideAllowContactFeatureCoordinator(selectContactFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<ContactListFeature.Action> getCourierContactListCoordinator() {
    return SelectContactFeatureCoordinatorModule_ProvideContactListFeatureCoordinatorFactory.provideContactListFeatureCoordinator(selectContactFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  private SelectContactFlowFragment injectSelectContactFlowFragment(
      SelectContactFlowFragment instance) {
    // The flow fragment's coordinator comes from Dependencies, unlike the three child
    // coordinators, which the local module builds. A null value throws before the field is
    // written.
    SelectContactFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSelectContactFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements SelectContactFeature.Component.Factory {
    @Override
    public SelectContactFeature.Component create(SelectContactFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // Each component gets a new module instance and therefore its own memoized Cicerone.
      return new DaggerSelectContactFeature_Component(new SelectContactFeatureCoordinatorModule(), dependencies);
    }
  }
}
