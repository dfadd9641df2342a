/*
 * Names for the 3DS deeplink action and the parameter that carries a checkout id.
 */
package com.ixbevex.coreui.ui

object DeeplinkConstants {
    const val ACTION_DEEPLINK_3DS = "action_deeplink_3ds"
    const val PARAM_CHECKOUT_ID = "id"
}
