/*
 * Wraps a FrameLayout card whose nine required children are an icon, a title, a subtitle, a
 * ComposeView, an action button and four detail TextViews. bind resolves them by ID in that order,
 * each lookup nested inside the success of the one before, and constructs the binding only at the
 * innermost level. Any lookup that fails falls through to a single error path, which names the ID
 * that was tried last. The root FrameLayout is stored twice, as the root and as contentContainer,
 * so both fields refer to the same view.
 */
package app.binding8;

import app.conversation.injection.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeCardBinding implements ViewBinding {

    private final FrameLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * A view that hosts Compose content; here it is bound like any other child.
     */
    public final ComposeView composeView;

    public final Button actionButton;

    public final TextView detailOneView;

    public final TextView detailTwoView;

    public final TextView detailThreeView;

    public final TextView detailFourView;

    /**
     * Not a separate child: bind passes the root FrameLayout here, so contentContainer and
     * getRoot() return the same object.
     */
    public final FrameLayout contentContainer;

    private ComposeCardBinding(
        FrameLayout root,
        ImageView iconView,
        TextView titleView,
        TextView subtitleView,
        ComposeView composeView,
        Button actionButton,
        TextView detailOneView,
        TextView detailTwoView,
        TextView detailThreeView,
        TextView detailFourView,
        FrameLayout contentContainer
    ) {
        this.rootLayout = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.composeView = composeView;
        this.actionButton = actionButton;
        this.detailOneView = detailOneView;
        this.detailTwoView = detailTwoView;
        this.detailThreeView = detailThreeView;
        this.detailFourView = detailFourView;
        this.contentContainer = contentContainer;
    }

    public static ComposeCardBinding bind(View view) {
        // i is reassigned before every lookup, so after a miss it identifies exactly which child
        // was absent.
        int i = ViewIds.icon;
        ImageView wIconView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (wIconView != null) {
            i = ViewIds.title;
            TextView wTitleView = (TextView) ViewBindings.findChildViewById(view, i);
            if (wTitleView != null) {
                i = ViewIds.subtitle;
                TextView wSubtitleView = (TextView) ViewBindings.findChildViewById(view, i);
                if (wSubtitleView != null) {
                    i = ViewIds.composeView;
                    // The ComposeView is required even though the text fields around it are
                    // ordinary views; if it is missing, the button and detail lookups never run.
                    ComposeView wComposeView = (ComposeView) ViewBindings.findChildViewById(view, i);
                    if (wComposeView != null) {
                        i = ViewIds.actionButton;
                        Button wActionButton = (Button) ViewBindings.findChildViewById(view, i);
                        if (wActionButton != null) {
                            i = ViewIds.detailOne;
                            TextView wDetailOneView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (wDetailOneView != null) {
                                i = ViewIds.detailTwo;
                                TextView wDetailTwoView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (wDetailTwoView != null) {
                                    i = ViewIds.detailThree;
                                    // Lookups continue in the same order as the constructor
                                    // parameters, so the error always reports the earliest missing
                                    // child in that order.
                                    TextView wDetailThreeView = (TextView) ViewBindings.findChildViewById(
                                        view,
                                        i
                                    );
                                    if (wDetailThreeView != null) {
                                        i = ViewIds.detailFour;
                                        TextView wDetailFourView = (TextView) ViewBindings.findChildViewById(
                                            view,
                                            i
                                        );
                                        if (wDetailFourView != null) {
                                            // Cast once and reused for two constructor arguments;
                                            // a root that is not a FrameLayout throws
                                            // ClassCastException here.
                                            FrameLayout rootView = (FrameLayout) view;
                                            // No lookup is made for the container, because it is
                                            // the root itself.
                                            FrameLayout wContentContainer = rootView;
                                            // Reached only after all nine children have been
                                            // found.
                                            return new ComposeCardBinding(
                                                rootView,
                                                wIconView,
                                                wTitleView,
                                                wSubtitleView,
                                                wComposeView,
                                                wActionButton,
                                                wDetailOneView,
                                                wDetailTwoView,
                                                wDetailThreeView,
                                                wDetailFourView,
                                                wContentContainer
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if icon, title and subtitle exist but the ComposeView does not, i equals
        // ViewIds.composeView and the message names that resource.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
