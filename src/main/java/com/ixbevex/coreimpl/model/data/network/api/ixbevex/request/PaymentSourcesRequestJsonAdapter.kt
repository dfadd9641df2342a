/*
 * Serializes PaymentSourcesRequest to JSON and back, with one sub-adapter per property fetched
 * once from Moshi at construction. fromJson records in a bitmask which keys appeared, then builds
 * the object directly when all seven were present, or otherwise through the default-arguments
 * constructor, which is looked up by reflection and cached. writeValue always writes all seven
 * keys in declaration order and passes each value, nulls included, to its adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import java.lang.reflect.Constructor

class PaymentSourcesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSourcesRequest>() {
	/**
	 * The option order fixes the index selectName returns, and so which mask bit each property
	 * owns: availableMobilePaymentKinds is bit 0 (value 1) and digitalProductsCheckout is bit 6
	 * (value 64).
	 */
	private val fieldNames = JsonReader.Options.of("availableMobilePaymentKinds", "orderCheckout", "activeOrder", "walletTopUpCheckout", "subscriptionCheckout", "allPaymentMethods", "digitalProductsCheckout")
	/**
	 * Built from the parameterized type List<MobilePaymentKind>, so each element is read through
	 * the MobilePaymentKind adapter.
	 */
	private val availableMobilePaymentKindsAdapter = moshi.adapter<List<MobilePaymentKind>>(Types.newParameterizedType(List::class.java, MobilePaymentKind::class.java), emptySet(), "availableMobilePaymentKinds")
	private val orderCheckoutAdapter = moshi.adapter<OrderCheckout?>(OrderCheckout::class.java, emptySet(), "orderCheckout")
	private val activeOrderAdapter = moshi.adapter<ActiveOrder?>(ActiveOrder::class.java, emptySet(), "activeOrder")
	private val walletTopUpCheckoutAdapter = moshi.adapter<WalletTopUpCheckout?>(WalletTopUpCheckout::class.java, emptySet(), "walletTopUpCheckout")
	private val subscriptionCheckoutAdapter = moshi.adapter<SubscriptionCheckout?>(SubscriptionCheckout::class.java, emptySet(), "subscriptionCheckout")
	private val allPaymentMethodsAdapter = moshi.adapter<AllPaymentMethods?>(AllPaymentMethods::class.java, emptySet(), "allPaymentMethods")
	private val digitalProductsCheckoutAdapter = moshi.adapter<DigitalProductsCheckout?>(DigitalProductsCheckout::class.java, emptySet(), "digitalProductsCheckout")
	/**
	 * Volatile so a constructor resolved on one thread is visible to others; two threads may still
	 * both resolve it, and each stores the same constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<PaymentSourcesRequest>? = null
	override fun toJson(writer: JsonWriter, value_: PaymentSourcesRequest?) {
		writeValue(writer, value_)
	}

	override fun fromJson(reader: JsonReader): PaymentSourcesRequest {
		reader.beginObject()
		// All bits start set, which means "use the default"; each key that is read clears its bit.
		var mask0 = -1
		var availableMobilePaymentKinds: List<MobilePaymentKind>? = null
		var orderCheckout: OrderCheckout? = null
		var activeOrder: ActiveOrder? = null
		var walletTopUpCheckout: WalletTopUpCheckout? = null
		var subscriptionCheckout: SubscriptionCheckout? = null
		var allPaymentMethods: AllPaymentMethods? = null
		var digitalProductsCheckout: DigitalProductsCheckout? = null
		while (reader.hasNext()) {
			when (reader.selectName(fieldNames)) {
				0 -> {
					availableMobilePaymentKinds = availableMobilePaymentKindsAdapter.fromJson(reader)
					// The list is non-nullable, so a JSON null is an error, while an absent key
					// keeps the default empty list.
					availableMobilePaymentKinds ?: throw Util.unexpectedNull("availableMobilePaymentKinds", "availableMobilePaymentKinds", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					orderCheckout = orderCheckoutAdapter.fromJson(reader)
					// Nullable properties clear their bit even for an explicit null, so the null
					// that was read is passed instead of the default, which is also null.
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					activeOrder = activeOrderAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					walletTopUpCheckout = walletTopUpCheckoutAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					subscriptionCheckout = subscriptionCheckoutAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}
				5 -> {
					allPaymentMethods = allPaymentMethodsAdapter.fromJson(reader)
					mask0 = mask0 and 32.inv()
				}
				6 -> {
					digitalProductsCheckout = digitalProductsCheckoutAdapter.fromJson(reader)
					mask0 = mask0 and 64.inv()
				}
				-1 -> {
					reader.skipName()
					// Unknown keys are consumed together with their values so the loop can go on
					// to the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -128 is -1 with the low seven bits cleared, meaning every key was present, so the plain
		// constructor is used and no defaults apply.
		if (mask0 == -128) {
			@Suppress("UNCHECKED_CAST")
			return PaymentSourcesRequest(
				availableMobilePaymentKinds = availableMobilePaymentKinds as List<MobilePaymentKind>,
				orderCheckout = orderCheckout,
				activeOrder = activeOrder,
				walletTopUpCheckout = walletTopUpCheckout,
				subscriptionCheckout = subscriptionCheckout,
				allPaymentMethods = allPaymentMethods,
				digitalProductsCheckout = digitalProductsCheckout
			)
		}
		// Some properties were absent: the synthetic default-arguments constructor fills in their defaults
		var localConstructorRef = this.constructorRef
		if (localConstructorRef == null) {
			// The parameters mirror the seven properties, followed by the Int mask and the marker
			// type that the default-arguments constructor takes.
			localConstructorRef = PaymentSourcesRequest::class.java.getDeclaredConstructor(List::class.java, OrderCheckout::class.java, ActiveOrder::class.java, WalletTopUpCheckout::class.java, SubscriptionCheckout::class.java, AllPaymentMethods::class.java, DigitalProductsCheckout::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
		}
		// Example: a body with only orderCheckout leaves mask0 = -1 and ~2 = -3, so bits 0 and 2
		// to 6 stay set and the constructor substitutes an empty list and nulls for those
		// properties while keeping orderCheckout as read. The final null fills the marker
		// parameter.
		return localConstructorRef.newInstance(
			availableMobilePaymentKinds,
			orderCheckout,
			activeOrder,
			walletTopUpCheckout,
			subscriptionCheckout,
			allPaymentMethods,
			digitalProductsCheckout,
			mask0,
			null
		)
	}

	fun writeValue(writer: JsonWriter, value_: PaymentSourcesRequest?) {
		if (value_ == null) {
			// A null object is not written as JSON null here; that requires wrapping with
			// nullSafe.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("availableMobilePaymentKinds")
		// Nested values go to their adapters even when null, so no key is skipped at this level.
		availableMobilePaymentKindsAdapter.toJson(writer, value_.availableMobilePaymentKinds)
		writer.name("orderCheckout")
		orderCheckoutAdapter.toJson(writer, value_.orderCheckout)
		writer.name("activeOrder")
		activeOrderAdapter.toJson(writer, value_.activeOrder)
		writer.name("walletTopUpCheckout")
		walletTopUpCheckoutAdapter.toJson(writer, value_.walletTopUpCheckout)
		writer.name("subscriptionCheckout")
		subscriptionCheckoutAdapter.toJson(writer, value_.subscriptionCheckout)
		writer.name("allPaymentMethods")
		allPaymentMethodsAdapter.toJson(writer, value_.allPaymentMethods)
		writer.name("digitalProductsCheckout")
		digitalProductsCheckoutAdapter.toJson(writer, value_.digitalProductsCheckout)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(43) {
			append("GeneratedJsonAdapter(").append("PaymentSourcesRequest").append(')')
		}
	}
}
