package app.bindings;

import RA.d_2;
import RA.g_2;

import app.work.MapWorkerFactory;
import account.AccountModule;

public abstract class RequestHelper implements d_2 {
  public static AccountModule fetch(ServiceBindings repository,
      MapWorkerFactory paymentWorker) {
    // The result from bindPayments passes through g_2.e and must be an AccountModule, or the cast
    // throws.
    return (AccountModule) g_2.e(repository.bindPayments(paymentWorker));
  }
}
