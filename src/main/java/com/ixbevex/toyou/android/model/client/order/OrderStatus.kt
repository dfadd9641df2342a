/*
 * Lists the order states the client receives and maps each one, with a flag for future orders, to
 * a string resource for display. Gson reads each constant from JSON by the string in its
 * @SerializedName. OrderStatusKt converts these constants one by one to and from the core
 * OrderStatus, so a new state must be added in all three places.
 */
package com.ixbevex.toyou.android.model.client.order

import androidx.annotation.StringRes
import com.ixbevex.android.apps.toyou.R
import com.google.gson.annotations.SerializedName

enum class OrderStatus {
	@SerializedName("NEW")
	NEW,

	@SerializedName("NOT_CONFIRMED")
	NOT_CONFIRMED,

	@SerializedName("SUSPENDED")
	SUSPENDED,

	@SerializedName("READY_TO_EXECUTE")
	READY_TO_EXECUTE,

	@SerializedName("ACCEPTED")
	ACCEPTED,

	@SerializedName("ACCEPTED_BY_MERCHANT")
	ACCEPTED_BY_MERCHANT,

	@SerializedName("CANCELLED")
	CANCELLED,

	@SerializedName("TO_SUPPORT")
	TO_SUPPORT,

	@SerializedName("COMPLETED")
	COMPLETED,

	@SerializedName("ON_THE_WAY_TO_PICK_UP")
	ON_THE_WAY_TO_PICK_UP,

	@SerializedName("AT_PICK_UP")
	AT_PICK_UP,

	@SerializedName("ON_THE_WAY_TO_DROP_OFF")
	ON_THE_WAY_TO_DROP_OFF,

	@SerializedName("AT_DROP_OFF")
	AT_DROP_OFF,

	/**
	 * The wire string RECIEPT_SENT must stay exactly as written to match incoming JSON, while its
	 * display text comes from the orders_status_receipt_sent resources.
	 */
	@SerializedName("RECIEPT_SENT")
	RECIEPT_SENT,

	@SerializedName("PAID")
	PAID,

	@SerializedName("WAIT_COST_APPROVAL")
	WAIT_COST_APPROVAL,

	@SerializedName("COST_APPROVED")
	COST_APPROVED,

	@SerializedName("COST_DECLINED")
	COST_DECLINED,

	@SerializedName("WAIT_MERCHANT_APPROVAL")
	WAIT_MERCHANT_APPROVAL,

	@SerializedName("CANCEL_REQUESTED")
	CANCEL_REQUESTED,

	@SerializedName("WAITING_FOR_PREAUTH_PAYMENT")
	WAITING_FOR_PREAUTH_PAYMENT,

	@SerializedName("PREAUTH_PAYMENT_FAILED")
	PREAUTH_PAYMENT_FAILED,

	@SerializedName("PREPARING_YOUR_ORDER")
	PREPARING_YOUR_ORDER,

	@SerializedName("LOOKING_FOR_REPRESENTATIVE")
	LOOKING_FOR_REPRESENTATIVE,;

	/**
	 * Returns a string resource id rather than text, so callers resolve it with a Context.
	 * isFuture picks the _future variant and defaults to the present one. For example,
	 * COMPLETED.description(true) gives R.string.orders_status_completed_future, and
	 * COMPLETED.description() gives R.string.orders_status_completed.
	 */
	@StringRes
	fun description(isFuture: Boolean = false): Int {
		// The when has no else branch, so adding a constant without a branch here fails
		// compilation instead of falling back to generic text.
		return when(this) {
			NEW -> {
				if (isFuture) R.string.orders_status_new_future else R.string.orders_status_new
			}

			NOT_CONFIRMED -> {
				if (isFuture) R.string.orders_status_not_confirmed_future else R.string.orders_status_not_confirmed
			}

			SUSPENDED -> {
				if (isFuture) R.string.orders_status_suspended_future else R.string.orders_status_suspended
			}

			READY_TO_EXECUTE -> {
				if (isFuture) R.string.orders_status_ready_to_execute_future else R.string.orders_status_ready_to_execute
			}

			ACCEPTED -> {
				if (isFuture) R.string.orders_status_accepted_future else R.string.orders_status_accepted
			}

			ACCEPTED_BY_MERCHANT -> {
				if (isFuture) R.string.orders_status_accepted_by_merchant_future else R.string.orders_status_accepted_by_merchant
			}

			CANCELLED -> {
				if (isFuture) R.string.orders_status_cancelled_future else R.string.orders_status_cancelled
			}

			TO_SUPPORT -> {
				if (isFuture) R.string.orders_status_to_support_future else R.string.orders_status_to_support
			}

			COMPLETED -> {
				if (isFuture) R.string.orders_status_completed_future else R.string.orders_status_completed
			}

			ON_THE_WAY_TO_PICK_UP -> {
				if (isFuture) R.string.orders_status_on_the_way_to_pick_up_future else R.string.orders_status_on_the_way_to_pick_up
			}

			AT_PICK_UP -> {
				if (isFuture) R.string.orders_status_at_pick_up_future else R.string.orders_status_at_pick_up
			}

			ON_THE_WAY_TO_DROP_OFF -> {
				if (isFuture) R.string.orders_status_on_the_way_to_drop_off_future else R.string.orders_status_on_the_way_to_drop_off
			}

			AT_DROP_OFF -> {
				if (isFuture) R.string.orders_status_at_drop_off_future else R.string.orders_status_at_drop_off
			}

			RECIEPT_SENT -> {
				if (isFuture) R.string.orders_status_receipt_sent_future else R.string.orders_status_receipt_sent
			}

			PAID -> {
				if (isFuture) R.string.orders_status_paid_future else R.string.orders_status_paid
			}

			WAIT_COST_APPROVAL -> {
				if (isFuture) R.string.orders_status_wait_cost_approval_future else R.string.orders_status_wait_cost_approval
			}

			COST_APPROVED -> {
				if (isFuture) R.string.orders_status_cost_approved_future else R.string.orders_status_cost_approved
			}

			COST_DECLINED -> {
				if (isFuture) R.string.orders_status_cost_declined_future else R.string.orders_status_cost_declined
			}

			WAIT_MERCHANT_APPROVAL -> {
				if (isFuture) R.string.orders_status_wait_merchant_approval_future else R.string.orders_status_wait_merchant_approval
			}

			CANCEL_REQUESTED -> {
				if (isFuture) R.string.orders_status_cancel_requested_future else R.string.orders_status_cancel_requested
			}

			// Resource names for the two preauthorisation states differ from the constant names,
			// so searching by constant name will not find these strings.
			WAITING_FOR_PREAUTH_PAYMENT -> {
				if (isFuture) R.string.orders_status_waiting_preauthorisation_future else R.string.orders_status_waiting_preauthorisation
			}

			PREAUTH_PAYMENT_FAILED -> {
				if (isFuture) R.string.orders_status_preauthorisation_failed_future else R.string.orders_status_preauthorisation_failed
			}

			PREPARING_YOUR_ORDER -> {
				if (isFuture) R.string.orders_status_preparing_your_order_future else R.string.orders_status_preparing_your_order
			}

			LOOKING_FOR_REPRESENTATIVE -> {
				if (isFuture) R.string.orders_status_looking_for_representative_future else R.string.orders_status_looking_for_representative
			}
		}
	}
}
