/*
 * Implements PickerFeature.Component over a single Dependencies object, which is passed in through
 * factory().create. Apart from that object the component caches nothing. getPresenter builds a new
 * presenter on each call, and inject writes five fields on a MediaPickerFragment. Each value is
 * read from Dependencies at the time of the call and checked to be non-null. The constructor is
 * private, so instances come only from the nested Factory.
 */
package com.selneza.mediapicker.ui.mediapicker;

import com.selneza.mediapicker.presentation.mediapicker.MediaPickerPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPickerFeature_Component extends PickerFeature.Component {
  private final PickerFeature.Dependencies dependencies;

  private final DaggerPickerFeature_Component component = this;

  private DaggerPickerFeature_Component(PickerFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static PickerFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(MediaPickerFragment instance) {
    injectMediaPickerFragment(instance);
  }

  @Override
  public MediaPickerPresenter getPresenter() {
    // A new presenter is built per call. It takes its coordinator from getPickerCoordinator, as
    // the fragment does during injection. A null from any getter raises a NullPointerException
    // from checkNotNullFromComponent.
    return new MediaPickerPresenter(Preconditions.checkNotNullFromComponent(dependencies.getGalleryInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTakenPictureStateModel()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPickerCoordinator()));
  }

  private MediaPickerFragment injectMediaPickerFragment(MediaPickerFragment instance) {
    // Fields are written in this order. If a later getter returns null, the fields already written
    // stay set on the fragment.
    MediaPickerFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPickerCoordinator()));
    MediaPickerFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MediaPickerFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    MediaPickerFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    MediaPickerFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    return instance;
  }

  private static final class Factory implements PickerFeature.Component.Factory {
    @Override
    public PickerFeature.Component create(PickerFeature.Dependencies dependencies) {
      // A null Dependencies is rejected when the component is created, not on its first use.
      Preconditions.checkNotNull(dependencies);
      return new DaggerPickerFeature_Component(dependencies);
    }
  }
}
