/*
 * Factory that supplies a CoroutineWalletTransactionsRepository built from one BackendApiV2. Each
 * call to get reads the wrapped provider and hands the result to the static newInstance, which
 * constructs a new repository every time.
 */
package app.checkout.factory2;

import api.BackendApiV2;
import javax.inject.Provider;

public final class CartItemProvider implements Provider<CoroutineWalletTransactionsRepository> {
   private final dagger.internal.Provider<BackendApiV2> provider;

  public CartItemProvider(dagger.internal.Provider<BackendApiV2> provider) {
     this.provider = provider;
  }

  @Override
  public CoroutineWalletTransactionsRepository get() {
    return newInstance(provider.get());
  }

  public static CartItemProvider create(dagger.internal.Provider<BackendApiV2> provider) {
    return new CartItemProvider(provider);
  }

  public static CoroutineWalletTransactionsRepository newInstance(BackendApiV2 backendApiV2) {
    return new CoroutineWalletTransactionsRepository(backendApiV2);
  }
}
