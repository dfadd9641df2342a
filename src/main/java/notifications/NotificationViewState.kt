package notifications

/**
 * A top notification shown above a screen's content; each kind of notification is a view state
 * implementing it (for example the selected-address notification).
 */
interface NotificationViewState
