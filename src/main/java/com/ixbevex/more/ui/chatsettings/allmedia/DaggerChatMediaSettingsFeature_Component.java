/*
 * Builds the chat media settings presenter from the Dependencies passed to Factory.create, which
 * rejects null. The component keeps only that reference and caches nothing, so each getPresenter
 * call builds a new presenter, and inject sets no fields on the fragment.
 */
package com.ixbevex.more.ui.chatsettings.allmedia;

import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter;

import dagger.internal.Preconditions;

public final class DaggerChatMediaSettingsFeature_Component extends ChatMediaSettingsFeature.Component {
  private final ChatMediaSettingsFeature.Dependencies dependencies;

  private final DaggerChatMediaSettingsFeature_Component component = this;

  private DaggerChatMediaSettingsFeature_Component(
      ChatMediaSettingsFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ChatMediaSettingsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public ChatMediaSettingsPresenter getPresenter() {
    // The interactor, error handler and coordinator are fetched in that order. The first null one
    // throws NullPointerException before any presenter exists.
    return new ChatMediaSettingsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getMediaAutoSaveInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getChatMediaSettingsCoordinator()));
  }

  @Override
  public void inject(ChatMediaSettingsFragment fragment) {
  }

  private static final class Factory implements ChatMediaSettingsFeature.Component.Factory {
    @Override
    public ChatMediaSettingsFeature.Component create(
        ChatMediaSettingsFeature.Dependencies dependencies) {
      // A null argument fails at creation instead of on the first getPresenter call.
      Preconditions.checkNotNull(dependencies);
      return new DaggerChatMediaSettingsFeature_Component(dependencies);
    }
  }
}
