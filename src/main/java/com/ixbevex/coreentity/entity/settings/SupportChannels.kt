package com.ixbevex.coreentity.entity.settings

/**
 * This data class defines available support contact channels in the app.
 *
 * @property isCallSupportEnabled Returns `true` if the user can contact the support by calling a phone.
 * @property isEmailUsEnabled Returns `true` if the user can contact the support via email.
 * @property isChatSupportEnabled Returns `true` if the user can contact the support via chat.
 * @property isChatSupportEnabledOnly Returns `true` if the user can contact ONLY using chat.
 */
data class SupportChannels(
    val isCallSupportEnabled: Boolean,
    val isEmailUsEnabled: Boolean,
    val isChatSupportEnabled: Boolean,
) {
    /**
     * Computed once at construction from the three flags; copy() recomputes it. For example, call
     * false, email false, chat true gives true, while chat false always gives false.
     */
    val isChatSupportEnabledOnly: Boolean = !isCallSupportEnabled && !isEmailUsEnabled && isChatSupportEnabled
}
