/*
 * Builds the damaged-items picker's presenter and fills the picker fragment's fields, drawing
 * every value from one Dependencies object given to the factory. The factory rejects a null
 * Dependencies once. Each getter result is checked with checkNotNullFromComponent only when it is
 * used, so a null value fails at that getPresenter or inject call rather than at creation. Each
 * getPresenter call builds a new presenter, and nothing is cached between calls.
 */
package com.ixbevex.chat.ui.damageditems.picker;

import com.ixbevex.chat.presentation.damageditems.picker.DamagedNormeLixPresenter;

import dagger.internal.Preconditions;

public final class DaggerDamagedNormeLixFeature_Component extends DamagedNormeLixFeature.Component {
  private final DaggerDamagedNormeLixFeature_Component component = this;

  private final DamagedNormeLixFeature.Dependencies dependencies;

  private DaggerDamagedNormeLixFeature_Component(DamagedNormeLixFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static DamagedNormeLixFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public DamagedNormeLixPresenter getPresenter() {
    // The support-conversation flag is the only argument passed without a null check.
    return new DamagedNormeLixPresenter(Preconditions.checkNotNullFromComponent(dependencies.getConversationId()), Preconditions.checkNotNullFromComponent(dependencies.getDamagedQuestionContent()), Preconditions.checkNotNullFromComponent(dependencies.getDamagedPhotosStateModel()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), dependencies.isSupportConversation(), Preconditions.checkNotNullFromComponent(dependencies.getDamagedNormeLixCoordinator()));
  }

  @Override
  public void inject(DamagedNormeLixFragment damagedNormeLixFragment) {
    injectDamagedNormeLixFragment(damagedNormeLixFragment);
  }

  private DamagedNormeLixFragment injectDamagedNormeLixFragment(
      DamagedNormeLixFragment instance) {
    // Only the UI localizator is set on the fragment. The presenter is not stored on it and comes
    // from getPresenter instead.
    DamagedNormeLixFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements DamagedNormeLixFeature.Component.Factory {
    @Override
    public DamagedNormeLixFeature.Component create(DamagedNormeLixFeature.Dependencies dependencies) {
      // Without this check, a null Dependencies would only fail later, as a bare
      // NullPointerException inside getPresenter or inject.
      Preconditions.checkNotNull(dependencies);
      return new DaggerDamagedNormeLixFeature_Component(dependencies);
    }
  }
}
