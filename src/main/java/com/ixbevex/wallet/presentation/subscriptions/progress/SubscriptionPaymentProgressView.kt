/*
 * Marker view for the payment progress screen; it declares no commands.
 */
package com.ixbevex.wallet.presentation.subscriptions.progress

import moxy.MvpView

interface SubscriptionPaymentProgressView: MvpView
