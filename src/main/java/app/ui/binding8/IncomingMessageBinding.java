/*
 * Binds the views of an incoming chat message row: avatar, bubble, image, time, progress bar and
 * two text views, with the root ConstraintLayout. inflate creates the row from its layout and
 * optionally attaches it; bind checks each required child in turn and builds the holder only when
 * all are present, otherwise it throws naming the first missing id.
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

import com.ixbevex.chat.ui.view.AvatarView;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncomingMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AvatarView avatar;
    public final ChatBubbleLayout bubble;
    public final ConstraintLayout contentLayout;
    public final ImageView image;
    public final TextView timeText;
    public final ProgressBar progress;
    public final TextView nameText;
    public final TextView messageText;

    private IncomingMessageBinding(ConstraintLayout constraintLayout, AvatarView avatarView, ChatBubbleLayout chatBubbleLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, ProgressBar progressBar, TextView textView2, TextView textView3) {
        rootView = constraintLayout;
        avatar = avatarView;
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

    public static IncomingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflating with attachToRoot false lets parent supply layout params while the caller
        // decides whether to add the row; when attachToParent is true, parent must be non-null.
        View view = inflater.inflate(LayoutResources.incomingMessage, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static IncomingMessageBinding bind(View view) {
        // Each step stores the next id in i before searching, so on failure the message reports
        // the first absent view; with avatar and bubble found but image missing, it names
        // IdResources.image.
        int i = IdResources.avatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = IdResources.bubble;
            ChatBubbleLayout chatBubbleLayout = (ChatBubbleLayout) ViewBindings.findChildViewById(view, i);
            if (chatBubbleLayout != null) {
                // The root itself serves as both rootView and contentLayout; a root that is not a
                // ConstraintLayout fails here with ClassCastException.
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
                            // nameText is bound to the primaryText id and messageText to
                            // secondaryText.
                            i = IdResources.primaryText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = IdResources.secondaryText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    return new IncomingMessageBinding(constraintLayout, avatarView, chatBubbleLayout, constraintLayout, imageView, textView, progressBar, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
