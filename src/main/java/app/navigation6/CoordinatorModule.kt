/*
 * Provides coordinators for the transaction info and transaction-type filter dialogs by casting
 * the Cicerone router to the needed FeatureCoordinator type.
 */
package app.navigation6

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature

class CoordinatorModule : BaseFeatureCoordinator() {

  fun provideTransactionInfoCoordinator(
      cicerone: Cicerone<*>): FeatureCoordinator<TransactionInfoDialogFeature.Action> {
    // Because of type erasure, this cast checks only that the router is a FeatureCoordinator, not
    // which action type it accepts.
    return cicerone.router as FeatureCoordinator<TransactionInfoDialogFeature.Action>
  }

  fun provideTransactionTypesFilterCoordinator(
      cicerone: Cicerone<*>): FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> {
    return cicerone.router as FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>
  }
}
