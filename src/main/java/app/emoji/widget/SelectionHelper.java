package app.emoji.widget;

import android.text.Selection;
import android.text.Spannable;

/**
 * Puts a captured selection back on a text after its spans were replaced.
 */
final class SelectionHelper {
    private SelectionHelper() {
    }

    // A negative bound means that end was not set; the other one alone is restored then.
    static void updateSelection(Spannable spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
