/*
 * Maps a ConstraintLayout root to fifteen required child views: text labels, dividers, two
 * buttons, icons, a floating action button, a nested ConstraintLayout, a TaxiEstimationView and a
 * lite map view. bind walks the IDs in a fixed order and keeps the current one in id. The first
 * null result ends the walk and raises a NullPointerException carrying that ID's resource name.
 * Only when all fifteen resolve is the root cast and the private constructor called.
 */
package app.binding4;

import app.session.Ids;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.universalmap.ui.view.UniversalLiteMapView;
import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TaxiEstimationBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    /**
     * Resolved from Ids.estimationTitle; the field name and the ID name differ.
     */
    public final TextView titleText;

    public final ConstraintLayout estimationContainer;

    public final TaxiEstimationView estimationView;

    public final FloatingActionButton fab;

    public final View divider1;

    public final Button button1;

    public final ImageView icon;

    /**
     * Resolved from Ids.actionButton, the same ID that TaxiProgressBinding and TaxiRequestBinding
     * use for their own Button fields.
     */
    public final Button button2;

    /**
     * A UniversalLiteMapView, not the UniversalMapView type the other taxi bindings hold; the
     * inflated class must match the type inferred for the lookup.
     */
    public final UniversalLiteMapView mapView;

    public final View divider2;

    public final TextView label1;

    public final TextView label2;

    public final View divider3;

    public final ImageView icon2;

    public final TextView label3;

    /**
     * Parameter order mirrors the order of lookups in bind; all sixteen arguments are non-null
     * when it is called from there.
     */
    private TaxiEstimationBinding(ConstraintLayout rootView, TextView titleText,
            ConstraintLayout estimationContainer, TaxiEstimationView estimationView,
            FloatingActionButton fab, View divider1, Button button1, ImageView icon, Button button2,
            UniversalLiteMapView mapView, View divider2, TextView label1, TextView label2,
            View divider3, ImageView icon2, TextView label3)
    {
        this.rootView = rootView;
        this.titleText = titleText;
        this.estimationContainer = estimationContainer;
        this.estimationView = estimationView;
        this.fab = fab;
        this.divider1 = divider1;
        this.button1 = button1;
        this.icon = icon;
        this.button2 = button2;
        this.mapView = mapView;
        this.divider2 = divider2;
        this.label1 = label1;
        this.label2 = label2;
        this.divider3 = divider3;
        this.icon2 = icon2;
        this.label3 = label3;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    public static TaxiEstimationBinding bind(View rootView)
    {
        int id;
        // Fifteen checks share one failure path: each break leaves the block with id set to the ID
        // just tried. For example, a missing mapView breaks after eight successful lookups, with
        // id equal to Ids.mapView.
        missingId:
        {
            id = Ids.estimationTitle;
            // findChildViewById searches the children of rootView and returns null when no view
            // has the ID; only that null case breaks out.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
            {
                break missingId;
            }

            id = Ids.estimationContainer;
            // Searched below the root like every other view, so this must be a child
            // ConstraintLayout; rootView itself is not matched by the lookup.
            ConstraintLayout estimationContainer = ViewBindings.findChildViewById(rootView, id);
            if (estimationContainer == null)
            {
                break missingId;
            }

            id = Ids.estimationView;
            TaxiEstimationView estimationView = ViewBindings.findChildViewById(rootView, id);
            if (estimationView == null)
            {
                break missingId;
            }

            id = Ids.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null)
            {
                break missingId;
            }

            id = Ids.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null)
            {
                break missingId;
            }

            id = Ids.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null)
            {
                break missingId;
            }

            id = Ids.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
            {
                break missingId;
            }

            id = Ids.actionButton;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null)
            {
                break missingId;
            }

            id = Ids.mapView;
            UniversalLiteMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null)
            {
                break missingId;
            }

            id = Ids.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null)
            {
                break missingId;
            }

            id = Ids.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null)
            {
                break missingId;
            }

            id = Ids.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null)
            {
                break missingId;
            }

            id = Ids.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null)
            {
                break missingId;
            }

            id = Ids.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null)
            {
                break missingId;
            }

            id = Ids.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null)
            {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all lookups pass; a root of another
            // class throws ClassCastException, not the message below.
            return new TaxiEstimationBinding((ConstraintLayout) rootView, titleText,
                    estimationContainer, estimationView, fab, divider1, button1, icon, button2, mapView,
                    divider2, label1, label2, divider3, icon2, label3);
        }
        // id still holds the ID whose lookup returned null; getResourceName turns it into a
        // readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
