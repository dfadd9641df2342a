/*
 * Walks a list of AnnotatedText spans and, for each one, removes from the Spannable every
 * EmojiSpan that getSpans reports within that span's start and end range.
 */
package app.text3;

import app.textmodel.AnnotatedText;
import app.textmodel.SpanSource;
import androidx.compose.ui.unit.Density;

import android.text.Spannable;

import androidx.emoji2.text.EmojiSpan;

import java.util.List;

public abstract class SpannableHelper {

    private static final void removeEmojiSpans(Spannable spannable, SpanSource start, int startIndex, int endIndex, Density density) {
        // getSpans returns every EmojiSpan overlapping the range, and each is removed. An empty
        // array leaves the Spannable untouched.
        Object[] spans = spannable.getSpans(startIndex, endIndex, EmojiSpan.class);
        for (Object span : spans) {
            EmojiSpan emojiSpan = (EmojiSpan) span;
            spannable.removeSpan(emojiSpan);
        }
    }

    public static final void applyAnnotatedSpans(Spannable spannable, List styleSpans, Density density) {
        int count = styleSpans.size();
        for (int i = 0; i < count; i++) {
            AnnotatedText.Span span = (AnnotatedText.Span) styleSpans.get(i);
            android.support.v4.media.session.b_2.a(span.getLocale());
            // Passes each span's own start and end as the range, so only emoji spans near
            // annotated text are removed.
            removeEmojiSpans(spannable, null, span.getStart(), span.getEnd(), density);
        }
    }
}
