/*
 * Supplies a ReviewManager by reading a Context from its provider and passing it to the module's
 * provideReviewManager. get repeats this on every call. Any caching is left to whatever wraps the
 * factory, such as the DoubleCheck in the rating component.
 */
package com.ixbevex.smartrating;

import android.content.Context;

import com.ixbevex.universalreview.model.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartRatingFeature_Module_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final SmartRatingFeature.Module module;

  private final Provider<Context> contextProvider;

  public SmartRatingFeature_Module_ProvideReviewManagerFactory(SmartRatingFeature.Module module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(module, contextProvider.get());
  }

  public static SmartRatingFeature_Module_ProvideReviewManagerFactory create(
      SmartRatingFeature.Module module, Provider<Context> contextProvider) {
    return new SmartRatingFeature_Module_ProvideReviewManagerFactory(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(SmartRatingFeature.Module instance,
      Context context) {
    // A null result from the module method throws here, so it never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
