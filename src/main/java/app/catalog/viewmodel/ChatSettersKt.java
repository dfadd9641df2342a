/*
 * Stores the given screen directly in the fragment's source field.
 */
package app.catalog.viewmodel;

import app.route.AppScreen;

public abstract class ChatSettersKt {
    public static void setSource(BlockBottomSheetFragment fragment, AppScreen source) {
        fragment.source = source;
    }
}
