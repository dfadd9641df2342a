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

/**
 * Binding with eleven required children, including two Guidelines and a ConstraintViewHelper. A
 * layout without any one of them cannot be bound.
 */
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
     * Nested null checks run in declaration order. Only the first missing view is reported, even
     * if several are absent.
     */
    public static DetailScreenBinding bind(View view) {
        View view2 = view;
        // i is reassigned before each lookup, so the thrown message always names the failing ID.
        int i = ViewIds.iconImage;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
        if (imageView != null) {
            i = ViewIds.titleText;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
            if (textView != null) {
                i = ViewIds.arrowImage;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                if (imageView2 != null) {
                    i = ViewIds.startGuideline;
                    Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                    if (guideline != null) {
                        i = ViewIds.groupHelper;
                        ConstraintViewHelper constraintViewHelper = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                        if (constraintViewHelper != null) {
                            i = ViewIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                            if (progressBar != null) {
                                i = ViewIds.topList;
                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                                if (recyclerView != null) {
                                    i = ViewIds.subtitleText;
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                                    if (textView2 != null) {
                                        i = ViewIds.bottomList;
                                        RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                                        if (recyclerView2 != null) {
                                            i = ViewIds.footerText;
                                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                                            if (textView3 != null) {
                                                i = ViewIds.endGuideline;
                                                Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view2, i);
                                                if (guideline2 != null) {
                                                    // Constructor arguments follow the same order as the
                                                    // fields. Reordering the lookups without reordering
                                                    // these arguments would put views in the wrong
                                                    // fields.
                                                    return new DetailScreenBinding((ConstraintLayout) view2, imageView, textView, imageView2, guideline, constraintViewHelper, progressBar, recyclerView, textView2, recyclerView2, textView3, guideline2);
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
        // Reached only when some lookup returned null. The root itself is not null-checked, so a
        // null view fails earlier with an unrelated exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
