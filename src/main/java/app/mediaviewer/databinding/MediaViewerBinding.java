/*
 * Binds the media viewer layout's views to typed fields. inflate() builds the layout, optionally
 * adds it to the parent, and hands it to bind(). bind() looks up the drag handle, toolbar and
 * pager by id and fails on the first one that is absent. The root view serves both as the public
 * drag layout and as getRoot()'s result.
 */
package app.mediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.mediaviewer.ui.custom.VerticalDragLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mediaviewer.Ids;
import subscriptions.flow.Layouts;

public final class MediaViewerBinding implements ViewBinding {

    public final View dragHandle;

    public final VerticalDragLayout dragLayout;

    /**
     * The same object as dragLayout, because bind() passes the cast root view for both.
     */
    private final VerticalDragLayout rootLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    private MediaViewerBinding(VerticalDragLayout rootView, View dragHandle,
                               VerticalDragLayout dragLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.dragHandle = dragHandle;
        this.dragLayout = dragLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static MediaViewerBinding bind(View rootView) {
        // i always holds the id of the lookup in progress, so the exception at the end can name
        // whichever view was missing.
        int i = Ids.drag_handle;
        View dragHandle = ViewBindings.findChildViewById(rootView, i);
        if (dragHandle != null) {
            // The root is cast rather than looked up, so it must itself be a VerticalDragLayout or
            // the cast throws a ClassCastException.
            VerticalDragLayout verticalDragLayout = (VerticalDragLayout) rootView;
            i = Ids.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                i = Ids.view_pager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
                if (viewPager != null) {
                    return new MediaViewerBinding(verticalDragLayout, dragHandle, verticalDragLayout,
                            toolbar, viewPager);
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the id
        // left in i into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(i)));
    }

    public static MediaViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater use it for layout
        // parameters without attaching; the view is added by hand only when the caller asks.
        View root = inflater.inflate(Layouts.activity_media_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public VerticalDragLayout getRoot() {
        return rootLayout;
    }
}
