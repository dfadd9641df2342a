// Stand-in for the stories SDK com.galvevo.sdk (not served by the registry). Written from the app's callers
// (stories/StoriesInitializer, stories/session/GalveVoCallbacks, app/storieslist, the in-tree game cache class).
// There is no stories service here: no manager is created, so the app goes on without stories.
package com.galvevo.sdk;

import com.galvevo.sdk.lrudiskcache.LruDiskCache;

public class GalveVoService {
    private final LruDiskCache infiniteCache;

    private GalveVoService(LruDiskCache infiniteCache) {
        this.infiniteCache = infiniteCache;
    }

    /** Null: the stories service never runs here. */
    public static GalveVoService getInstance() {
        return null;
    }

    public LruDiskCache getInfiniteCache() {
        return infiniteCache;
    }
}
