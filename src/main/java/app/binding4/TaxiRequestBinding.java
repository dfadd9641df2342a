/*
 * Binds a ConstraintLayout root to ten required children: a logo image, one extended and two plain
 * floating action buttons, a Button, a page indicator, a universal map view, a spacer, a
 * RecyclerView and a TaxiRequestView. bind looks each one up by ID in constructor order and throws
 * a NullPointerException naming the first ID with no match, so a returned binding has every field
 * set.
 */
package app.binding4;

import app.session.Ids;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.ixbevex.toyou.android.ui.common.view.TaxiRequestView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TaxiRequestBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final ImageView logo;

    public final ExtendedFloatingActionButton primaryButton;

    /**
     * Resolved from Ids.fab, not from an ID named after the field.
     */
    public final FloatingActionButton secondaryButton;

    public final Button actionButton;

    public final PageIndicatorView pageIndicator;

    public final UniversalMapView mapView;

    /**
     * Resolved from Ids.fabZoom. Both floating action button fields share the FloatingActionButton
     * type, so exchanging their IDs would still compile and bind.
     */
    public final FloatingActionButton fab;

    public final Space spacer;

    public final RecyclerView recyclerView;

    public final TaxiRequestView taxiRequestView;

    /**
     * Argument order must follow the field list; secondaryButton and fab share a type, so swapping
     * them here would compile and mislabel the buttons.
     */
    private TaxiRequestBinding(ConstraintLayout rootView, ImageView logo,
            ExtendedFloatingActionButton primaryButton, FloatingActionButton secondaryButton,
            Button actionButton, PageIndicatorView pageIndicator, UniversalMapView mapView,
            FloatingActionButton fab, Space spacer, RecyclerView recyclerView,
            TaxiRequestView taxiRequestView)
    {
        this.rootView = rootView;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
        this.pageIndicator = pageIndicator;
        this.mapView = mapView;
        this.fab = fab;
        this.spacer = spacer;
        this.recyclerView = recyclerView;
        this.taxiRequestView = taxiRequestView;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    public static TaxiRequestBinding bind(View rootView)
    {
        int id;
        // All ten checks break to the shared throw below, with id naming the last ID tried. For
        // example, if only the RecyclerView is missing, eight lookups pass and id equals
        // Ids.recyclerView.
        missingId:
        {
            id = Ids.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null)
            {
                break missingId;
            }

            id = Ids.primaryButton;
            // The lookup's type is inferred from the variable, so a child under Ids.primaryButton
            // that is not an ExtendedFloatingActionButton throws ClassCastException here.
            ExtendedFloatingActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null)
            {
                break missingId;
            }

            id = Ids.fab;
            FloatingActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null)
            {
                break missingId;
            }

            id = Ids.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null)
            {
                break missingId;
            }

            id = Ids.pageIndicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null)
            {
                break missingId;
            }

            id = Ids.mapView;
            UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null)
            {
                break missingId;
            }

            id = Ids.fabZoom;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null)
            {
                break missingId;
            }

            id = Ids.requestSpace;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null)
            {
                break missingId;
            }

            id = Ids.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null)
            {
                break missingId;
            }

            id = Ids.taxiRequestView;
            TaxiRequestView taxiRequestView = ViewBindings.findChildViewById(rootView, id);
            if (taxiRequestView == null)
            {
                break missingId;
            }

            // The root cast comes after every child is found; a root of another class throws
            // ClassCastException instead of the missing-view error.
            return new TaxiRequestBinding((ConstraintLayout) rootView, logo, primaryButton,
                    secondaryButton, actionButton, pageIndicator, mapView, fab, spacer, recyclerView,
                    taxiRequestView);
        }
        // getResourceName gives the package:type/entry form of the failing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
