/*
 * Declares a callback, onMediaSaved, that receives a ChatAutoSaveMediaService, and a nested
 * factory that creates a subscriber from a ContentResolver and a ChatDependencyProvider.
 */
package app.conversation.injection;

import android.content.ContentResolver;

import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaService;

public interface AutoSaveMediaSubscriber {

    void onMediaSaved(ChatAutoSaveMediaService autoSaveMediaSubscriber);

    interface AutoSaveMediaSubscriberFactory {
        AutoSaveMediaSubscriber create(
                ContentResolver contentResolver,
                ChatDependencyProvider chatDependencyProvider
        );
    }

}
