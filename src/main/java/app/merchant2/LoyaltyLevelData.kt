package app.merchant2

sealed interface LoyaltyLevelData {
    /**
     * Stands for having no loyalty level data instead of using null.
     */
    data object Empty : LoyaltyLevelData

    data class LoyaltyLevel(
        val level: app.loyalty.LoyaltyLevel,
        val localizedLoyaltyLevelName: String
    ) : LoyaltyLevelData
}
