/*
 * Binds a ConstraintLayout screen that puts text labels, two plain-View separators and a
 * NoWriteAccessView together with a toolbar. bind checks ten child ids in a fixed nested order and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The public fields then give direct access to each view,
 * and getRoot returns the layout passed to bind.
 */
package app.binding11;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.more.ui.view.NoWriteAccessView;

import ids.MenuIds;

public final class NoWriteAccessFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * dividerView and separatorView are typed as View, so bind takes them without a cast.
     */
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final View separatorView;
    public final TextView captionText;
    public final TextView footerText;
    /**
     * Looked up with MenuIds.noWriteAccessView, the same key the radio-choice bindings use for
     * their NoWriteAccessView.
     */
    public final NoWriteAccessView noWriteAccessView;
    public final TextView trailingText;
    public final Toolbar toolbar;

    /**
     * Private; only bind calls it, and only after every lookup has succeeded.
     */
    private NoWriteAccessFormBinding(ConstraintLayout rootLayout, View dividerView, TextView titleText, TextView subtitleText, TextView bodyText, View separatorView, TextView captionText, TextView footerText, NoWriteAccessView noWriteAccessView, TextView trailingText, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.separatorView = separatorView;
        this.captionText = captionText;
        this.footerText = footerText;
        this.noWriteAccessView = noWriteAccessView;
        this.trailingText = trailingText;
        this.toolbar = toolbar;
    }

    /**
     * Lookup order is divider, title, subtitle, body, separator, caption, footer, no-write-access
     * view, trailing text, toolbar. id tracks the lookup in progress. If noAccessCaption is
     * absent, for example, the first five lookups succeed, the rest are skipped, and the exception
     * names noAccessCaption.
     */
    public static NoWriteAccessFormBinding bind(View v) {
        int id = MenuIds.noAccessDivider;
        View dividerView = ViewBindings.findChildViewById(v, id);
        if (dividerView != null) {
            id = MenuIds.noAccessTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(v, id);
            if (titleText != null) {
                id = MenuIds.noAccessSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(v, id);
                if (subtitleText != null) {
                    id = MenuIds.noAccessBody;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(v, id);
                    if (bodyText != null) {
                        id = MenuIds.noAccessSeparator;
                        View separatorView = ViewBindings.findChildViewById(v, id);
                        if (separatorView != null) {
                            id = MenuIds.noAccessCaption;
                            TextView captionText = (TextView) ViewBindings.findChildViewById(v, id);
                            if (captionText != null) {
                                id = MenuIds.noAccessFooter;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(v, id);
                                if (footerText != null) {
                                    id = MenuIds.noWriteAccessView;
                                    NoWriteAccessView noWriteAccessView = (NoWriteAccessView) ViewBindings.findChildViewById(v, id);
                                    if (noWriteAccessView != null) {
                                        id = MenuIds.noAccessTrailing;
                                        TextView trailingText = (TextView) ViewBindings.findChildViewById(v, id);
                                        if (trailingText != null) {
                                            id = MenuIds.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, id);
                                            if (toolbar != null) {
                                                // v is cast to ConstraintLayout only here, so a root
                                                // of another class throws ClassCastException after
                                                // all lookups have passed.
                                                return new NoWriteAccessFormBinding((ConstraintLayout) v, dividerView, titleText, subtitleText, bodyText, separatorView, captionText, footerText, noWriteAccessView, trailingText, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still set to that lookup's key.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
