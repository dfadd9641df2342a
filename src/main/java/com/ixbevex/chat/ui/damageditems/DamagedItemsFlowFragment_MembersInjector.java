/*
 * Gives a DamagedItemsFlowFragment its coordinator, uiLocalizator and damagedPhotosStateModel, a
 * StateModel holding a list of strings. The Providers are captured at construction and read only
 * during injectMembers. Each result is assigned by a static method that sets the fragment field
 * directly. Unlike the chat injectors, the coordinator is injected first here, though no field is
 * read between the assignments.
 */
package com.ixbevex.chat.ui.damageditems;

import com.ixbevex.chat.DamagedItemsFeature;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DamagedItemsFlowFragment_MembersInjector implements MembersInjector<DamagedItemsFlowFragment> {
  private final Provider<FeatureCoordinator<DamagedItemsFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  /**
   * Provider of the photo-list state model. Whether injected fragments share one model depends on
   * how its binding is scoped.
   */
  private final Provider<StateModel<List<String>>> damagedPhotosStateModelProvider;

  public DamagedItemsFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<DamagedItemsFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<StateModel<List<String>>> damagedPhotosStateModelProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.damagedPhotosStateModelProvider = damagedPhotosStateModelProvider;
  }

  /**
   * Equivalent to the constructor, returning only the MembersInjector interface.
   */
  public static MembersInjector<DamagedItemsFlowFragment> create(
      Provider<FeatureCoordinator<DamagedItemsFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<StateModel<List<String>>> damagedPhotosStateModelProvider) {
    return new DamagedItemsFlowFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider, damagedPhotosStateModelProvider);
  }

  @Override
  public void injectMembers(DamagedItemsFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectDamagedPhotosStateModel(instance, damagedPhotosStateModelProvider.get());
  }

  public static void injectCoordinator(DamagedItemsFlowFragment instance,
      FeatureCoordinator<DamagedItemsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(DamagedItemsFlowFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * Replaces the fragment's state model reference outright; nothing from a previously assigned
   * model is carried over.
   */
  public static void injectDamagedPhotosStateModel(DamagedItemsFlowFragment instance,
      StateModel<List<String>> damagedPhotosStateModel) {
    instance.damagedPhotosStateModel = damagedPhotosStateModel;
  }
}
