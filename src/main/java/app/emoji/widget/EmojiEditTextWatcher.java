/*
 * Watches edits to an EditText and runs EmojiCompat over newly inserted text so emoji spans appear
 * while typing. If emoji data is still loading, it registers one lazily created callback that
 * holds the view weakly and, once loading succeeds, reprocesses the whole text while keeping the
 * selection. The enabled flag, useDefaultEmoji and EmojiCompat's configuration decide whether any
 * work happens. setEnabled unregisters a pending callback on every change and refreshes the text
 * when switched on.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiEditTextWatcher implements TextWatcher {
    private EmojiCompat.InitCallback initCallback;
    /**
     * Passed to process as the emoji cap; Integer.MAX_VALUE leaves the count unlimited, and
     * neither this nor replaceStrategy is changed anywhere in this class.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int replaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;
    private final EditText editText;
    private boolean enabled;
    private final boolean useDefaultEmoji;

    private static class WeakEditTextCallback extends EmojiCompat.InitCallback {
        /**
         * Weak, so a pending EmojiCompat callback does not keep the EditText alive; get() may then
         * return null, which refreshEmojis accepts.
         */
        private final Reference editTextRef;

        WeakEditTextCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // Only called on success, so the state is passed as succeeded to reuse refreshEmojis'
            // checks.
            EmojiEditTextWatcher.refreshEmojis((EditText) this.editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }

    EmojiEditTextWatcher(EditText editText, boolean useDefaultEmoji) {
        this.editText = editText;
        this.useDefaultEmoji = useDefaultEmoji;
        this.enabled = true;
    }

    /**
     * Created once and reused, so registerInitCallback and unregisterInitCallback always deal with
     * the same object.
     */
    private EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            this.initCallback = new WeakEditTextCallback(this.editText);
        }
        return this.initCallback;
    }

    // Reprocesses the whole text once emoji data is loaded, keeping the current selection.
    static void refreshEmojis(EditText editText, int emojiLoadState) {
        // A callback arriving after the view was collected or detached does nothing, as does any
        // state other than succeeded.
        if (emojiLoadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            // process can add or replace spans, so the selection bounds read before it are handed
            // back afterwards.
            SelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    /**
     * Skips when disabled, or when default emoji are not wanted and EmojiCompat has not been
     * configured.
     */
    private boolean shouldSkipEmojis() {
        return !this.enabled || (!this.useDefaultEmoji && !EmojiCompat.isConfigured());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            if (this.initCallback != null) {
                // Dropping the callback on either switch means a disabled watcher is never
                // refreshed by a late load; the object stays for reuse.
                EmojiCompat.get().unregisterInitCallback(this.initCallback);
            }
            this.enabled = enabled;
            if (enabled) {
                // Enabling while loading does nothing here, since refreshEmojis only acts on a
                // succeeded state; the next edit registers the callback.
                refreshEmojis(this.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int textStart, int textBefore, int textAfter) {
        // Edits that remove more than they add are ignored: replacing 3 characters with 1 gives
        // textBefore 3 > textAfter 1, so nothing is processed.
        if (this.editText.isInEditMode() || shouldSkipEmojis() || textBefore > textAfter || !(text instanceof Spannable)) {
            return;
        }
        int emojiLoadState = EmojiCompat.get().getLoadState();
        // Succeeded processes the changed range now; loading and default wait for initialization.
        if (emojiLoadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (emojiLoadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                // Only the inserted range is scanned: typing 2 characters at offset 5 processes
                // offsets 5 to 7.
                EmojiCompat.get().process((Spannable) text, textStart, textStart + textAfter, this.maxEmojiCount, this.replaceStrategy);
                return;
            } else if (emojiLoadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                // Any other load state returns without processing or registering.
                return;
            }
        }
        // Reached for loading or default state; the whole text is reprocessed by the callback once
        // loading succeeds.
        EmojiCompat.get().registerInitCallback(getInitCallback());
    }
}
