/*
 * Wraps a detail screen layout under a ConstraintLayout root. It holds an icon, title, arrow,
 * subtitle and footer, two RecyclerViews, a progress bar, a ConstraintViewHelper and two
 * Guidelines. Unlike the item bindings, it offers only bind, so the caller must supply an inflated
 * view whose layout contains all eleven children. bind fetches them in a fixed order and builds
 * the holder only when none is absent.
 */
package app.ui.binding2;

import app.chatshare.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevex.coreui.utils.ConstraintViewHelper;

public final class DetailScreenBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final Guideline startGuideline;
    public final ConstraintViewHelper groupHelper;
    public final ProgressBar progressBar;
    public final RecyclerView topList;
    public final TextView subtitleText;
    public final RecyclerView bottomList;
    public final TextView footerText;
    public final Guideline endGuideline;

    /**
     * Private, so bind is the only way to obtain an instance, and every field is non-null once
     * constructed.
     */
    private DetailScreenBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText, ImageView arrowImage, Guideline startGuideline, ConstraintViewHelper groupHelper, ProgressBar progressBar, RecyclerView topList, TextView subtitleText, RecyclerView bottomList, TextView footerText, Guideline endGuideline) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.startGuideline = startGuideline;
        this.groupHelper = groupHelper;
        this.progressBar = progressBar;
        this.topList = topList;
        this.subtitleText = subtitleText;
        this.bottomList = bottomList;
        this.footerText = footerText;
        this.endGuideline = endGuideline;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested in the previous one's null check, so the first missing child ends the
     * search and skips the rest.
     */
    public static DetailScreenBinding bind(View view) {
        View rootView = view;
        // i is updated before every lookup so that, on failure, it still holds the id that came
        // back null.
        int i = ViewIds.iconImage;
        ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (iconImage != null) {
            i = ViewIds.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (titleText != null) {
                i = ViewIds.arrowImage;
                ImageView arrowImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (arrowImage != null) {
                    i = ViewIds.startGuideline;
                    // Guidelines are found like any other child, so a layout lacking one fails to
                    // bind even though a Guideline is not drawn.
                    Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (startGuideline != null) {
                        i = ViewIds.groupHelper;
                        ConstraintViewHelper groupHelper = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (groupHelper != null) {
                            i = ViewIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (progressBar != null) {
                                i = ViewIds.topList;
                                // Worked case: if topList is absent, the six earlier children are
                                // found, i equals ViewIds.topList, and the exception message ends
                                // with that id's resource name.
                                RecyclerView topList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                if (topList != null) {
                                    i = ViewIds.subtitleText;
                                    TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                    if (subtitleText != null) {
                                        i = ViewIds.bottomList;
                                        RecyclerView bottomList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                        if (bottomList != null) {
                                            i = ViewIds.footerText;
                                            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                            if (footerText != null) {
                                                i = ViewIds.endGuideline;
                                                Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                if (endGuideline != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // root is cast to ConstraintLayout without a check,
                                                    // so another root type throws ClassCastException.
                                                    return new DetailScreenBinding((ConstraintLayout) rootView, iconImage, titleText, arrowImage, startGuideline, groupHelper, progressBar, topList, subtitleText, bottomList, footerText, endGuideline);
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
        }
        // view.getResources turns the numeric id into its resource name for the message;
        // NullPointerException is unchecked, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
