package com.ixbevex.toyou.android.app.entity.session

/*
 * Enum for define kind of User State
 */
enum class SessionMode {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values and
     * comparisons.
     */
    UNAUTHORIZED,
    AUTHORIZED ,
    GUEST
}
