// Stand-in for the stories SDK com.galvevo.sdk (not served by the registry). Written from the app's callers
// (stories/StoriesInitializer, stories/session/GalveVoCallbacks, app/storieslist, the in-tree game cache class).
// There is no stories service here: no manager is created, so the app goes on without stories.
package com.galvevo.sdk.stories.outercallbacks.common.reader;

public interface ClickOnShareStoryCallback {
    void shareClick(SlideData data);
}
