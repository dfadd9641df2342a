/*
 * Picks the first announcement rule whose triggers match a button press, a screen visit or an
 * immediate-show screen, and which the show-limits interactor still allows. choose dispatches on
 * the choice kind. The button and Now paths flatten each rule into (rule, trigger) pairs and stop
 * at the first match. The screen path walks rules in list order and matches Now screens and screen
 * triggers by screen name and exact item list. List order decides which rule wins, and canShow
 * runs only after a trigger has matched.
 */
package app.announcement.choice

import announcement3.AnnouncementChoice
import announcement3.AnnouncementRule
import announcement3.AnnouncementTrigger
import app.announcement.interactor.AnnouncementsShowLimitsInteractor
import app.announcement.interactor.ChooseAnnouncementInteractor

internal class AnnouncementChooser(
    private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor,
) : ChooseAnnouncementInteractor {

    override suspend fun choose(
        choice: AnnouncementChoice,
        rules: List<AnnouncementRule>,
    ): AnnouncementRule? {
        // For a screen choice with items ["a"] and a rule holding only a screen trigger with no
        // items, the first pass fails because [] differs from ["a"], and the second pass with an
        // empty list matches it.
        return when (choice) {
            is AnnouncementChoice.ButtonChoice ->
                chooseByButton(rules, choice.buttonId)

            // Falls back to screen triggers without items.
            is AnnouncementChoice.ScreenChoice ->
                chooseByTrigger(rules, choice.screenName, choice.items)
                    ?: chooseByTrigger(rules, choice.screenName, emptyList())

            is AnnouncementChoice.NowChoice ->
                chooseByNow(rules, choice.screen)
        }
    }

    /**
     * The sequence is lazy, so canShow is called only for matching pairs and only until the first
     * one passes.
     */
    private suspend fun chooseByButton(
        rules: List<AnnouncementRule>,
        buttonId: String,
    ) = rules.asSequence()
        .flatMap(::pairWithButtonTriggers)
        .filter(::isButtonTrigger)
        .firstOrNull { isMatchingButton(it, buttonId) && canShow(it) }
        ?.first

    /**
     * A Now trigger matches when any of its screens has the requested screen name; the choice's
     * items are not compared here.
     */
    private suspend fun chooseByNow(
        rules: List<AnnouncementRule>,
        screen: AnnouncementChoice.ScreenChoice,
    ) = rules.asSequence()
        .flatMap(::pairWithNowTriggers)
        .filter(::isNowTrigger)
        .firstOrNull { isMatchingNow(it, screen) && canShow(it) }
        ?.first

    private suspend fun chooseByTrigger(
        rules: List<AnnouncementRule>,
        screenName: String,
        items: List<String>,
    ): AnnouncementRule? {
        // Rules are checked in list order and the whole rule is returned on its first matching
        // trigger, so an earlier rule always beats a later one.
        rules.forEach { rule ->
            val result = rule.triggers.asSequence()
                .filter(::isShowableTrigger)
                .sortedWith(TriggerPriorityComparator(items))
                .flatMap(::triggerItems)
                .firstOrNull { its -> isItsMatching(screenName, items, its) && canShow(rule) }
            if (result != null) {
                return rule
            }
        }
        return null
    }

    private fun pairWithButtonTriggers(rule: AnnouncementRule) =
        rule.triggers.map { rule to it }

    private fun isButtonTrigger(
        pair: Pair<AnnouncementRule, AnnouncementTrigger>,
    ) = pair.second is AnnouncementTrigger.Button

    private fun isMatchingButton(
        pair: Pair<AnnouncementRule, AnnouncementTrigger>,
        buttonId: String,
    ): Boolean {
        // This cast holds only because isButtonTrigger filters the pairs first; any other trigger
        // type passed here would throw ClassCastException.
        val trigger = pair.second as AnnouncementTrigger.Button
        return trigger.buttonId == buttonId
    }

    private fun pairWithNowTriggers(rule: AnnouncementRule) =
        rule.triggers.map { rule to it }

    private fun isNowTrigger(
        pair: Pair<AnnouncementRule, AnnouncementTrigger>,
    ) = pair.second is AnnouncementTrigger.Now

    private fun isMatchingNow(
        pair: Pair<AnnouncementRule, AnnouncementTrigger>,
        screen: AnnouncementChoice.ScreenChoice,
    ): Boolean {
        val trigger = pair.second as AnnouncementTrigger.Now
        return trigger.screens.any { it.screenName == screen.screenName }
    }

    /**
     * Ignores the trigger, so limits are checked per rule rather than per trigger.
     */
    private suspend fun canShow(pair: Pair<AnnouncementRule, AnnouncementTrigger>) =
        canShow(pair.first)

    /**
     * Button triggers are dropped here, so screen matching never sees them.
     */
    private fun isShowableTrigger(trigger: AnnouncementTrigger) =
        trigger is AnnouncementTrigger.ScreenInfo || trigger is AnnouncementTrigger.Now

    /**
     * Flattens a Now trigger into its screens, so each screen is compared like a standalone screen
     * trigger.
     */
    private fun triggerItems(
        trigger: AnnouncementTrigger,
    ): Iterable<AnnouncementTrigger.ScreenInfo> {
        return when (trigger) {
            is AnnouncementTrigger.Now -> trigger.screens
            is AnnouncementTrigger.ScreenInfo -> listOf(trigger)
            is AnnouncementTrigger.Button -> emptyList()
        }
    }

    private fun isItsMatching(
        screenName: String,
        items: List<String>,
        its: AnnouncementTrigger.ScreenInfo,
    ): Boolean {
        // Items are compared as lists, so order and duplicates matter: ["a","b"] does not match
        // ["b","a"].
        return its.screenName == screenName && its.items == items
    }

    /**
     * Suspends on the limits interactor; a false result skips the rule and the search moves on.
     */
    private suspend fun canShow(rule: AnnouncementRule) =
        announcementsShowLimitsInteractor.canShow(rule)

    // Orders Now triggers first, then screen triggers when items are requested.
    private class TriggerPriorityComparator(
        private val items: List<String>,
    ) : Comparator<AnnouncementTrigger> {

        override fun compare(p0: AnnouncementTrigger, p1: AnnouncementTrigger): Int {
            val p0p = priority(p0)
            val p1p = priority(p1)
            return compareValues(p0p, p1p)
        }

        // Lower sorts first: Now is 0, a screen trigger is 1 when items were requested and 2
        // otherwise, and Button is 2. Ties keep their declared order because sortedWith is stable.
        private fun priority(t: AnnouncementTrigger): Int {
            return when (t) {
                is AnnouncementTrigger.Now -> 0
                is AnnouncementTrigger.ScreenInfo -> if (items.isNotEmpty()) {
                    1
                } else {
                    2
                }

                is AnnouncementTrigger.Button -> 2
            }
        }
    }
}
