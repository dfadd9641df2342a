/*
 * Turns announcement-rule display callbacks into analytics events. Each callback branches on the
 * display mode given at construction. ANNOUNCEMENT forwards to AnnouncementAnalytics and BANNER
 * forwards to BannerEvents. Both pass the shared AnalyticsManager object as the sink. The rule,
 * and the button name and link where present, are passed on unchanged. No state is kept beyond the
 * mode, so one instance serves every rule of that mode.
 */
package app.rules2

import analytics5.AnalyticsManager
import announcement3.AnnouncementRule
import app.analytics.events.AnnouncementAnalytics
import app.analytics.events.BannerEvents

/**
 * The mode is fixed per instance. A screen showing both kinds of rule would need one router for
 * each mode.
 */
internal class RuleDisplayRouter(private val mode: DisplayMode) : RuleRenderer {

    override fun show(rule: AnnouncementRule) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logTimerEnded(AnalyticsManager, rule)
            DisplayMode.BANNER -> BannerEvents.trackActionSheetTimerEnded(AnalyticsManager, rule)
        }
    }

    override fun hide(rule: AnnouncementRule) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logPromoCodeCopied(AnalyticsManager, rule)
            DisplayMode.BANNER -> BannerEvents.trackPromoCodeCopyTapped(AnalyticsManager, rule)
        }
    }

    /**
     * The button name and link are forwarded as given, with no check for empty values.
     */
    override fun showWithButtonLink(rule: AnnouncementRule, buttonName: String, buttonLink: String) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logActionDeeplinkTapped(AnalyticsManager, rule, buttonName, buttonLink)
            DisplayMode.BANNER -> BannerEvents.trackActionButtonDeeplinkTapped(AnalyticsManager, rule, buttonName, buttonLink)
        }
    }

    override fun complete(rule: AnnouncementRule) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logSheetShown(AnalyticsManager, rule)
            DisplayMode.BANNER -> BannerEvents.trackActionSheetShown(AnalyticsManager, rule)
        }
    }

    override fun dismiss(rule: AnnouncementRule) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logSheetClosedByTap(AnalyticsManager, rule)
            DisplayMode.BANNER -> BannerEvents.trackActionSheetClosedByTapAbove(AnalyticsManager, rule)
        }
    }

    /**
     * Only the button name is passed here. The link-bearing variants are showWithButtonLink and
     * clickButtonWithLink.
     */
    override fun clickButton(rule: AnnouncementRule, buttonName: String) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logSheetClosedByButton(AnalyticsManager, rule, buttonName)
            DisplayMode.BANNER -> BannerEvents.trackActionSheetClosedByCloseButton(AnalyticsManager, rule, buttonName)
        }
    }

    override fun clickButtonWithLink(rule: AnnouncementRule, buttonName: String, buttonLink: String) {
        when (mode) {
            DisplayMode.ANNOUNCEMENT -> AnnouncementAnalytics.logActionUrlTapped(AnalyticsManager, rule, buttonName, buttonLink)
            DisplayMode.BANNER -> BannerEvents.trackActionButtonUrlTapped(AnalyticsManager, rule, buttonName, buttonLink)
        }
    }
}
