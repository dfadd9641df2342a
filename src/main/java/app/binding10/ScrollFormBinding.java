/*
 * Binds a scroll-view screen made of six text views, two image views and an action button. bind
 * resolves the nine children by ID in a fixed order and hands them to the private constructor,
 * throwing a NullPointerException that names the first ID with no view.
 */
package app.binding10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.auth.navigation.ResourceIdsSetTwo;

/**
 * View binding for a ScrollView form layout.
 */
public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Held as ScrollView because bind casts the supplied root to that type; getRoot returns it
     * unchanged.
     */
    private final ScrollView rootView;

    public final TextView caption;
    public final ImageView icon;
    public final Button actionButton;
    public final ImageView badge;
    public final TextView footer;
    public final TextView status;
    public final TextView subtitle;
    public final TextView detail;
    public final TextView title;

    /**
     * Eight of the nine parameters share a type with another (six TextView, two ImageView), so the
     * argument order in bind must match this list exactly; swapping two still compiles but binds
     * the wrong view.
     */
    private ScrollFormBinding(
            ScrollView rootView,
            ImageView icon,
            TextView title,
            TextView subtitle,
            TextView status,
            TextView caption,
            ImageView badge,
            TextView footer,
            TextView detail,
            Button actionButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.caption = caption;
        this.badge = badge;
        this.footer = footer;
        this.detail = detail;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only when all nine lookups succeed and rootView is a ScrollView; a root of
     * another type throws ClassCastException at the final cast.
     */
    public static ScrollFormBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, which reads id to
        // name the missing view.
        missingId: {
            id = ResourceIdsSetTwo.scrollIcon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.scrollTitle;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.scrollSubtitle;
            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The status field uses the statusText ID, which PagerBinding also uses for its
            // pageCounter field.
            id = ResourceIdsSetTwo.statusText;
            TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.caption;
            TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.badge;
            ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.footer;
            TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.detail;
            TextView detail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.scrollActionButton;
            Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ScrollFormBinding((ScrollView) rootView, icon, title, subtitle, status, caption,
                    badge, footer, detail, actionButton);
        }
        // For example, if footer is missing, the six earlier lookups succeeded, detail and
        // actionButton are never looked up, and the message names the footer resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
