package app.checkout.factory2;

import api.BackendApiV2;
import javax.inject.Provider;
import inject.Provider2;

/**
 * Despite the class name, this provider builds a CoroutineWalletTransactionsRepository from
 * BackendApiV2.
 */
public final class CartItemProvider implements Provider<CoroutineWalletTransactionsRepository> {
   private final Provider2<BackendApiV2> provider;

  public CartItemProvider(Provider2<BackendApiV2> provider) {
     this.provider = provider;
  }

  /**
   * Resolves the dependency afresh on each call and hands it to newInstance.
   */
  @Override
  public CoroutineWalletTransactionsRepository get() {
    return newInstance(provider.get());
  }

  public static CartItemProvider create(Provider2<BackendApiV2> provider) {
    return new CartItemProvider(provider);
  }

  public static CoroutineWalletTransactionsRepository newInstance(BackendApiV2 backendApiV2) {
    return new CoroutineWalletTransactionsRepository(backendApiV2);
  }
}
