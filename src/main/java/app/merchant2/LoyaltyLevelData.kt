/*
 * Loyalty data is either Empty or a level with its localized name. The level field is fully
 * qualified because the nested LoyaltyLevel shadows the import.
 */
package app.merchant2
import loyalty.LoyaltyLevel

sealed interface LoyaltyLevelData {
    data object Empty : LoyaltyLevelData

    data class LoyaltyLevel(
        val level: loyalty.LoyaltyLevel,
        val localizedLoyaltyLevelName: String
    ) : LoyaltyLevelData
}
