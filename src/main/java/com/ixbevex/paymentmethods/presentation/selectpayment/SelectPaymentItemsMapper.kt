/*
 * Flattens a loaded DataReady state into the ordered list of PaymentItem rows the selection screen
 * renders. mapState walks the state top to bottom, appending rows only when their flag or data
 * calls for them. In order these are a wallet section, a payment methods header, saved cards,
 * BrasaFen, cash, a pay-later section and the add-method row. Selection marks come from comparing
 * the state's selectedPaymentMethod with each row's kind, and orderParams from the params decides
 * which rows are disabled or dimmed. Text comes from the injected StringResolver; the class keeps
 * no state of its own.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import checkout.PaymentDecision
import app.checkout.model2.InstallmentProvider
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.SimpleAvailability
import app.paymentmethods.PaymentItem
import payment.checkout.state.PayLaterState
import payment.checkout.state.WalletBalanceData
import payment.checkout.state.WalletPayParams
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import restriction.isPrireTra
import app.ui.StringResolver

class SelectPaymentItemsMapper(
  private val params: WalletPayParams,
  private val resourceManager: StringResolver,
) {
  fun mapState(state: PaymentSelectionState.DataReady): List<PaymentItem> {
    // The order of appends is the display order, so moving a block moves its rows on screen.
    return buildList<PaymentItem> {
      val walletBalanceData = state.walletBalanceData
      if (walletBalanceData.isShowWallet) {
        addWalletSection(walletBalanceData, state)
      }
      val cashAvailabilityState = state.cashAvailabilityState
      val isCashUnavailable = cashAvailabilityState == PaymentDecision.Unavailable
      val userPaymentMethods = state.userPaymentMethods
      // The header appears if there is at least one saved card or cash is anything other than
      // Unavailable. For example, no cards and Unavailable cash gives no header even when a
      // BrasaFen row follows.
      if (userPaymentMethods.isNotEmpty() || !isCashUnavailable) {
        PaymentItem.Header(
          text = resourceManager.getString(id = ResourceIds.paymentMethodsTitle),
        ).also(::add)
      }
      if (state.isShowRestAmountNote) {
        PaymentItem.OtherPaymentNeededWarning.also(::add)
      }
      val selectedPaymentMethod = state.selectedPaymentMethod
      // Every saved card gets the same isDisabled value from params.orderParams.isPrireTra; only
      // isSelected differs per card.
      userPaymentMethods.forEach { method ->
        PaymentItem.UserPaymentMethod(
          isSelected = selectedPaymentMethod.isSelectedMethod(method),
          isDisabled = params.orderParams.isPrireTra,
          method = method,
        ).also(::add)
      }
      if (state.brasaFenAvailability == SimpleAvailability.AVAILABLE) {
        PaymentItem.BrasaFen(
          isSelected = selectedPaymentMethod is PaymentMethod2.BrasaFen,
          isDisabled = params.orderParams.isPrireTra,
        ).also(::add)
      }
      // Any decision other than Unavailable adds the cash row, and the decision itself is passed
      // on as its availability.
      if (!isCashUnavailable) {
        PaymentItem.Cash(
          maxAllowedCashPayment = state.maxAllowedCashPayment,
          isSelected = selectedPaymentMethod is PaymentMethod2.Cash,
          availability = cashAvailabilityState,
        ).also(::add)
      }
      val payLaterState = state.payLaterState
      if (payLaterState != null) {
        addPayLaterSection(payLaterState, selectedPaymentMethod)
      }
      if (state.isAddPaymentMethodAvailable) {
        PaymentItem.AddPaymentMethod(
          isShowWarning = state.isShowAddPaymentMethodWarning,
        ).also(::add)
      }
    }
  }

  /**
   * Appends a pay-later header, an optional warning, then one row per provider state in list
   * order. mapState calls it only when the state's pay-later data is non-null.
   */
  private fun MutableList<PaymentItem>.addPayLaterSection(
    payLater: PayLaterState,
    selected: PaymentMethod2?,
  ) {
    PaymentItem.PayLaterHeader.also(::add)
    payLater.warningInfo?.let {
      PaymentItem.Warning(it).also(::add)
    }
    for (method in payLater.payLaterPmStates) {
      method.createProviderItem(selected).also(::add)
    }
  }

  /**
   * The top-up button follows state.isTopUpButtonAvailable, while
   * walletBalanceData.isWalletTopUpAvailable is only handed to the wallet row.
   */
  private fun MutableList<PaymentItem>.addWalletSection(
    walletBalanceData: WalletBalanceData,
    state: PaymentSelectionState.DataReady,
  ) {
    PaymentItem.Header(
      text = resourceManager.getString(id = ResourceIds.walletSectionTitle),
    ).also(::add)
    PaymentItem.Wallet(
      clientBalance = walletBalanceData.clientBalance,
      reservedClientBalance = walletBalanceData.reservedClientBalance,
      walletWarningState = walletBalanceData.walletWarningState,
      isWalletSelected = walletBalanceData.isWalletSelected,
      isShowWalletCheckbox = walletBalanceData.isShowWalletCheckbox,
      isWalletTopUpAvailable = walletBalanceData.isWalletTopUpAvailable,
      isWalletCanBeApplied = walletBalanceData.isWalletCanBeApplied,
    ).also(::add)
    if (state.isTopUpButtonAvailable) {
      PaymentItem.TopUpButton.also(::add)
    }
  }

  /**
   * Matches by creditCard.id rather than object equality; a null or non-card selection never
   * matches.
   */
  private fun PaymentMethod2?.isSelectedMethod(paymentMethod: PaymentMethod2.CardPayment2.UserCardPayment): Boolean {
    return this is PaymentMethod2.CardPayment2.UserCardPayment &&
           creditCard.id == paymentMethod.creditCard.id
  }

  private fun createPayLaterItem(
    state: PayLaterState.PaymentMethodState,
    isSelected: Boolean,
    icon: Int,
    description: Int,
  ): PaymentItem.PayLater {
    // Worked cases: canBeSelected true gives textPrimary whatever isPrireTra is, and canBeSelected
    // false with isPrireTra true gives textDisabled.
    return PaymentItem.PayLater(
      paymentType = state.payLaterType,
      isSelected = isSelected,
      icon = icon,
      // Dimmed only when the provider can't be selected and cash is forbidden
      textColorId =
        if (state.canBeSelected || !params.orderParams.isPrireTra) {
          ColorIds.textPrimary
        } else {
          ColorIds.textDisabled
        },
      canBeSelected = state.canBeSelected,
      canBeRemoved = state.canBeRemoved,
      description = description,
      warningInfo = state.warningInfo,
    )
  }

  /**
   * Chooses the logo, the description and the selection type to test for each provider. The when
   * has no else branch, so every new InstallmentProvider value needs its own branch here.
   */
  private fun PayLaterState.PaymentMethodState.createProviderItem(selected: PaymentMethod2?): PaymentItem.PayLater {
    return when (payLaterType) {
      InstallmentProvider.TABBY -> createPayLaterItem(
        state = this,
        isSelected = selected is PaymentMethod2.Tabby,
        icon = DrawableIds.tabbyLogo,
        description = ResourceIds.tabbyDescription,
      )

      InstallmentProvider.TAMARA -> createPayLaterItem(
        state = this,
        isSelected = selected is PaymentMethod2.Tamara,
        icon = DrawableIds.tamaraLogo,
        description = ResourceIds.tamaraDescription,
      )
    }
  }
}
