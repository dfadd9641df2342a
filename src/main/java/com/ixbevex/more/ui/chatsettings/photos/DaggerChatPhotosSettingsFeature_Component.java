/*
 * Supplies the chat photos settings presenter from the Dependencies handed to Factory.create,
 * which refuses null. Only that reference is stored and nothing is cached, so every getPresenter
 * call returns a new presenter, and inject leaves the fragment unchanged.
 */
package com.ixbevex.more.ui.chatsettings.photos;

import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsPresenter;

import dagger.internal.Preconditions;

public final class DaggerChatPhotosSettingsFeature_Component extends ChatPhotosSettingsFeature.Component {
  private final ChatPhotosSettingsFeature.Dependencies dependencies;

  private final DaggerChatPhotosSettingsFeature_Component component = this;

  private DaggerChatPhotosSettingsFeature_Component(
      ChatPhotosSettingsFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ChatPhotosSettingsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public ChatPhotosSettingsPresenter getPresenter() {
    // Each dependency is null-checked as it is read: first the interactor, then the error handler,
    // then the coordinator. A null result throws NullPointerException and no presenter is created.
    return new ChatPhotosSettingsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getMediaAutoSaveInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getChatPhotosSettingsCoordinator()));
  }

  @Override
  public void inject(ChatPhotosSettingsFragment fragment) {
  }

  private static final class Factory implements ChatPhotosSettingsFeature.Component.Factory {
    @Override
    public ChatPhotosSettingsFeature.Component create(
        ChatPhotosSettingsFeature.Dependencies dependencies) {
      // A null argument fails here instead of on the first getPresenter call.
      Preconditions.checkNotNull(dependencies);
      return new DaggerChatPhotosSettingsFeature_Component(dependencies);
    }
  }
}
