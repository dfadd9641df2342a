/*
 * Turns a LoyaltyLevel into a LoyaltyButtonState that pairs the level's localized name with a tier
 * from the converter.
 */
package app.loyalty.tier

import app.coroutines.DispatcherProvider
import app.dispatch.BaseDispatchedUseCase
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.merchant2.LoyaltyLevelData.LoyaltyLevel
import app.theme.LoyaltyButtonState

class LoyaltyButtonTierUseCase(
    dispatcherProvider: DispatcherProvider,
    private val loyaltyLevelToLoyaltyButtonTierConverter: LoyaltyLevelToButtonTierConverter
) : BaseDispatchedUseCase<LoyaltyLevel, LoyaltyButtonState>(
    dispatcherProvider = dispatcherProvider
) {
    /**
     * Base-class entry point that delegates to execute, so both entry paths build the state the
     * same way.
     */
    override suspend fun process(input: LoyaltyLevel): LoyaltyButtonState {
        return execute(input)
    }

    suspend fun execute(loyaltyLevel: LoyaltyLevel): LoyaltyButtonState {
        // runOnDispatcher is inherited from BaseDispatchedUseCase, and the state is built inside
        // its block.
        return runOnDispatcher {
            LoyaltyButtonState(
                title = loyaltyLevel.localizedLoyaltyLevelName,
                tier = loyaltyLevelToLoyaltyButtonTierConverter.convert(loyaltyLevel.level)
            )
        }
    }
}
