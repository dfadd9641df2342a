// Stand-in for the stories SDK com.galvevo.sdk (not served by the registry). Written from the app's callers
// (stories/StoriesInitializer, stories/session/GalveVoCallbacks, app/storieslist, the in-tree game cache class).
// There is no stories service here: no manager is created, so the app goes on without stories.
package com.galvevo.sdk;

public class AppearanceManager {
    private boolean hasLike;
    private boolean hasShare;
    private int closeIcon;
    private int likeIcon;
    private int dislikeIcon;
    private int favoriteIcon;
    private int soundIcon;
    private int shareIcon;

    public AppearanceManager() {
    }

    public AppearanceManager csHasLike(boolean hasLike) {
        this.hasLike = hasLike;
        return this;
    }

    public AppearanceManager csHasShare(boolean hasShare) {
        this.hasShare = hasShare;
        return this;
    }

    public AppearanceManager csCloseIcon(int icon) {
        this.closeIcon = icon;
        return this;
    }

    public AppearanceManager csLikeIcon(int icon) {
        this.likeIcon = icon;
        return this;
    }

    public AppearanceManager csDislikeIcon(int icon) {
        this.dislikeIcon = icon;
        return this;
    }

    public AppearanceManager csFavoriteIcon(int icon) {
        this.favoriteIcon = icon;
        return this;
    }

    public AppearanceManager csSoundIcon(int icon) {
        this.soundIcon = icon;
        return this;
    }

    public AppearanceManager csShareIcon(int icon) {
        this.shareIcon = icon;
        return this;
    }
}
