// Stand-in for the stories SDK com.galvevo.sdk (not served by the registry). Written from the app's callers
// (stories/StoriesInitializer, stories/session/GalveVoCallbacks, app/storieslist, the in-tree game cache class).
// There is no stories service here: no manager is created, so the app goes on without stories.
package com.galvevo.sdk.stories.outercallbacks.common.reader;

/** The story of a slide (SlideData.getStory()); callers read its id. */
public class StoryData {
    private final int id;

    public StoryData(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
