/*
 * Opens the redeem result bottom sheet from a parcelable outcome: either a success carrying point
 * and fund balances before and after the withdrawal, or a failure carrying an ErrorType. A
 * RedeemView is a ViewModel that binds its state into the sheet, and its factory builds it from a
 * screen model that supplies a loyalty cache, a date formatter and a string resolver.
 */
package app.loyalty.redeemsheet

import android.os.Parcelable
import app.cache.LoyaltyInfoCache
import androidx.lifecycle.ViewModel
import com.ixbevex.analytics.events.ErrorType
import app.ui.DateFormatter
import app.ui.StringResolver
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

object RedeemMapper {

    /**
     * Only forwards to the sheet's own factory, so the result passed here is what the sheet
     * receives.
     */
    fun create(args: RedeemResult): RedeemResultBottomSheet {
        return RedeemResultBottomSheet.create(args)
    }

    /**
     * Being sealed and Parcelable, a result can travel in arguments and be matched exhaustively in
     * a when.
     */
    sealed interface RedeemResult : Parcelable {

        @Parcelize
        data class RedeemSuccess(
            val pointBalanceBeforeWithdraw: BigDecimal,
            val pointBalanceAfterWithdraw: BigDecimal,
            val fundBalanceBeforeWithdraw: BigDecimal,
            val fundBalanceAfterWithdraw: BigDecimal,
        ) : RedeemResult {
            /**
             * Zero means the parcel carries no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }
        }

        @Parcelize
        data class RedeemFailed(val errorType: ErrorType) : RedeemResult {
            override fun describeContents(): Int {
                return 0
            }
        }
    }

    abstract class RedeemView : ViewModel() {

        abstract fun bindState(bottomSheet: RedeemResultBottomSheet)

        interface RedeemViewFactory {
            fun create(screenModel: RedeemScreenModel): RedeemView
        }
    }

    interface RedeemScreenModel {
        fun getHttpClient(): LoyaltyInfoCache
        fun getDateFormatter(): DateFormatter
        fun getSettings(): StringResolver
    }
}
