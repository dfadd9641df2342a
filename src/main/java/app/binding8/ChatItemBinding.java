/*
 * Binds the views of a chat item layout to typed fields. bind checks the required children one at
 * a time, casts the root itself to ConstraintLayout for the container, and builds the binding only
 * after the last lookup succeeds; any missing view raises a NullPointerException naming that
 * view's resource. inflate creates the layout detached, adds it to the parent on request and then
 * binds it.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.chat.ui.digitalproduct.DigitalProductOrderWidget;
import com.ixbevex.chat.ui.view.AvatarView;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AvatarView avatarView;
    public final ChatBubbleLayout bubbleLayout;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout containerLayout;
    public final DigitalProductOrderWidget productWidget;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    /**
     * Filled from the view with id footerText.
     */
    public final TextView titleView;
    public final TextView subtitleView;

    private ChatItemBinding(
            ConstraintLayout rootView,
            AvatarView avatarView,
            ChatBubbleLayout bubbleLayout,
            ConstraintLayout containerLayout,
            DigitalProductOrderWidget productWidget,
            ImageView imageView,
            ProgressBar progressBar,
            TextView titleView,
            TextView subtitleView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bubbleLayout = bubbleLayout;
        this.containerLayout = containerLayout;
        this.productWidget = productWidget;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Runs seven lookups in this order: avatar, bubble layout, product widget, icon image,
     * progress bar, footer text, item subtitle.
     */
    public static ChatItemBinding bind(View rootView) {
        AvatarView avatarView;
        ChatBubbleLayout bubbleLayout;
        ConstraintLayout containerLayout;
        DigitalProductOrderWidget productWidget;
        ImageView imageView;
        ProgressBar progressBar;
        TextView titleView;
        TextView subtitleView;
        // i always holds the id of the most recent lookup, which the error path below uses to name
        // the first view found missing.
        int i = ViewIds.avatarView;
        avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, i);
        if (avatarView != null) {
            i = ViewIds.bubbleLayout;
            bubbleLayout = (ChatBubbleLayout) ViewBindings.findChildViewById(rootView, i);
            if (bubbleLayout != null) {
                // The cast runs only after the avatar and bubble are found, so a root that is not
                // a ConstraintLayout fails with ClassCastException only once those two exist.
                containerLayout = (ConstraintLayout) rootView;
                i = ViewIds.productOrderWidget;
                productWidget = (DigitalProductOrderWidget) ViewBindings.findChildViewById(rootView, i);
                if (productWidget != null) {
                    i = ViewIds.iconImage;
                    imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = ViewIds.progressBar;
                        progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                        if (progressBar != null) {
                            i = ViewIds.footerText;
                            titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (titleView != null) {
                                i = ViewIds.itemSubtitle;
                                subtitleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (subtitleView != null) {
                                    // The cast root is passed as both rootView and
                                    // containerLayout.
                                    return new ChatItemBinding(
                                            containerLayout,
                                            avatarView,
                                            bubbleLayout,
                                            containerLayout,
                                            productWidget,
                                            imageView,
                                            progressBar,
                                            titleView,
                                            subtitleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup; the message ends with that id's resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the view being attached; addView runs only
        // when attachToParent is true, and that case then needs a non-null parent.
        View root = inflater.inflate(StringIds.chatItem, parent, false);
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
