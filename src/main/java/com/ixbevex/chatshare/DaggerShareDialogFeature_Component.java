/*
 * Builds the share dialog's presenter and injects its bottom sheet fragment, taking every object
 * from the dependencies given to Factory.create. Nothing is cached: each getter and injection step
 * reads the dependencies again and throws NullPointerException if a value is null.
 */
package com.ixbevex.chatshare;

import com.ixbevex.chatshare.presentation.sharedialog.SharePresenter;
import com.ixbevex.chatshare.ui.sharedialog.ShareBottomSheetDialogFragment;
import com.ixbevex.chatshare.ui.sharedialog.ShareBottomSheetDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerShareDialogFeature_Component extends ShareDialogFeature.Component {
  // The only state the component holds; every result is derived from it on demand.
  private final ShareDialogFeature.Dependencies dependencies;

  private final DaggerShareDialogFeature_Component component = this;

  private DaggerShareDialogFeature_Component(ShareDialogFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;

  }

  public static ShareDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ShareBottomSheetDialogFragment fragment) {
    injectShareBottomSheetDialogFragment(fragment);
  }

  @Override
  public SharePresenter getPresenter() {
    // Returns a new SharePresenter per call, with all nine arguments fetched from dependencies;
    // the third-app share coordinator given here comes from the same getter that supplies the
    // fragment's coordinator.
    return new SharePresenter(Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShareDataStore()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getThirdAppShareCoordinator()));
  }

  // Sets four fragment fields in turn; a null from any getter throws and leaves the earlier fields
  // already set on the instance.
  private ShareBottomSheetDialogFragment injectShareBottomSheetDialogFragment(
      ShareBottomSheetDialogFragment instance) {
    ShareBottomSheetDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getThirdAppShareCoordinator()));
    ShareBottomSheetDialogFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    ShareBottomSheetDialogFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    ShareBottomSheetDialogFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    return instance;
  }

  private static final class Factory implements ShareDialogFeature.Component.Factory {
    @Override
    public ShareDialogFeature.Component create(ShareDialogFeature.Dependencies dependencies) {
      // Rejects a null dependencies object at creation, so the getters never dereference a null
      // source.
      Preconditions.checkNotNull(dependencies);
      return new DaggerShareDialogFeature_Component(dependencies);
    }
  }
}
