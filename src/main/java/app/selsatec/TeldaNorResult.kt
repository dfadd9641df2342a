/*
 * A result holding either a plain code string or full TeldaNorDetails, typed as a ProductListView.
 */
package app.selsatec

import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import coordinator.ProductListView

sealed class TeldaNorResult : ProductListView {
    class Code(val code: String) : TeldaNorResult()
    class Details(val orderDetails: TeldaNorDetails) : TeldaNorResult()
}
