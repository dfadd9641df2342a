/*
 * Models order-list rows with the two checks a list diff needs: isSameItem tells whether two rows
 * are the same entry, isSameAs whether their content is unchanged. The singleton rows delegate
 * both to DiffableItemDefaults; order rows match identity on orderId and compare content with the
 * data class equals.
 */
package app.order.item

import app.checkout.model2.PaymentMethod2
import com.ixbevex.dporders.ui.views.DpOrderStatusView
import java.math.BigDecimal

sealed interface DiffableItem {
	fun isSameItem(other: Any): Boolean
	fun isSameAs(other: Any): Boolean

	object SectionHeaderItem : DiffableItem {
		override fun isSameItem(other: Any): Boolean {
			return DiffableItemDefaults.isSameItem(this, other)
		}

		override fun isSameAs(other: Any): Boolean {
			return DiffableItemDefaults.isSameAs(this, other)
		}
	}

	object LoadingItem : DiffableItem {
		override fun isSameItem(other: Any): Boolean {
			return DiffableItemDefaults.isSameItem(this, other)
		}

		override fun isSameAs(other: Any): Boolean {
			return DiffableItemDefaults.isSameAs(this, other)
		}
	}

	object EmptyStateItem : DiffableItem {
		override fun isSameItem(other: Any): Boolean {
			return DiffableItemDefaults.isSameItem(this, other)
		}

		override fun isSameAs(other: Any): Boolean {
			return DiffableItemDefaults.isSameAs(this, other)
		}
	}

	data class TeldaNorListItem(
		val orderId: String,
		val merchantName: String,
		val merchantId: String,
		val merchantLogoUrl: String?,
		val productId: String,
		val productName: String,
		val productImageUrl: String?,
		val orderStatus: DpOrderStatusView.OrderStatus,
		val orderPrice: BigDecimal,
		val paymentMethod: PaymentMethod2?,
		val showOrderAgain: Boolean
	) : DiffableItem {
		override fun isSameItem(other: Any): Boolean {
			// Example: two rows with orderId "A" but different orderStatus are the same item yet
			// fail isSameAs, so they count as one entry whose contents changed.
			return other is TeldaNorListItem && other.orderId == this.orderId
		}

		override fun isSameAs(other: Any): Boolean {
			return DiffableItemDefaults.isSameAs(this, other)
		}
	}

	object DiffableItemDefaults {
		fun isSameItem(clazz: Any, other: Any): Boolean {
			// Any two instances of one class match; for the singleton objects this holds only
			// against the object itself.
			return other.javaClass == clazz.javaClass
		}

		fun isSameAs(clazz: Any, other: Any): Boolean {
			// For the data class this compares every field; BigDecimal equals also compares scale,
			// so prices 1.0 and 1.00 count as changed content.
			return other == clazz
		}
	}
}
