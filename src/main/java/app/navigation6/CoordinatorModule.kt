package app.navigation6

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature

class CoordinatorModule : BaseFeatureCoordinator() {

  fun provideTransactionInfoCoordinator(
      cicerone: ConsumerHandle): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
    // Unchecked cast of source; a source of another type fails on this line, while a wrong action
    // type fails later.
    return cicerone.source as FeatureCoordinator<TransactionInfoDialogFeature.Action>
  }

  fun provideTransactionTypesFilterCoordinator(
      cicerone: ConsumerHandle): FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> {
    // Same unchecked cast as above, for the filter dialog actions.
    return cicerone.source as FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>
  }
}
