/*
 * Builds the object graph for the friend-selection flow. Six getters forward values from the
 * caller-supplied Dependencies after a null check. Three coordinator getters build
 * FeatureCoordinators from SelectDeliveryFriendFlowFeatureCoordinatorModule around one
 * Cicerone<HostRouter>, memoized per component. Every name and type that the friend-selection
 * component reads from its own Dependencies, including getSelectDeliveryFriendCoordinator, appears
 * among this class's getters. inject fills the flow fragment's coordinator, localizer and session
 * interactor from Dependencies, not from the local module.
 */
package com.ixbevex.delivery;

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
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFlowFragment;
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFlowFragment_MembersInjector;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSelectDeliveryFriendFlowFeature_Component extends SelectDeliveryFriendFlowFeature.Component {
  private final DaggerSelectDeliveryFriendFlowFeature_Component component = this;

  private final SelectDeliveryFriendFlowFeature.Dependencies dependencies;

  /**
   * Created once per component in Factory.create and passed to each coordinator provide method
   * along with the shared Cicerone.
   */
  private final SelectDeliveryFriendFlowFeatureCoordinatorModule selectDeliveryFriendFlowFeatureCoordinatorModule;

  /**
   * Assigned in initialize rather than at declaration, so it is null until the constructor reaches
   * that call; every coordinator getter and getCicerone depend on it.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerSelectDeliveryFriendFlowFeature_Component(
      SelectDeliveryFriendFlowFeatureCoordinatorModule selectDeliveryFriendFlowFeatureCoordinatorModuleParam,
      SelectDeliveryFriendFlowFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.selectDeliveryFriendFlowFeatureCoordinatorModule = selectDeliveryFriendFlowFeatureCoordinatorModuleParam;
    initialize(selectDeliveryFriendFlowFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static SelectDeliveryFriendFlowFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final SelectDeliveryFriendFlowFeatureCoordinatorModule selectDeliveryFriendFlowFeatureCoordinatorModuleParam,
      final SelectDeliveryFriendFlowFeature.Dependencies dependenciesParam) {
    // DoubleCheck memoizes the Cicerone factory, so the first get() creates the instance and all
    // later calls, from any of the three coordinator getters or getCicerone, receive that same
    // object.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectDeliveryFriendFlowFeatureCoordinatorModuleParam));
  }

  @Override
  public ContactInteractor getContactInteractor() {
    // Forwarded on every call with no caching; NullPointerException is thrown if the parent
    // returns null.
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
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
  public FeatureCoordinator<SelectDeliveryFriendFeature.Action> getSelectDeliveryFriendCoordinator(
      ) {
    // Built locally from the module and the shared Cicerone, not forwarded; the flow fragment's
    // own coordinator is read from getSelectDeliveryFriendFlowFeatureCoordinator on Dependencies,
    // so the two are separate objects.
    return SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideSelectDeliveryFriendFeatureCoordinatorFactory.provideSelectDeliveryFriendFeatureCoordinator(selectDeliveryFriendFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> getAllowContactCoordinator() {
    // Uses the same Cicerone as the friend-selection coordinator, with the module's provide method
    // called again on each invocation.
    return SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory.provideAllowContactFeatureCoordinator(selectDeliveryFriendFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> getPermissionDeniedCoordinator() {
    // The third coordinator on the shared Cicerone; this method applies no null check or caching
    // of its own.
    return SelectDeliveryFriendFlowFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory.providePermissionDeniedFeatureCoordinator(selectDeliveryFriendFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance directly, so it is the same object the three coordinators were
    // built with.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SelectDeliveryFriendFlowFragment fragment) {
    injectSelectDeliveryFriendFlowFragment(fragment);
  }

  private SelectDeliveryFriendFlowFragment injectSelectDeliveryFriendFlowFragment(
      SelectDeliveryFriendFlowFragment instance) {
    // Fields are set in this order, and a null from the parent throws before the remaining fields
    // are set; the coordinator comes from Dependencies, not from the local module.
    SelectDeliveryFriendFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSelectDeliveryFriendFlowFeatureCoordinator()));
    SelectDeliveryFriendFlowFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SelectDeliveryFriendFlowFragment_MembersInjector.injectSessionInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()));
    return instance;
  }

  private static final class Factory implements SelectDeliveryFriendFlowFeature.Component.Factory {
    @Override
    public SelectDeliveryFriendFlowFeature.Component create(
        SelectDeliveryFriendFlowFeature.Dependencies dependencies) {
      // A null Dependencies throws NullPointerException here, before the module or component is
      // created.
      Preconditions.checkNotNull(dependencies);
      // Each create pairs a fresh module with the caller's Dependencies, so separate components
      // never share a Cicerone.
      return new DaggerSelectDeliveryFriendFlowFeature_Component(new SelectDeliveryFriendFlowFeatureCoordinatorModule(), dependencies);
    }
  }
}
