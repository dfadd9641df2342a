/*
 * Gives typed access to eleven required children of a FrameLayout root: a title, three subtitle
 * and three value SymbolSplittedTextViews, two images, a row layout and a second label. bind tries
 * the IDs in field order and, on the first absent view, throws a NullPointerException naming that
 * ID, so a partly matching layout never yields a binding. getRoot hands back the same root that
 * was passed to bind.
 */
package app.binding4;

import app.session.Ids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SymbolSplittedTextView;

public final class SymbolTextBinding implements ViewBinding
{
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * FrameLayout so callers need no cast.
     */
    private final FrameLayout rootView;

    public final TextView title;

    public final SymbolSplittedTextView subtitleFirst;

    public final SymbolSplittedTextView subtitleSecond;

    public final SymbolSplittedTextView subtitleThird;

    public final ImageView imageFirst;

    public final SymbolSplittedTextView valueFirst;

    public final SymbolSplittedTextView valueSecond;

    public final SymbolSplittedTextView valueThird;

    public final LinearLayout row;

    public final ImageView iconSecond;

    public final TextView labelSecond;

    /**
     * Private so instances come only from bind, which passes no null argument.
     */
    private SymbolTextBinding(FrameLayout rootView, TextView title,
            SymbolSplittedTextView subtitleFirst, SymbolSplittedTextView subtitleSecond,
            SymbolSplittedTextView subtitleThird, ImageView imageFirst,
            SymbolSplittedTextView valueFirst, SymbolSplittedTextView valueSecond,
            SymbolSplittedTextView valueThird, LinearLayout row, ImageView iconSecond,
            TextView labelSecond)
    {
        this.rootView = rootView;
        this.title = title;
        this.subtitleFirst = subtitleFirst;
        this.subtitleSecond = subtitleSecond;
        this.subtitleThird = subtitleThird;
        this.imageFirst = imageFirst;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.row = row;
        this.iconSecond = iconSecond;
        this.labelSecond = labelSecond;
    }

    @Override
    public FrameLayout getRoot()
    {
        return rootView;
    }

    public static SymbolTextBinding bind(View rootView)
    {
        int id;
        // The labeled block gives all eleven checks a single exit. id is reassigned before each
        // lookup, so after a break it names the view that was not found. For example, a layout
        // lacking only valueSecond fails after the first six lookups succeed, with id equal to
        // Ids.valueSecond.
        missingId:
        {
            id = Ids.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            id = Ids.subtitleFirst;
            // SymbolSplittedTextView is inferred as the lookup's type, so a view of another class
            // under this ID fails with ClassCastException, not the missing-view message.
            SymbolSplittedTextView subtitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (subtitleFirst == null)
            {
                break missingId;
            }

            id = Ids.subtitleSecond;
            SymbolSplittedTextView subtitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (subtitleSecond == null)
            {
                break missingId;
            }

            id = Ids.subtitleThird;
            SymbolSplittedTextView subtitleThird = ViewBindings.findChildViewById(rootView, id);
            if (subtitleThird == null)
            {
                break missingId;
            }

            id = Ids.imageFirst;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null)
            {
                break missingId;
            }

            id = Ids.valueFirst;
            SymbolSplittedTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
            if (valueFirst == null)
            {
                break missingId;
            }

            id = Ids.valueSecond;
            SymbolSplittedTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
            if (valueSecond == null)
            {
                break missingId;
            }

            id = Ids.valueThird;
            SymbolSplittedTextView valueThird = ViewBindings.findChildViewById(rootView, id);
            if (valueThird == null)
            {
                break missingId;
            }

            id = Ids.row;
            LinearLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null)
            {
                break missingId;
            }

            id = Ids.iconSecond;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null)
            {
                break missingId;
            }

            id = Ids.labelSecond;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null)
            {
                break missingId;
            }

            // Casting to FrameLayout comes last, after all lookups; a root of another type throws
            // ClassCastException here.
            return new SymbolTextBinding((FrameLayout) rootView, title, subtitleFirst,
                    subtitleSecond, subtitleThird, imageFirst, valueFirst, valueSecond,
                    valueThird, row, iconSecond, labelSecond);
        }
        // Only reached through a break; the resource name, not the bare integer, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
