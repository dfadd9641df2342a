/*
 * Converts each app OrderStatus to the core OrderStatus of the same name and back, one branch per
 * constant, so status.toNew().toOld() returns the starting value for every constant. The JvmName
 * keeps the Java facade class named OrderStatusKt; without it this file name would give
 * OrderStatusKtKt, and Java code would call OrderStatusKt.toNew(status).
 */
@file:JvmName("OrderStatusKt")

package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.OrderStatus as CoreOrderStatus

/**
 * Matches by name, not by ordinal, so the two enums may declare their constants in different
 * orders without changing the result.
 */
fun OrderStatus.toNew(): CoreOrderStatus {
	// There is no else branch, so a constant added to the app enum breaks compilation here until
	// it gets a core counterpart.
	return when (this) {
		// The alias CoreOrderStatus is needed because both enums are named OrderStatus; the bare
		// name here means the enum in this package.
		OrderStatus.NEW -> CoreOrderStatus.NEW
		OrderStatus.NOT_CONFIRMED -> CoreOrderStatus.NOT_CONFIRMED
		OrderStatus.SUSPENDED -> CoreOrderStatus.SUSPENDED
		OrderStatus.READY_TO_EXECUTE -> CoreOrderStatus.READY_TO_EXECUTE
		OrderStatus.ACCEPTED -> CoreOrderStatus.ACCEPTED
		OrderStatus.ACCEPTED_BY_MERCHANT -> CoreOrderStatus.ACCEPTED_BY_MERCHANT
		OrderStatus.CANCELLED -> CoreOrderStatus.CANCELLED
		OrderStatus.TO_SUPPORT -> CoreOrderStatus.TO_SUPPORT
		OrderStatus.COMPLETED -> CoreOrderStatus.COMPLETED
		OrderStatus.ON_THE_WAY_TO_PICK_UP -> CoreOrderStatus.ON_THE_WAY_TO_PICK_UP
		OrderStatus.AT_PICK_UP -> CoreOrderStatus.AT_PICK_UP
		OrderStatus.ON_THE_WAY_TO_DROP_OFF -> CoreOrderStatus.ON_THE_WAY_TO_DROP_OFF
		OrderStatus.AT_DROP_OFF -> CoreOrderStatus.AT_DROP_OFF
		OrderStatus.RECIEPT_SENT -> CoreOrderStatus.RECIEPT_SENT
		OrderStatus.PAID -> CoreOrderStatus.PAID
		OrderStatus.WAIT_COST_APPROVAL -> CoreOrderStatus.WAIT_COST_APPROVAL
		OrderStatus.COST_APPROVED -> CoreOrderStatus.COST_APPROVED
		OrderStatus.COST_DECLINED -> CoreOrderStatus.COST_DECLINED
		OrderStatus.WAIT_MERCHANT_APPROVAL -> CoreOrderStatus.WAIT_MERCHANT_APPROVAL
		OrderStatus.CANCEL_REQUESTED -> CoreOrderStatus.CANCEL_REQUESTED
		OrderStatus.WAITING_FOR_PREAUTH_PAYMENT -> CoreOrderStatus.WAITING_FOR_PREAUTH_PAYMENT
		OrderStatus.PREAUTH_PAYMENT_FAILED -> CoreOrderStatus.PREAUTH_PAYMENT_FAILED
		OrderStatus.PREPARING_YOUR_ORDER -> CoreOrderStatus.PREPARING_YOUR_ORDER
		OrderStatus.LOOKING_FOR_REPRESENTATIVE -> CoreOrderStatus.LOOKING_FOR_REPRESENTATIVE
	}
}

/**
 * Inverse of toNew. Because the when covers the core constants without an else, a constant added
 * to the core enum must be mapped here before this compiles.
 */
fun CoreOrderStatus.toOld(): OrderStatus {
	return when (this) {
		CoreOrderStatus.NEW -> OrderStatus.NEW
		CoreOrderStatus.NOT_CONFIRMED -> OrderStatus.NOT_CONFIRMED
		CoreOrderStatus.SUSPENDED -> OrderStatus.SUSPENDED
		CoreOrderStatus.READY_TO_EXECUTE -> OrderStatus.READY_TO_EXECUTE
		CoreOrderStatus.ACCEPTED -> OrderStatus.ACCEPTED
		CoreOrderStatus.ACCEPTED_BY_MERCHANT -> OrderStatus.ACCEPTED_BY_MERCHANT
		CoreOrderStatus.CANCELLED -> OrderStatus.CANCELLED
		CoreOrderStatus.TO_SUPPORT -> OrderStatus.TO_SUPPORT
		CoreOrderStatus.COMPLETED -> OrderStatus.COMPLETED
		CoreOrderStatus.ON_THE_WAY_TO_PICK_UP -> OrderStatus.ON_THE_WAY_TO_PICK_UP
		CoreOrderStatus.AT_PICK_UP -> OrderStatus.AT_PICK_UP
		CoreOrderStatus.ON_THE_WAY_TO_DROP_OFF -> OrderStatus.ON_THE_WAY_TO_DROP_OFF
		CoreOrderStatus.AT_DROP_OFF -> OrderStatus.AT_DROP_OFF
		CoreOrderStatus.RECIEPT_SENT -> OrderStatus.RECIEPT_SENT
		CoreOrderStatus.PAID -> OrderStatus.PAID
		CoreOrderStatus.WAIT_COST_APPROVAL -> OrderStatus.WAIT_COST_APPROVAL
		CoreOrderStatus.COST_APPROVED -> OrderStatus.COST_APPROVED
		CoreOrderStatus.COST_DECLINED -> OrderStatus.COST_DECLINED
		CoreOrderStatus.WAIT_MERCHANT_APPROVAL -> OrderStatus.WAIT_MERCHANT_APPROVAL
		CoreOrderStatus.CANCEL_REQUESTED -> OrderStatus.CANCEL_REQUESTED
		CoreOrderStatus.WAITING_FOR_PREAUTH_PAYMENT -> OrderStatus.WAITING_FOR_PREAUTH_PAYMENT
		CoreOrderStatus.PREAUTH_PAYMENT_FAILED -> OrderStatus.PREAUTH_PAYMENT_FAILED
		CoreOrderStatus.PREPARING_YOUR_ORDER -> OrderStatus.PREPARING_YOUR_ORDER
		CoreOrderStatus.LOOKING_FOR_REPRESENTATIVE -> OrderStatus.LOOKING_FOR_REPRESENTATIVE
	}
}
