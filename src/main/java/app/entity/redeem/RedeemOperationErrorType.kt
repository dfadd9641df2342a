package app.entity.redeem

/**
 * Why a redeem operation failed, as the server reports it; unknown values read as GENERAL_ERROR.
 */
enum class RedeemOperationErrorType {
    INSUFFICIENT_BALANCE,
    GENERAL_ERROR,
}
