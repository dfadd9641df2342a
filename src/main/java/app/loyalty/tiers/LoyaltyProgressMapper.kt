/*
 * Turns a loyalty-levels model state into the view states of the loyalty screen. mapState picks
 * the loading, error or success path, and success goes through mapLoadedState, which splits
 * levelsData into a points summary, tier progress, how-it-works, how-to-earn, benefits and a terms
 * link. Labels come from StringResolver string and plural resources, and numbers and epoch-second
 * dates are formatted through DateFormatter. Server-localized text passes through
 * SarStringHandler.resolve, and tier colours and points come from per-level when branches. The
 * mapper keeps no mutable state, so each result depends only on its argument and the injected
 * collaborators.
 */
package app.loyalty.tiers

import android.net.Uri
import app.R
import app.actions.ContentState
import ui.error.ErrorAction
import ui.error.ErrorViewState
import app.promocode.Brush
import app.graphics.Color2
import loyalty.LoyaltyLevel
import loyalty.LoyaltyProgressStatus
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.text.AnnotatedClickableItem
import app.annotated.AnnotatedClickableModel
import app.theme.ColorTokens
import app.theme.LoyaltyButtonState
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.loyalty.Benefit
import com.ixbevex.coreentity.entity.loyalty.CurrentLevelInfo
import com.ixbevex.coreentity.entity.loyalty.CustomerLoyaltyProgress
import com.ixbevex.coreentity.entity.loyalty.CustomerPointInfo
import com.ixbevex.coreentity.entity.loyalty.HowItWorksItem
import com.ixbevex.coreentity.entity.loyalty.HowToEarnPointsBlock
import com.ixbevex.coreentity.entity.loyalty.MinRedeemPackageInfo
import com.ixbevex.coreentity.entity.loyalty.NextLevelInfo
import java.math.BigDecimal
import java.time.Instant

/**
 * Stateless mapper whose four constructor dependencies supply resource strings, number and date
 * formatting, tier-button conversion and resolution of localized server text.
 */
