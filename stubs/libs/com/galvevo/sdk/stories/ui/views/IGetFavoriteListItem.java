// Stand-in for the stories SDK com.galvevo.sdk (not served by the registry). Written from the app's callers
// (stories/StoriesInitializer, stories/session/GalveVoCallbacks, app/storieslist, the in-tree game cache class).
// There is no stories service here: no manager is created, so the app goes on without stories.
package com.galvevo.sdk.stories.ui.views;

import android.view.View;
import java.util.List;

/** Supplies and fills the view of the favorites cell in a stories list. */
public interface IGetFavoriteListItem {
    View getFavoriteItem();

    void bindFavoriteItem(View view, List<?> favoriteImages, int count);

    void setImages(View view, List<?> urls, List<?> backgroundColors, int count);
}
