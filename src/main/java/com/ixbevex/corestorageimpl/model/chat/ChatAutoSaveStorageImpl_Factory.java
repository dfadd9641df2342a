/*
 * Supplies ChatAutoSaveStorageImpl instances to Dagger from two storages, one for AutoSaveSettings
 * and one for a list of SaveMediaItem. get() pulls one value from each provider and passes both to
 * newInstance, which calls the constructor. create() only wraps the two providers, so nothing is
 * resolved until get() runs.
 */
package com.ixbevex.corestorageimpl.model.chat;

import com.ixbevex.coreentity.entity.chat.AutoSaveSettings;
import com.ixbevex.coreentity.entity.chat.SaveMediaItem;
import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ChatAutoSaveStorageImpl_Factory implements Factory<ChatAutoSaveStorageImpl> {
  private final Provider<Storage<AutoSaveSettings>> autoSaveSettingsStorageProvider;

  private final Provider<Storage<List<SaveMediaItem>>> saveMediaItemListStorageProvider;

  public ChatAutoSaveStorageImpl_Factory(
      Provider<Storage<AutoSaveSettings>> autoSaveSettingsStorageProvider,
      Provider<Storage<List<SaveMediaItem>>> saveMediaItemListStorageProvider) {
    this.autoSaveSettingsStorageProvider = autoSaveSettingsStorageProvider;
    this.saveMediaItemListStorageProvider = saveMediaItemListStorageProvider;
  }

  @Override
  public ChatAutoSaveStorageImpl get() {
    // The order of the arguments matters: the settings storage comes first and the media list
    // storage second, matching newInstance and the constructor. Both providers are queried again
    // on every call.
    return newInstance(
        autoSaveSettingsStorageProvider.get(), saveMediaItemListStorageProvider.get());
  }

  public static ChatAutoSaveStorageImpl_Factory create(
      Provider<Storage<AutoSaveSettings>> autoSaveSettingsStorageProvider,
      Provider<Storage<List<SaveMediaItem>>> saveMediaItemListStorageProvider) {
    return new ChatAutoSaveStorageImpl_Factory(
        autoSaveSettingsStorageProvider, saveMediaItemListStorageProvider);
  }

  public static ChatAutoSaveStorageImpl newInstance(
      Storage<AutoSaveSettings> autoSaveSettingsStorage,
      Storage<List<SaveMediaItem>> saveMediaItemListStorage) {
    return new ChatAutoSaveStorageImpl(autoSaveSettingsStorage, saveMediaItemListStorage);
  }
}
