/*
 * Three auto-save choices: never, only on Wi-Fi, or save.
 */
package com.ixbevex.coreentity.entity.chat

enum class AutoSaveSetting {
    NEVER,
    SAVE_ONLY_WIFI,
    SAVE;
}
