/*
 * Wraps another TransformationMethod, applies it first, then runs EmojiCompat over the result once
 * emoji data has loaded, so transformed text still shows emoji spans. Focus changes go to the
 * wrapped method unchanged, and a null delegate means there is no earlier transformation.
 */
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod delegate;

    EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    public TransformationMethod getDelegate() {
        return this.delegate;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence input, View view) {
        // In edit mode the input comes back untouched, without even calling the delegate.
        if (view.isInEditMode()) {
            return input;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            input = transformationMethod.getTransformation(input, view);
        }
        // A null result or any state other than succeeded passes through unprocessed; nothing
        // waits or retries here, so text shown before loading stays plain until transformed again.
        return (input == null || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) ? input : EmojiCompat.get().process(input);
    }

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
