package notification

/**
 * Kind of a live activity: DYNAMIC while it has a live ETA to update, STATIC otherwise.
 */
enum class ItemType {
    DYNAMIC,
    STATIC,
}
