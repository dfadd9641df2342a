/*
 * Turns rule messages into AnnouncementRule models, one per rule in the same order, using the
 * ProtoMappers functions for triggers, content and limit caps.
 */
package app.provider8

import announcement3.AnnouncementRule
import chatsdk.entity.ConversationType

class RuleListMapper {

    fun mapRules(rules: List<ConversationType>): List<AnnouncementRule> {
        return rules.map { rule ->
            AnnouncementRule(
                id = rule.ruleId,
                priority = rule.priority,
                triggers = rule.triggersList.map { mapTrigger(it) },
                delayMs = rule.delayMs,
                content = mapContent(rule.content),
                limitCaps = mapLimitCaps(rule.limitCaps),
                delayAfterSameAnnouncementShownSec = rule.delayAfterSameAnnouncementShownSec,
            )
        }
    }
}
