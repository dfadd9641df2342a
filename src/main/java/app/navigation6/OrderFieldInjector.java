/*
 * Static setters that write directly into TransactionsFragment fields, so those fields must be
 * visible from this package; each call overwrites the previous value.
 */
package app.navigation6;

import com.ixbevex.coreui.ui.UiLocalizator;
import wallet.transactions.grouping.WalletTransactionGrouper;

public abstract class OrderFieldInjector {

  public static void setOrder(TransactionsFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void setDetails(TransactionsFragment instance,
      WalletTransactionGrouper walletTransactionListItemsMapper) {
    instance.walletTransactionListItemsMapper = walletTransactionListItemsMapper;
  }
}
