package app.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.work.MapWorkerFactory;
import account.AccountModule;

public abstract class RequestHelper implements Factory {
  public static AccountModule fetch(ServiceBindings repository,
      MapWorkerFactory paymentWorker) {
    // The result from bindPayments passes through Preconditions.e and must be an AccountModule, or the cast
    // throws.
    return (AccountModule) Preconditions.checkNotNullFromProvides(repository.bindPayments(paymentWorker));
  }
}
