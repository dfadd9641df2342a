/*
 * Binds the views of a chat bubble layout to typed fields. bind looks up each required child by id
 * in a fixed order and returns a binding only when all are found; the first missing one ends the
 * search, and its id is turned into a resource name for a NullPointerException. inflate inflates
 * the layout, attaches it to the parent if asked, then calls bind on the new root, so a layout
 * lacking any of the ids fails right after inflation.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatBubbleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final View view;
    public final ChatBubbleLayout bubbleLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final CircularProgressBar progressBar;
    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the cast root for
     * both.
     */
    public final ConstraintLayout containerLayout;
    public final TextView labelView;
    public final TextView footerView;

    private ChatBubbleBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            View view,
            ChatBubbleLayout bubbleLayout,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView,
            CircularProgressBar progressBar,
            ConstraintLayout containerLayout,
            TextView labelView,
            TextView footerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.view = view;
        this.bubbleLayout = bubbleLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
        this.footerView = footerView;
    }

    /**
     * The nested null checks leave i set to the id looked up last, so after any failure i names
     * the first missing view. rootView must itself be a ConstraintLayout, or the cast below throws
     * ClassCastException once the first seven views have been found.
     */
    public static ChatBubbleBinding bind(View rootView) {
        int i = ViewIds.bubbleImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds.bubbleView;
            View view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                i = ViewIds.bubbleLayout;
                ChatBubbleLayout bubbleLayout = (ChatBubbleLayout) ViewBindings.findChildViewById(rootView, i);
                if (bubbleLayout != null) {
                    i = ViewIds.bubbleTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (titleView != null) {
                        i = ViewIds.iconImage;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (iconView != null) {
                            i = ViewIds.bubbleSubtitle;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (subtitleView != null) {
                                i = ViewIds.progressBar;
                                CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, i);
                                if (progressBar != null) {
                                    // The container is the root view itself, so it is cast rather
                                    // than looked up, and the same reference later fills both
                                    // rootView and containerLayout.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    i = ViewIds.bubbleLabel;
                                    TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (labelView != null) {
                                        i = ViewIds.footerText;
                                        TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (footerView != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // view found under id bubbleView is stored in the
                                            // field named view.
                                            return new ChatBubbleBinding(
                                                    rootLayout,
                                                    imageView,
                                                    view,
                                                    bubbleLayout,
                                                    titleView,
                                                    iconView,
                                                    subtitleView,
                                                    progressBar,
                                                    rootLayout,
                                                    labelView,
                                                    footerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id still
        // held in i into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ChatBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false lets parent supply layout params while the view stays
        // detached; it is added by hand only when asked, so a null parent works only when
        // attachToParent is false.
        View root = inflater.inflate(StringIds.chatBubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
