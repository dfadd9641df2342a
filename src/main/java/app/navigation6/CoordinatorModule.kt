package app.navigation6

import app.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import app.transactions.ui.filters.TransactionTypesFilterDialogFeature
import app.transactions.ui.info.TransactionInfoDialogFeature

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
