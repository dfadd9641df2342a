/*
 * Binds a map screen laid out in a ConstraintLayout. Its eight required children are a
 * LinearLayout button container, three FloatingActionButtons, two Buttons, a UniversalMapView and
 * a Toolbar. bind resolves them in a fixed order, starting with the container, and nests each
 * lookup inside the success of the one before. Only when all eight are found does it build the
 * binding around the root. The first miss sends control to one error path, which throws with the
 * name of the ID tried last.
 */
package app.binding8;

import app.conversation.injection.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UniversalMapScreenBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Bound as a LinearLayout; the two Buttons are looked up separately by their own IDs, not
     * through this container.
     */
    public final LinearLayout buttonContainer;

    /**
     * The three FloatingActionButton fields share a type, so only their IDs, primaryFab,
     * secondaryFab and tertiaryFab, distinguish them.
     */
    public final FloatingActionButton primaryFab;

    public final Button firstButton;

    public final Button secondButton;

    public final UniversalMapView mapView;

    public final Toolbar toolbar;

    public final FloatingActionButton secondaryFab;

    public final FloatingActionButton tertiaryFab;

    private UniversalMapScreenBinding(
        ConstraintLayout root,
        LinearLayout buttonContainer,
        FloatingActionButton primaryFab,
        Button firstButton,
        Button secondButton,
        UniversalMapView mapView,
        Toolbar toolbar,
        FloatingActionButton secondaryFab,
        FloatingActionButton tertiaryFab
    ) {
        this.rootLayout = root;
        this.buttonContainer = buttonContainer;
        this.primaryFab = primaryFab;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.secondaryFab = secondaryFab;
        this.tertiaryFab = tertiaryFab;
    }

    public static UniversalMapScreenBinding bind(View view) {
        // i is reassigned before every lookup so the failure path can report exactly which child
        // was missing.
        int i = ViewIds.buttonContainer;
        LinearLayout wButtonContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (wButtonContainer != null) {
            i = ViewIds.primaryFab;
            FloatingActionButton wPrimaryFab = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
            if (wPrimaryFab != null) {
                i = ViewIds.firstButton;
                Button wFirstButton = (Button) ViewBindings.findChildViewById(view, i);
                if (wFirstButton != null) {
                    i = ViewIds.secondButton;
                    Button wSecondButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (wSecondButton != null) {
                        i = ViewIds.mapView;
                        // The map view is fifth in the chain, so a missing container, FAB or
                        // button is reported before it.
                        UniversalMapView wMapView = (UniversalMapView) ViewBindings.findChildViewById(view, i);
                        if (wMapView != null) {
                            i = ViewIds.toolbar;
                            Toolbar wToolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (wToolbar != null) {
                                i = ViewIds.secondaryFab;
                                // A view under this ID that is not a FloatingActionButton throws
                                // ClassCastException, not the missing-view error.
                                FloatingActionButton wSecondaryFab = (FloatingActionButton) ViewBindings.findChildViewById(
                                    view,
                                    i
                                );
                                if (wSecondaryFab != null) {
                                    i = ViewIds.tertiaryFab;
                                    FloatingActionButton wTertiaryFab = (FloatingActionButton) ViewBindings.findChildViewById(
                                        view,
                                        i
                                    );
                                    if (wTertiaryFab != null) {
                                        // Argument order must match the constructor; the three
                                        // FABs, and likewise the two Buttons, can be swapped
                                        // without a compile error because they share types.
                                        return new UniversalMapScreenBinding(
                                            (ConstraintLayout) view,
                                            wButtonContainer,
                                            wPrimaryFab,
                                            wFirstButton,
                                            wSecondButton,
                                            wMapView,
                                            wToolbar,
                                            wSecondaryFab,
                                            wTertiaryFab
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the container, primary FAB and both buttons are found but the map view is not,
        // so i equals ViewIds.mapView and the message names that resource.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // The ConstraintLayout that was passed to bind.
        return rootLayout;
    }
}
