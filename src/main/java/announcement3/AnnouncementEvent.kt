/*
 * Events reported against an announcement rule, identified by its id.
 */
package announcement3

interface AnnouncementEvent {
    data class ButtonClicked(val ruleId: String, val buttonIdx: Int) : AnnouncementEvent
    data class Shown(val ruleId: String) : AnnouncementEvent
}
