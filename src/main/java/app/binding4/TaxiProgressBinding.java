/*
 * Binds a ConstraintLayout root to seventeen required parts: a nested ProfileHeaderBinding, three
 * floating action buttons, two buttons, a universal map view, status texts with a progress bar, a
 * TaxiProgressView, layout containers, a spacer and a divider. bind resolves them in a fixed
 * order, except that the content layout is the root itself rather than a looked-up child. The
 * header is found as a plain View and then handed to ProfileHeaderBinding.bind, so this binding
 * holds that nested binding rather than the header view. Any absent ID stops the walk and throws a
 * NullPointerException naming it.
 */
package app.binding4;

import app.session.Ids;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.ixbevex.toyou.android.ui.common.view.TaxiProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TaxiProgressBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    /**
     * A nested binding built from the child found under Ids.header, not the View itself.
     */
    public final ProfileHeaderBinding header;

    public final FloatingActionButton fab;

    public final Space spacer;

    public final Button button;

    public final FrameLayout frame;

    public final LinearLayout linearContent;

    public final UniversalMapView mapView;

    public final FloatingActionButton fabLocation;

    public final FloatingActionButton fabZoom;

    public final LinearLayout statusLayout;

    public final ProgressBar progressBar;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TaxiProgressView progressView;

    /**
     * Refers to the same object that getRoot returns, so changes made through either reach one
     * layout.
     */
    public final ConstraintLayout content;

    public final Button cancelButton;

    public final View divider;

    /**
     * Takes titleText before subtitleText, the reverse of the field declarations, matching the
     * lookup order in bind. Both are TextViews, so swapping these arguments would compile and mix
     * up the two views.
     */
    private TaxiProgressBinding(ConstraintLayout rootView, ProfileHeaderBinding header,
            FloatingActionButton fab, Space spacer, Button button, FrameLayout frame,
            LinearLayout linearContent, UniversalMapView mapView, FloatingActionButton fabLocation,
            FloatingActionButton fabZoom, LinearLayout statusLayout, ProgressBar progressBar,
            TextView titleText, TextView subtitleText, TaxiProgressView progressView,
            ConstraintLayout content, Button cancelButton, View divider)
    {
        this.rootView = rootView;
        this.header = header;
        this.fab = fab;
        this.spacer = spacer;
        this.button = button;
        this.frame = frame;
        this.linearContent = linearContent;
        this.mapView = mapView;
        this.fabLocation = fabLocation;
        this.fabZoom = fabZoom;
        this.statusLayout = statusLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressView = progressView;
        this.content = content;
        this.cancelButton = cancelButton;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    public static TaxiProgressBinding bind(View rootView)
    {
        int id;
        // The labeled block gives every lookup one failure exit. id is set before each search, so
        // the throw names the first absent child; for example, with no fabZoom child, eight
        // lookups succeed and id is Ids.fabZoom.
        missingId:
        {
            id = Ids.header;
            // Looked up as a plain View because only its presence is checked here; the typed
            // wrapping happens on the next line.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null)
            {
                break missingId;
            }
            // Runs only after the null check, so bind never receives null; anything
            // ProfileHeaderBinding.bind throws propagates out of this method unchanged.
            ProfileHeaderBinding header = ProfileHeaderBinding.bind(headerView);

            id = Ids.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null)
            {
                break missingId;
            }

            id = Ids.progressSpace;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null)
            {
                break missingId;
            }

            id = Ids.actionButton;
            // Uses Ids.actionButton, which TaxiEstimationBinding and TaxiRequestBinding also
            // resolve to a Button.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null)
            {
                break missingId;
            }

            id = Ids.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null)
            {
                break missingId;
            }

            id = Ids.linearContent;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null)
            {
                break missingId;
            }

            id = Ids.mapView;
            UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null)
            {
                break missingId;
            }

            id = Ids.fabLocation;
            FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabLocation == null)
            {
                break missingId;
            }

            id = Ids.fabZoom;
            FloatingActionButton fabZoom = ViewBindings.findChildViewById(rootView, id);
            if (fabZoom == null)
            {
                break missingId;
            }

            id = Ids.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null)
            {
                break missingId;
            }

            id = Ids.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null)
            {
                break missingId;
            }

            id = Ids.statusTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
            {
                break missingId;
            }

            id = Ids.statusSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null)
            {
                break missingId;
            }

            id = Ids.taxiProgressView;
            TaxiProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null)
            {
                break missingId;
            }
            // The root view also serves as the content layout.
            ConstraintLayout content = (ConstraintLayout) rootView;

            // Unlike the other bindings, the root cast happens partway through the walk. A root
            // that is not a ConstraintLayout throws ClassCastException just above, before
            // cancelButton or the divider is searched.
            id = Ids.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null)
            {
                break missingId;
            }

            id = Ids.progressDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null)
            {
                break missingId;
            }

            return new TaxiProgressBinding((ConstraintLayout) rootView, header, fab, spacer, button,
                    frame, linearContent, mapView, fabLocation, fabZoom, statusLayout, progressBar,
                    titleText, subtitleText, progressView, content, cancelButton, divider);
        }
        // Only reached via a break; getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
