/*
 * Binds the views of an outgoing chat message row, like the incoming row but without an avatar:
 * bubble, image, time, progress bar and two text views under a root ConstraintLayout. inflate
 * builds the row and optionally attaches it; bind resolves the children in order and throws for
 * the first one missing.
 */
package app.ui.binding8;

import app.resources2.IdResources;
import resources.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.chat.ui.view.ChatBubbleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutgoingMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ChatBubbleLayout bubble;
    public final ConstraintLayout contentLayout;
    public final ImageView image;
    public final TextView timeText;
    public final ProgressBar progress;
    public final TextView nameText;
    public final TextView messageText;

    private OutgoingMessageBinding(ConstraintLayout constraintLayout, ChatBubbleLayout chatBubbleLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, ProgressBar progressBar, TextView textView2, TextView textView3) {
        rootView = constraintLayout;
        bubble = chatBubbleLayout;
        contentLayout = constraintLayout2;
        image = imageView;
        timeText = textView;
        progress = progressBar;
        nameText = textView2;
        messageText = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OutgoingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // The row is created unattached and only added to parent when attachToParent is true,
        // which then needs a non-null parent.
        View view = inflater.inflate(LayoutResources.outgoingMessage, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static OutgoingMessageBinding bind(View view) {
        // i is set before each lookup, so the thrown message names the first missing id; with
        // bubble found and image absent, it reports IdResources.image.
        int i = IdResources.bubble;
        ChatBubbleLayout chatBubbleLayout = (ChatBubbleLayout) ViewBindings.findChildViewById(view, i);
        if (chatBubbleLayout != null) {
            // The root is reused as contentLayout and must be a ConstraintLayout, or the cast
            // throws.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = IdResources.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdResources.timeText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = IdResources.progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                    if (progressBar != null) {
                        // Here nameText comes from the labelText id and messageText from
                        // primaryText, unlike the incoming row, which uses primaryText for its
                        // name.
                        i = IdResources.labelText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = IdResources.primaryText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                return new OutgoingMessageBinding(constraintLayout, chatBubbleLayout, constraintLayout, imageView, textView, progressBar, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the resource name of the id left in i goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
