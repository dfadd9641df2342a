/*
 * Dagger component that injects a CropImageFragment from a Dependencies object supplied at
 * creation. factory gives a Factory whose create rejects null dependencies and wraps them; inject
 * then copies three values from those dependencies onto the fragment.
 */
package com.ixbevex.mediacapture.ui.cropimage;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCropImageFeature_Component extends CropImageFeature.Component {
  private final CropImageFeature.Dependencies dependencies;

  private final DaggerCropImageFeature_Component component = this;

  private DaggerCropImageFeature_Component(CropImageFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static CropImageFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(CropImageFragment cropImageFragment) {
    injectCropImageFragment(cropImageFragment);
  }

  private CropImageFragment injectCropImageFragment(CropImageFragment instance) {
    // Each getter is called anew on every inject, and its result is checked with
    // checkNotNullFromComponent, which throws NullPointerException on null; a failure on a later
    // getter leaves earlier fields already set.
    CropImageFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCropImageCoordinator()));
    CropImageFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    CropImageFragment_MembersInjector.injectFileHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getFileHelper()));
    return instance;
  }

  private static final class Factory implements CropImageFeature.Component.Factory {
    @Override
    public CropImageFeature.Component create(CropImageFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerCropImageFeature_Component(dependencies);
    }
  }
}
