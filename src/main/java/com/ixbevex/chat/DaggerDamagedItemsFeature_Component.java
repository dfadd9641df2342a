/*
 * Builds the dependency graph for the damaged-items flow. The caller passes a DamagedItemsContent
 * and a Dependencies object to factory().create, and most lookups are forwarded to Dependencies
 * with a null check. Two values are held per component through DoubleCheck providers: the
 * photo-list state model and the Cicerone. The flow fragment and getDamagedPhotosStateModel
 * receive the same state model, so the list is shared between them. The picker and media-picker
 * coordinators are built by the coordinator module around that one Cicerone.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.entity.damaged.DamagedItemsContent;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.damageditems.DamagedItemsFlowFragment;
import com.ixbevex.chat.ui.damageditems.DamagedItemsFlowFragment_MembersInjector;
import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.selneza.mediapicker.MediaPickerFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerDamagedItemsFeature_Component extends DamagedItemsFeature.Component {

  private final DaggerDamagedItemsFeature_Component component = this;

  /**
   * Memoized, so the fragment injection and every getDamagedPhotosStateModel call on this
   * component see one StateModel. DamagedItemsFeature.Module creates it on the first get().
   */
  private Provider<StateModel<List<String>>> provideDamagedPhotosStateModelProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final DamagedItemsFeature.Dependencies dependencies;

  /**
   * Supplied at creation and returned unchanged by getDamagedQuestionContent. Factory rejects
   * null, so this field is never null.
   */
  private final DamagedItemsContent damagedItemsContent;

  private final DamagedItemsFeatureCoordinatorModule damagedItemsFeatureCoordinatorModule;

  /**
   * All four arguments come only from Factory.create. The feature module is not kept as a field
   * because only initialize uses it.
   */
  private DaggerDamagedItemsFeature_Component(DamagedItemsFeature.Module moduleParam,
      DamagedItemsFeatureCoordinatorModule damagedItemsFeatureCoordinatorModule,
      DamagedItemsFeature.Dependencies dependenciesParam,
      DamagedItemsContent damagedItemsDamagedItemsContent) {
    this.dependencies = dependenciesParam;
    this.damagedItemsContent = damagedItemsDamagedItemsContent;
    this.damagedItemsFeatureCoordinatorModule = damagedItemsFeatureCoordinatorModule;
    // Called last, so both providers exist before any accessor or inject can run.
    initialize(moduleParam, damagedItemsFeatureCoordinatorModule, dependenciesParam, damagedItemsDamagedItemsContent);
  }

  public static DamagedItemsFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final DamagedItemsFeature.Module moduleParam,
      final DamagedItemsFeatureCoordinatorModule damagedItemsFeatureCoordinatorModule,
      final DamagedItemsFeature.Dependencies dependenciesParam,
      final DamagedItemsContent damagedItemsDamagedItemsContentParam) {

    this.provideDamagedPhotosStateModelProvider = DoubleCheck.provider(DamagedItemsFeature_Module_ProvideDamagedPhotosStateModelFactory.create(moduleParam));
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(damagedItemsFeatureCoordinatorModule));
  }

  @Override
  public String getConversationId() {
    // The conversation id is whatever String Dependencies exposes; a null throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromComponent(dependencies.getString());
  }

  @Override
  public boolean isSupportConversation() {
    // Returns a primitive boolean, so no null check applies.
    return dependencies.getBoolean();
  }

  @Override
  public DamagedItemsContent getDamagedQuestionContent() {
    return damagedItemsContent;
  }

  @Override
  public StateModel<List<String>> getDamagedPhotosStateModel() {
    return provideDamagedPhotosStateModelProvider.get();
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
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
  public FeatureCoordinator<DamagedNormeLixFeature.Action> getDamagedNormeLixCoordinator(
      ) {
    // Each call asks the coordinator module for a new coordinator on the shared Cicerone; the
    // result is not cached here.
    return DamagedItemsFeatureCoordinatorModule_ProvideDamagedNormeLixFeatureCoordinatorFactory.provideDamagedNormeLixFeatureCoordinator(damagedItemsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGalleryInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public FeatureCoordinator<MediaPickerFeature.Action> getMediaPickerFeatureCoordinator() {
    // Built the same way as the picker coordinator, so both navigate through the same Cicerone.
    return DamagedItemsFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory.provideMediaPickerFeatureCoordinator(damagedItemsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DamagedItemsFlowFragment fragment) {
    injectDamagedItemsFlowFragment(fragment);
  }

  private DamagedItemsFlowFragment injectDamagedItemsFlowFragment(
      DamagedItemsFlowFragment instance) {
    // The coordinator comes from Dependencies, while the state model comes from the memoized
    // provider. This ties the fragment to the same photo list that getDamagedPhotosStateModel
    // returns.
    DamagedItemsFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDamagedItemsFeatureCoordinator()));
    DamagedItemsFlowFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    DamagedItemsFlowFragment_MembersInjector.injectDamagedPhotosStateModel(instance, provideDamagedPhotosStateModelProvider.get());
    return instance;
  }

  private static final class Factory implements DamagedItemsFeature.Component.Factory {
    @Override
    public DamagedItemsFeature.Component create(DamagedItemsContent damagedItemsContent,
        DamagedItemsFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(damagedItemsContent);
      // Both arguments are checked eagerly because the content is later stored and returned
      // without further checks.
      Preconditions.checkNotNull(dependencies);
      // A fresh feature module and coordinator module per component give each component its own
      // state model and Cicerone.
      return new DaggerDamagedItemsFeature_Component(new DamagedItemsFeature.Module(), new DamagedItemsFeatureCoordinatorModule(), dependencies, damagedItemsContent);
    }
  }
}
