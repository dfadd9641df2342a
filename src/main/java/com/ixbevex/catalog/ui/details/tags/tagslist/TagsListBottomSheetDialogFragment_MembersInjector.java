/*
 * Writes the three injectable fields of TagsListBottomSheetDialogFragment: coordinator,
 * localizator and store. There are two routes to do this. An instance built by create holds three
 * Providers, and its injectMembers pulls one value from each on every call. The static inject
 * methods take ready values instead, and the tags-list component calls them directly with values
 * it has already null-checked. Because the fields are assigned directly, they must stay visible to
 * this package.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagsListBottomSheetDialogFragment_MembersInjector implements MembersInjector<TagsListBottomSheetDialogFragment> {
  // The coordinator is typed to TagsListDialogFeature.Action, so only a coordinator for that
  // action type fits.
  private final Provider<FeatureCoordinator<TagsListDialogFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<TagsListStore> tagsListStoreProvider;

  public TagsListBottomSheetDialogFragment_MembersInjector(
      Provider<FeatureCoordinator<TagsListDialogFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<TagsListStore> tagsListStoreProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.tagsListStoreProvider = tagsListStoreProvider;
  }

  public static MembersInjector<TagsListBottomSheetDialogFragment> create(
      Provider<FeatureCoordinator<TagsListDialogFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<TagsListStore> tagsListStoreProvider) {
    return new TagsListBottomSheetDialogFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider, tagsListStoreProvider);
  }

  @Override
  public void injectMembers(TagsListBottomSheetDialogFragment instance) {
    // Each provider is asked once per call, in field order. A provider that builds new objects
    // therefore gives each fragment its own coordinator, localizator and store.
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectTagsListStore(instance, tagsListStoreProvider.get());
  }

  public static void injectCoordinator(TagsListBottomSheetDialogFragment instance,
      FeatureCoordinator<TagsListDialogFeature.Action> coordinator) {
    // This is a plain assignment with no null check, so a null value is stored as given. The same
    // holds for the two setters below.
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(TagsListBottomSheetDialogFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectTagsListStore(TagsListBottomSheetDialogFragment instance,
      TagsListStore tagsListStore) {
    instance.tagsListStore = tagsListStore;
  }
}
