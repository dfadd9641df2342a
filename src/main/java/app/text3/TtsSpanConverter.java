/*
 * Turns a NotificationAction into a verbatim TtsSpan that carries the action's text. Only
 * OrdersScreenSource is accepted.
 */
package app.text3;

import app.textmodel.NotificationAction;
import app.textmodel.OrdersScreenSource;

import android.text.style.TtsSpan;

import kotlin.NoWhenBranchMatchedException;

public abstract class TtsSpanConverter {
    public static final TtsSpan toTtsSpan(NotificationAction action) {
        // Any other NotificationAction subtype has no branch and throws
        // NoWhenBranchMatchedException.
        if (!(action instanceof OrdersScreenSource)) {
            throw new NoWhenBranchMatchedException();
        }
        return toVerbatimTtsSpan((OrdersScreenSource) action);
    }

    public static final TtsSpan toVerbatimTtsSpan(OrdersScreenSource source) {
        return new TtsSpan.VerbatimBuilder(source.getText()).build();
    }
}