class LoyaltyProgressMapper(
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val levelToButtonTierConverter: LoyaltyLevelToButtonTierConverter,
    private val sarStringHandler: SarStringHandler,
) {
    /**
     * Loading carries an optional earlier success; when present it is mapped exactly like a
     * success, so the loading view state can hold content, and otherwise it gets null.
     */
    fun mapState(state: LevelsModelState): LevelsViewState = when (state) {
        is LevelsModelState.Loading -> LevelsViewState.Loading(state.success?.let(::mapLoadedState))
        is LevelsModelState.Error -> {
            val errorState: ConnectionType = state.errorViewModelState
            // Used as an expression, this when must cover every ConnectionType: SERVER maps to
            // ContentState.Done and NETWORK to ContentState.Loading, and a new enum value will not
            // compile until it gets a branch.
            val errorBlockState: ContentState = when (errorState) {
                ConnectionType.SERVER -> ContentState.Done
                ConnectionType.NETWORK -> ContentState.Loading
            }
            // Whatever the connection type, the error's button action is a DismissAction.
            LevelsViewState.Error(
                ErrorViewState(
                    errorBlockViewState = errorBlockState,
                    buttonAction = ErrorAction.DismissAction(),
                ),
            )
        }
        is LevelsModelState.Success -> mapLoadedState(state)
    }

    /**
     * Each section is built independently from levelsData; progress feeds both the points summary
     * and the tier content, so both read the same current-level data.
     */
    fun mapLoadedState(state: LevelsModelState.Success): LevelsViewState.Success {
        val progress = state.levelsData.progress
        val validPointsPackages = state.levelsData.minRedeemPackageInfo
        val customerPointInfo = state.levelsData.customerPointInfo
        val howToEarnPoints = state.levelsData.earnPoints.blocks
        val howItWorks = state.levelsData.howItWorks
        val benefits = state.levelsData.benefits

        return LevelsViewState.Success(
            pointsSummary = buildPointsSummary(
                customerLoyaltyProgress = progress,
                customerPointInfo = customerPointInfo,
                minRedeemPackageInfo = validPointsPackages,
            ),
            currentTiers = mapLoyaltyContent(progress),
            howItWorks = mapHowItWorks(howItWorks),
            howtoEarn = mapHowToEarnPoints(howToEarnPoints),
            benefits = mapBenefits(benefits),
            termsUrl = buildTermsLink(state.levelsData.termsUrl),
        )
    }

    /**
     * Collects the header card: balance, nearest expiry, redeem rate, tier button, marketing text
     * and a per-tier background brush.
     */
    fun buildPointsSummary(
        customerLoyaltyProgress: CustomerLoyaltyProgress,
        customerPointInfo: CustomerPointInfo,
        minRedeemPackageInfo: MinRedeemPackageInfo?,
    ): LoyaltyInfoViewState {
        val loyaltyLevel = customerLoyaltyProgress.currentLevelInfo.loyaltyLevelInfo.level
        val loyaltyStatusName = customerLoyaltyProgress.currentLevelInfo.loyaltyLevelInfo.localizedLoyaltyLevelName
        // TIER1 gives false, and each of TIER2 to TIER5 gives true.
        val highestTierActive = loyaltyLevel != LoyaltyLevel.TIER1

        // With no nearestPointExpirationInfo this is null; otherwise pointExpirationDate is read
        // as epoch seconds and formatted next to the amount.
        val nearestPointExpirationDate = customerPointInfo.nearestPointExpirationInfo?.let {
            resourceManager.getString(
                R.string.loyalty_points_expiration,
                uiLocalizator.formatInt(it.pointExpirationAmount.toInt()),
                uiLocalizator.formatInstantFull(Instant.ofEpochSecond(it.pointExpirationDate)),
            )
        }
        val buttonTierUi = LoyaltyButtonState(
            levelName = loyaltyStatusName,
            tierType = levelToButtonTierConverter.convert(loyaltyLevel),
        )

        // A null badgeDescription leaves the marketing description null instead of resolving it.
        val marketingDescription = customerLoyaltyProgress.currentLevelInfo.badgeDescription
            ?.let(sarStringHandler::resolve)

        // The redeem-rate label exists only when a minimum redeem package is present; pointValue
        // is formatted as an integer and exchangeValue as an amount.
        val pointLabel = minRedeemPackageInfo?.let {
            resourceManager.getString(
                R.string.loyalty_points_redeem_rate,
                uiLocalizator.formatInt(it.pointValue.toInt()),
                uiLocalizator.formatAmount(it.exchangeValue),
            )
        }

        val balanceText = uiLocalizator.formatInt(customerPointInfo.customerPointBalance.toInt())

        // The base tier has no background brush
        val brush: Brush? = when (loyaltyLevel) {
            LoyaltyLevel.TIER1 -> null
            LoyaltyLevel.TIER2 -> AppStateInfoWrapper.tierTwoBrush()
            LoyaltyLevel.TIER3 -> AppStateInfoWrapper.tierThreeBrush()
            LoyaltyLevel.TIER4 -> AppStateInfoWrapper.tierFourBrush()
            LoyaltyLevel.TIER5 -> AppStateInfoWrapper.tierFiveBrush()
        }
        return LoyaltyInfoViewState(
            highestTierActive = highestTierActive,
            tierBackground = brush,
            points = balanceText,
            pointExpirationDate = nearestPointExpirationDate,
            tier = buttonTierUi,
            marketingDescription = marketingDescription,
            pointLabel = pointLabel,
        )
    }

    /**
     * Builds the terms text with one clickable item, keyed by the literal tag
     * "{termsAndConditions}", that carries the localized label as its text and termsUrl as its
     * value.
     */
    fun buildTermsLink(termsUrl: String): AnnotatedClickableModel {
        val termsAndConditions =
            resourceManager.getString(R.string.loyalty_terms_and_conditions)
        val termsAndConditionsDescription =
            resourceManager.getString(R.string.loyalty_terms_and_conditions_description)

        return AnnotatedClickableModel(
            text = termsAndConditionsDescription,
            items = listOf(
                AnnotatedClickableItem(
                    tag = "{termsAndConditions}",
                    text = termsAndConditions,
                    value = termsUrl,
                ),
            ),
        )
    }

    /**
     * Maps one-to-one in the same order; a null imageUrl gives a null icon and null localizedText
     * gives a null description.
     */
    fun mapHowItWorks(howItWorks: List<HowItWorksItem>): List<HowItWorksViewState> {
        return howItWorks.map { item ->
            HowItWorksViewState(
                icon = item.imageUrl?.let { Uri.parse(it) },
                description = item.localizedText?.let(sarStringHandler::resolve),
            )
        }
    }

    /**
     * Same per-item shape as mapHowItWorks, applied to how-to-earn blocks.
     */
    fun mapHowToEarnPoints(howToEarnPoints: List<HowToEarnPointsBlock>): List<HowtoEarnViewState> {
        return howToEarnPoints.map { howToEarnPoint ->
            HowtoEarnViewState(
                icon = howToEarnPoint.imageUrl?.let { Uri.parse(it) },
                description = howToEarnPoint.localizedText?.let(sarStringHandler::resolve),
            )
        }
    }

    /**
     * Level name, points and tier style all come from the same loyaltyLevelInfo.level;
     * benefitDescription is resolved directly, with no null check here.
     */
    fun mapBenefits(benefits: List<Benefit>): List<BenefitItemViewState> =
        benefits.map { item ->
            BenefitItemViewState(
                levelName = item.loyaltyLevelInfo.localizedLoyaltyLevelName,
                points = tierPoints(item.loyaltyLevelInfo.level),
                tier = toTierUi(item.loyaltyLevelInfo.level),
                description = sarStringHandler.resolve(item.benefitDescription),
            )
        }

    /**
     * Combines three builders over the same progress object: the optional max-level block,
     * next-tier progress and the current tier card.
     */
    fun mapLoyaltyContent(customerLoyaltyProgress: CustomerLoyaltyProgress): LoyaltyProgressViewState {
        val maxLevel = mapMaxLevel(customerLoyaltyProgress)
        val progress = buildProgress(customerLoyaltyProgress)
        val currentLevel = mapCurrentLevel(customerLoyaltyProgress.currentLevelInfo)
        return LoyaltyProgressViewState(
            maxLevel = maxLevel,
            progress = progress,
            current = currentLevel,
        )
    }

    /**
     * Returns null when maxLevelInfo is absent; otherwise the server's level order is reversed, so
     * [TIER1, TIER2, TIER3] becomes the styles for TIER3, TIER2, TIER1.
     */
    fun mapMaxLevel(customerLoyaltyProgress: CustomerLoyaltyProgress): MaxTiersViewState? =
        customerLoyaltyProgress.maxLevelInfo?.let { maxLevelInfo ->
            val levels = maxLevelInfo.loyaltyLevels.map { toTierUi(it.level) }.reversed()
            MaxTiersViewState(
                levels = levels,
                badgeIconColor = Color2.maxLevelBadgeTint(),
                greetingText = maxLevelInfo.maxLevelMarketingDescription?.let(sarStringHandler::resolve),
            )
        }

    /**
     * The expiry timestamp is treated as epoch seconds; when it is null, expires is null and no
     * expiration text is produced.
     */
    fun mapCurrentLevel(
        currentLevelInfo: CurrentLevelInfo,
    ): CurrentTiersViewState {
        return CurrentTiersViewState(
            tier = toTierUi(currentLevelInfo.loyaltyLevelInfo.level),
            levelName = currentLevelInfo.loyaltyLevelInfo.localizedLoyaltyLevelName,
            points = tierPoints(currentLevelInfo.loyaltyLevelInfo.level),
            iconColor = Color2.tierIconTint(),
            benefit = sarStringHandler.resolve(currentLevelInfo.benefitDescription),
            expires = currentLevelInfo.currentLoyaltyLevelExpirationDate?.let { ts ->
                val date = Instant.ofEpochSecond(ts.toLong())
                resourceManager.getString(
                    R.string.loyalty_level_expiration,
                    uiLocalizator.formatInstantFull(date),
                )
            },
        )
    }

    /**
     * Without nextLevelInfo the tier becomes FinalTier, points come from baseLevelPoints, the name
     * is the fallback string, and currentLevelPoints and levelName fall back to the current level.
     */
    fun buildProgress(
        customerLoyaltyProgress: CustomerLoyaltyProgress,
    ): NextTiersViewState {
        val nextTierUi = nextTierUi(customerLoyaltyProgress.nextLevelInfo)
        val nextLevelPoints = nextTierPoints(customerLoyaltyProgress.nextLevelInfo)
        val nextLevelName = nextLevelName(customerLoyaltyProgress.nextLevelInfo)
        // Next level's tier points when one exists, otherwise the current level's.
        val currentLevelPoints = resolveTierPoints(
            nextLevelInfo = customerLoyaltyProgress
                .nextLevelInfo,
            currentLoyaltyLevel = customerLoyaltyProgress.currentLevelInfo.loyaltyLevelInfo.level,
        )
        val pointsProgressRatio = pointsProgressRatio(customerLoyaltyProgress)
        val ordersProgressRatio = ordersProgressRatio(customerLoyaltyProgress)
        val pointsDelta = pointsDeltaText(customerLoyaltyProgress)
        val spendDelta = spendDeltaText(customerLoyaltyProgress)
        // Despite the name, this value goes into the currentLevelName field and prefers the next
        // level's name.
        val levelName = resolveLevelName(
            nextLevelInfo = customerLoyaltyProgress.nextLevelInfo,
            currentLevelInfo = customerLoyaltyProgress.currentLevelInfo,
        )
        // This value and the next one come from the same call; both are null unless the status is
        // AVOID_DOWNGRADE and then hold the current level name.
        val currentLevelName = avoidDowngradeLevelName(customerLoyaltyProgress)
        val currentLevelNameAvoidDowngrade = avoidDowngradeLevelName(customerLoyaltyProgress)
        val avoidDowngrade = isAvoidDowngrade(customerLoyaltyProgress.status)
        val keepCurrentMessage = keepCurrentMessage(customerLoyaltyProgress.status)
        val avoidDowngradeMessage = avoidDowngradeMessage(customerLoyaltyProgress.status)

        val pointsBalance = pointsBalanceText(customerLoyaltyProgress)
        // Order-based values land in pointsDelta and spendProgressRatio, while point-based values
        // land in spendDeltaText and pointsProgressRatio.
        return NextTiersViewState(
            tier = nextTierUi,
            points = nextLevelPoints,
            levelName = nextLevelName,
            currentLevelPoints = currentLevelPoints,
            pointsDelta = pointsDelta,
            spendDeltaText = spendDelta,
            pointsProgressRatio = pointsProgressRatio,
            spendProgressRatio = ordersProgressRatio,
            currentLevelName = levelName,
            pointsBalanceText = pointsBalance,
            avoidDowngradeText = avoidDowngradeMessage,
            keepCurrentText = keepCurrentMessage,
            avoidDowngradeLevelName = currentLevelName,
            keepCurrentLevelName = currentLevelNameAvoidDowngrade,
            showLevelSemantics = avoidDowngrade,
        )
    }

    /**
     * Works on order counts. UPGRADE with threshold 10 and 7 orders gives the orders-left plural
     * for 3. AVOID_DOWNGRADE treats missing orders as 0 (threshold 5 gives 5). KEEP_CURRENT with
     * 12 over 10 gives exceeded 2, while exactly 10 gives the gap text with 0.
     */
    fun pointsDeltaText(customerLoyaltyProgress: CustomerLoyaltyProgress): String? {
        val currentOrders = customerLoyaltyProgress.currentOrdersCount
        val threshold = customerLoyaltyProgress.orderThreshold?.toInt()
        return when (customerLoyaltyProgress.status) {
            LoyaltyProgressStatus.UPGRADE -> formatPointsGap(threshold, currentOrders)
            LoyaltyProgressStatus.AVOID_DOWNGRADE ->
                threshold?.let {
                    resourceManager.getPluralString(
                        R.plurals.loyalty_avoid_downgrade_orders,
                        it - (currentOrders ?: 0),
                    )
                }
            LoyaltyProgressStatus.KEEP_CURRENT ->
                if (threshold != null && currentOrders != null && currentOrders > threshold) {
                    formatPointsRemaining(threshold, currentOrders)
                } else {
                    formatPointsGap(threshold, currentOrders)
                }
        }
    }

    /**
     * Works on BigDecimal points; shouldGoUp is true only when currentOrdersCount is null and
     * selects loyalty_spend_left over loyalty_spend_left_with_orders.
     */
    fun spendDeltaText(customerLoyaltyProgress: CustomerLoyaltyProgress): String? {
        val currentPoints = customerLoyaltyProgress.currentPointsCount
        val threshold = customerLoyaltyProgress.pointThreshold
        val shouldGoUp = customerLoyaltyProgress.currentOrdersCount == null
        return when (customerLoyaltyProgress.status) {
            LoyaltyProgressStatus.UPGRADE -> formatSpendGap(threshold, currentPoints, shouldGoUp)
            LoyaltyProgressStatus.AVOID_DOWNGRADE ->
                if (currentPoints != null && threshold != null) {
                    // Needs both values; threshold 100 and current 80 gives 20 after toInt
                    // truncation of the difference.
                    resourceManager.getString(
                        R.string.loyalty_avoid_downgrade_spend,
                        uiLocalizator.formatInt(threshold.subtract(currentPoints).toInt()),
                    )
                } else {
                    null
                }
            LoyaltyProgressStatus.KEEP_CURRENT -> {
                // Kotlin's > on BigDecimal uses compareTo, so 100.0 and 100.00 compare equal and
                // fall to the gap branch with 0; 150 against 100 gives exceeded 50.
                val isKeepCurrent = threshold != null && currentPoints != null && currentPoints > threshold
                if (isKeepCurrent) {
                    formatSpendRemaining(threshold, currentPoints)
                } else {
                    formatSpendGap(threshold, currentPoints, shouldGoUp)
                }
            }
        }
    }

    /**
     * Counts daysBeforeLevelExpiration and returns null when it is missing. With KEEP_CURRENT and
     * points at or above the threshold it also returns null; note the >= here, so equality already
     * hides the text, unlike the strict > used by the ratio and delta methods.
     */
    fun pointsBalanceText(
        customerLoyaltyProgress: CustomerLoyaltyProgress,
    ): String? {
        val pointsBalance = customerLoyaltyProgress.currentLevelInfo.daysBeforeLevelExpiration ?: return null
        val currentPoints = customerLoyaltyProgress.currentPointsCount
        val pointThreshold = customerLoyaltyProgress.pointThreshold
        val isAboveThreshold = currentPoints != null && pointThreshold != null && currentPoints >= pointThreshold
        if (customerLoyaltyProgress.status == LoyaltyProgressStatus.KEEP_CURRENT && isAboveThreshold) {
            return null
        }
        // The day count is narrowed to Int and 0 selects the dedicated none string.
        return formatPoints(pointsBalance.toInt())
    }

    fun resolveLevelName(
        nextLevelInfo: NextLevelInfo?,
        currentLevelInfo: CurrentLevelInfo,
    ): String? {
        // Prefers the next level's localized name and falls back to the current level's.
        val name = nextLevelInfo?.loyaltyLevelInfo?.localizedLoyaltyLevelName ?: currentLevelInfo.loyaltyLevelInfo.localizedLoyaltyLevelName
        return name
    }

    /**
     * Uses the next level's resolved marketing description; a missing next level or description
     * yields the fallback resource string.
     */
    fun nextLevelName(nextLevelInfo: NextLevelInfo?): String = nextLevelInfo?.marketingDescription
        ?.let { sarStringHandler.resolve(it) }
        ?: resourceManager.getString(R.string.loyalty_next_level_fallback)

    /**
     * The choice depends only on whether a next level exists, not on which tier it is.
     */
    fun nextTierPoints(nextLevelInfo: NextLevelInfo?): Long = if (nextLevelInfo != null) {
        AppStateInfoWrapper.nextLevelPoints()
    } else {
        AppStateInfoWrapper.baseLevelPoints()
    }

    fun avoidDowngradeLevelName(
        customerLoyaltyProgress: CustomerLoyaltyProgress,
    ): String? {
        // Only AVOID_DOWNGRADE exposes the current level name; other statuses get null.
        if (!isAvoidDowngrade(customerLoyaltyProgress.status)) return null
        return customerLoyaltyProgress.currentLevelInfo.loyaltyLevelInfo.localizedLoyaltyLevelName
    }

    private fun isAvoidDowngrade(status: LoyaltyProgressStatus): Boolean =
        status == LoyaltyProgressStatus.AVOID_DOWNGRADE

    fun resolveTierPoints(
        nextLevelInfo: NextLevelInfo?,
        currentLoyaltyLevel: LoyaltyLevel,
    ): Long {
        // Same presence check as nextTierPoints, but reads actual tier points via tierPoints.
        return if (nextLevelInfo != null) {
            tierPoints(nextLevelInfo.loyaltyLevelInfo.level)
        } else {
            tierPoints(currentLoyaltyLevel)
        }
    }

    // When keeping the current level and already above the threshold, the bar is shown full
    fun ordersProgressRatio(customerLoyaltyProgress: CustomerLoyaltyProgress): Float? {
        val currentOrders = customerLoyaltyProgress.currentOrdersCount
        // orderThreshold is narrowed with toInt so both sides are Int for comparison and
        // progressRatio.
        val orderThreshold = customerLoyaltyProgress.orderThreshold?.toInt()
        return if (
            customerLoyaltyProgress.status == LoyaltyProgressStatus.KEEP_CURRENT &&
            orderThreshold != null &&
            currentOrders != null &&
            currentOrders > orderThreshold
        ) {
            1f
        } else {
            // For example, 3 of 10 orders gives 0.3; with KEEP_CURRENT and exactly 10 of 10, the
            // capped ratio is also 1.0.
            progressRatio(orderThreshold, currentOrders)
        }
    }

    /**
     * Both point values are narrowed with toInt, which drops fractions, so 100.5 against 100
     * compares as 100 to 100 and is not greater, though the capped ratio still reaches 1.0.
     */
    fun pointsProgressRatio(customerLoyaltyProgress: CustomerLoyaltyProgress): Float? {
        val currentPoints = customerLoyaltyProgress.currentPointsCount?.toInt()
        val pointThreshold = customerLoyaltyProgress.pointThreshold?.toInt()
        return if (
            customerLoyaltyProgress.status == LoyaltyProgressStatus.KEEP_CURRENT &&
            pointThreshold != null &&
            currentPoints != null &&
            currentPoints > pointThreshold
        ) {
            1f
        } else {
            progressRatio(pointThreshold, currentPoints)
        }
    }

    /**
     * Null on either side gives null. Otherwise the ratio is capped at 1 but not floored: 3/10
     * gives 0.3 and 15/10 gives 1.0. A target of 0 with positive current caps Infinity to 1, and
     * 0/0 gives NaN, which the cap leaves unchanged.
     */
    fun progressRatio(target: Int?, current: Int?): Float? {
        if (target == null || current == null) return null
        return (current / target.toFloat()).coerceAtMost(1f)
    }

    fun formatPointsGap(threshold: Int?, currentCount: Int?): String? {
        // The elvis returns exit with null if either input is missing; the difference is not
        // clamped, so 12 orders against 10 yields -2 as the plural quantity.
        val delta = (threshold ?: return null) - (currentCount ?: return null)
        return resourceManager.getPluralString(
            R.plurals.loyalty_orders_left,
            delta,
        )
    }

    fun formatPointsRemaining(threshold: Int?, currentValue: Int?): String? {
        // Mirror of formatPointsGap: current minus threshold, so 12 against 10 gives 2.
        val delta = (currentValue ?: return null) - (threshold ?: return null)
        return resourceManager.getPluralString(
            R.plurals.loyalty_orders_exceeded,
            delta,
        )
    }

    fun formatSpendGap(target: BigDecimal?, currentSpent: BigDecimal?, shouldGoUp: Boolean): String? {
        // Either null returns null; the BigDecimal difference is truncated by toInt, so 20.75 is
        // shown as 20, and a negative gap is passed through unchanged.
        val delta = (target ?: return null).subtract(currentSpent ?: return null)
        return resourceManager.getString(
            id = if (shouldGoUp) R.string.loyalty_spend_left else R.string.loyalty_spend_left_with_orders,
            uiLocalizator.formatInt(delta.toInt()),
        )
    }

    fun formatSpendRemaining(target: BigDecimal?, currentSpent: BigDecimal?): String? {
        // Current minus target, truncated the same way as formatSpendGap; 150.9 against 100 shows
        // 50.
        val delta = (currentSpent ?: return null).subtract(target ?: return null)
        return resourceManager.getString(
            id = R.string.loyalty_spend_exceeded,
            uiLocalizator.formatInt(delta.toInt()),
        )
    }

    /**
     * A zero count uses a separate non-plural string; any other value, negatives included, goes to
     * the plural resource.
     */
    fun formatPoints(points: Int): String = if (points == 0) {
        resourceManager.getString(
            R.string.loyalty_days_left_none,
        )
    } else {
        resourceManager.getPluralString(
            R.plurals.loyalty_days_left,
            points,
        )
    }

    /**
     * Present for both AVOID_DOWNGRADE and KEEP_CURRENT, so only UPGRADE gets null.
     */
    fun keepCurrentMessage(status: LoyaltyProgressStatus): String? = if (isAvoidDowngrade(status) || status == LoyaltyProgressStatus.KEEP_CURRENT) {
        resourceManager.getString(R.string.loyalty_keep_current_message)
    } else {
        null
    }

    /**
     * Present only for AVOID_DOWNGRADE.
     */
    fun avoidDowngradeMessage(status: LoyaltyProgressStatus): String? = if (isAvoidDowngrade(status)) {
        resourceManager.getString(R.string.loyalty_avoid_downgrade_message)
    } else {
        null
    }

    /**
     * Exhaustive over the five levels, so adding a LoyaltyLevel requires a new points branch here.
     */
    fun tierPoints(loyaltyLevel: LoyaltyLevel): Long {
        val points = when (loyaltyLevel) {
            LoyaltyLevel.TIER1 -> AppStateInfoWrapper.tierOnePoints()
            LoyaltyLevel.TIER2 -> AppStateInfoWrapper.tierTwoPoints()
            LoyaltyLevel.TIER3 -> AppStateInfoWrapper.tierThreePoints()
            LoyaltyLevel.TIER4 -> AppStateInfoWrapper.tierFourPoints()
            LoyaltyLevel.TIER5 -> AppStateInfoWrapper.tierFivePoints()
        }
        return points
    }
    /**
     * TIER1 gets the plain NewTier. TIER2 to TIER5 share the tier icon and tint and differ only in
     * container and text colours, with TIER2's container coming from AppStateInfoWrapper instead
     * of a token.
     */
    fun toTierUi(loyaltyLevel: LoyaltyLevel) = when (loyaltyLevel) {
        LoyaltyLevel.TIER1 -> TierState.NewTier

        LoyaltyLevel.TIER2 -> TierState.RegularTier(
            containerColor = AppStateInfoWrapper.tierTwoBackground(),
            textColor = ColorTokens.primaryColor,
            iconTint = Color2.tierIconTint(),
            iconRes = R.drawable.ic_loyalty_tier,
        )

        LoyaltyLevel.TIER3 -> TierState.RegularTier(
            containerColor = ColorTokens.borderColor,
            textColor = ColorTokens.highlightColor,
            iconTint = Color2.tierIconTint(),
            iconRes = R.drawable.ic_loyalty_tier,
        )
        LoyaltyLevel.TIER4 -> TierState.RegularTier(

            containerColor = ColorTokens.surfaceColor,
            textColor = ColorTokens.accentColor,
            iconTint = Color2.tierIconTint(),
            iconRes = R.drawable.ic_loyalty_tier,
        )

        LoyaltyLevel.TIER5 -> TierState.RegularTier(

            containerColor = ColorTokens.mutedColor,
            textColor = ColorTokens.primaryColor,
            iconTint = Color2.tierIconTint(),
            iconRes = R.drawable.ic_loyalty_tier,
        )
    }

    /**
     * A missing next level means the customer is shown FinalTier; otherwise the next level gets
     * its regular tier style.
     */
    fun nextTierUi(nextLevelInfo: NextLevelInfo?): TierState {
        val nextTier = if (nextLevelInfo != null) {
            toTierUi(nextLevelInfo.loyaltyLevelInfo.level)
        } else {
            TierState.FinalTier
        }
        return nextTier
    }
}
