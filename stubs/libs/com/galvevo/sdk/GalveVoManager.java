// Stand-in for the stories SDK com.galvevo.sdk (not served by the registry). Written from the app's callers
// (stories/StoriesInitializer, stories/session/GalveVoCallbacks, app/storieslist, the in-tree game cache class).
// There is no stories service here: no manager is created, so the app goes on without stories.
package com.galvevo.sdk;

import android.content.Context;
import com.galvevo.sdk.stories.outercallbacks.common.reader.ClickOnShareStoryCallback;
import com.galvevo.sdk.stories.outercallbacks.common.reader.CloseStoryCallback;
import com.galvevo.sdk.stories.outercallbacks.common.reader.LikeDislikeStoryCallback;
import java.util.ArrayList;

public class GalveVoManager {
    private static GalveVoManager instance;

    private String apiKey;
    private String userId;
    private ArrayList<String> tags = new ArrayList<>();
    private ClickOnShareStoryCallback clickOnShareStoryCallback;
    private LikeDislikeStoryCallback likeDislikeStoryCallback;
    private CloseStoryCallback closeStoryCallback;

    private GalveVoManager() {
    }

    public static void initSDK(Context context, boolean enableExceptionHandler) {
    }

    public static synchronized GalveVoManager getInstance() {
        return instance;
    }

    public static synchronized void setInstance(GalveVoManager manager) {
        instance = manager;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags != null ? new ArrayList<>(tags) : new ArrayList<>();
    }

    public void clearCachedList(String cacheId) {
    }

    public void setClickOnShareStoryCallback(ClickOnShareStoryCallback callback) {
        this.clickOnShareStoryCallback = callback;
    }

    public void setLikeDislikeStoryCallback(LikeDislikeStoryCallback callback) {
        this.likeDislikeStoryCallback = callback;
    }

    public void setCloseStoryCallback(CloseStoryCallback callback) {
        this.closeStoryCallback = callback;
    }

    public static class Builder {
        private String apiKey;
        private String userId;

        public Builder() {
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /** Null: there is no stories service to connect to. */
        public GalveVoManager create() {
            return null;
        }
    }
}
