/*
 * Passes a Boolean through as its own test, so only true values remain.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import io.reactivex.functions.Predicate

internal object IsTruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
