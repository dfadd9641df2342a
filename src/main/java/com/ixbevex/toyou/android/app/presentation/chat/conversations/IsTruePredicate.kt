package com.ixbevex.toyou.android.app.presentation.chat.conversations

import dB.l_2

/**
 * Passes a Boolean through unchanged, keeping only true values.
 */
internal object IsTruePredicate : l_2<Boolean> {
    override fun b(t: Boolean): Boolean {
        return t
    }
}
