/*
 * Dagger factory that yields a LabelResolver by handing a FirebaseEventNameMapper to
 * AppModule.provideFirebaseEventNameMapper. Its single input provider is stored at construction
 * and resolved only inside get.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.events2.FirebaseEventNameMapper;
import analytics.events2.LabelResolver;

public final class ProvideLinkBuilder implements Factory<LabelResolver> {
  private final AppModule component;

  /**
   * Supplies the FirebaseEventNameMapper handed to the module on each get.
   */
  private final Provider<FirebaseEventNameMapper> requestProvider;

  public ProvideLinkBuilder(AppModule component,
      Provider<FirebaseEventNameMapper> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ProvideLinkBuilder create(AppModule component,
      Provider<FirebaseEventNameMapper> requestProvider) {
    return new ProvideLinkBuilder(component, requestProvider);
  }

  /**
   * The mapper is passed to the module unchanged; the result goes through Preconditions.e before being
   * returned.
   */
  public static LabelResolver provideLinkBuilder(AppModule component,
      FirebaseEventNameMapper request) {
    return Preconditions.checkNotNullFromProvides(component.provideFirebaseEventNameMapper(request));
  }

  @Override
  public LabelResolver get() {
    // No LabelResolver is kept between calls; each call reruns the module method and its null
    // check.
    return provideLinkBuilder(component, requestProvider.get());
  }
}
