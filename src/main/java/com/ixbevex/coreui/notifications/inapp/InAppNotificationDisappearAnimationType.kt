/*
 * Animation types an in-app notification can use when it is hidden.
 */
package com.ixbevex.coreui.notifications.inapp

enum class InAppNotificationDisappearAnimationType {

    DEFAULT,

    SWIPE_LEFT,

    SWIPE_RIGHT,

    SWIPE_UP

}
