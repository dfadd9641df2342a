/*
 * Binds a FrameLayout holding an ImageView, a RecyclerView and a Button. inflate creates the
 * layout and calls bind, which resolves the three children in that order and wraps them with the
 * root. If a child is missing, binding stops at that child and an exception names its resource.
 */
package app.binding8;

import app.conversation.injection.ViewIds;
import app.conversation.injection.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {

    private final FrameLayout rootLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final Button actionButton;

    private ImageListBinding(
        FrameLayout root,
        ImageView imageView,
        RecyclerView recyclerView,
        Button actionButton
    ) {
        this.rootLayout = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public static ImageListBinding bind(View view) {
        // id tracks the current lookup, so the shared failure path reports the correct ID.
        int id = ViewIds.image;
        ImageView wImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (wImageView != null) {
            id = ViewIds.recyclerView;
            // If the image is absent, this lookup is never attempted.
            RecyclerView wRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (wRecyclerView != null) {
                id = ViewIds.button;
                Button wActionButton = (Button) ViewBindings.findChildViewById(view, id);
                if (wActionButton != null) {
                    // The view passed in must be a FrameLayout, because it becomes the root that
                    // getRoot returns.
                    return new ImageListBinding(
                        (FrameLayout) view,
                        wImageView,
                        wRecyclerView,
                        wActionButton
                    );
                }
            }
        }
        // Example: the image is found but the RecyclerView is not, so id equals
        // ViewIds.recyclerView and that name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageListBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        int resId = StringIds.imageList;
        // Passing false and adding the view separately means attachment happens only when the
        // caller asks for it.
        View layout = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            // Requires a non-null parent on this branch.
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
