/*
 * Builds Feedback messages that wrap a rule ID, a rule ID with its version, or a rule update, with
 * one payload per call.
 */
package app.di.providers3

import com.ixbevex.coreentity.entity.order.Feedback
import feedback.Rule
import feedback.RuleUpdate
import feedback.RuleVersion

class RuleMessageFactory {
    fun buildRule(ruleId: String): Feedback {
        val rule = Rule.newBuilder().setRuleId(ruleId).build()
        return Feedback.newBuilder().setRule(rule).build()
    }

    fun buildRuleVersion(ruleId: String, version: Long): Feedback {
        val ruleVersion = RuleVersion.newBuilder().setRuleId(ruleId).setVersion(version).build()
        return Feedback.newBuilder().setRuleVersion(ruleVersion).build()
    }

    fun buildRuleUpdate(ruleId: String?, text: String?): Feedback {
        val ruleUpdate = RuleUpdate.newBuilder()
        // Each field is set only when it is non-null, because protobuf-java builder setters throw
        // NullPointerException on null. Passing null for both arguments gives a RuleUpdate with
        // neither field set.
        ruleId?.let { ruleUpdate.setRuleId(it) }
        text?.let { ruleUpdate.setText(it) }
        return Feedback.newBuilder().setRuleUpdate(ruleUpdate.build()).build()
    }
}
