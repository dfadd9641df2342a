/*
 * Builds the component for the tags-list dialog around one Dependencies object and uses it to fill
 * a TagsListBottomSheetDialogFragment. Factory.create is the only way to get an instance, and it
 * rejects a null Dependencies. inject then reads the coordinator, the localizator and the store
 * from that object and passes each to the members injector's static setters, in that order.
 * Nothing is cached, so every inject call asks Dependencies again.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerTagsListDialogFeature_Component extends TagsListDialogFeature.Component {

    private final TagsListDialogFeature.Dependencies dependencies;

    private final DaggerTagsListDialogFeature_Component component = this;

    // Private, so every instance comes from Factory.create and the dependencies field is never
    // null.
    private DaggerTagsListDialogFeature_Component(TagsListDialogFeature.Dependencies dependenciesParam) {

        this.dependencies = dependenciesParam;
    }

    public static TagsListDialogFeature.Component.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements TagsListDialogFeature.Component.Factory {

        @Override
        public TagsListDialogFeature.Component create(final TagsListDialogFeature.Dependencies dependencies) {
            // A null Dependencies fails here with a NullPointerException rather than later, inside
            // inject.
            Preconditions.checkNotNull(dependencies);
            return new DaggerTagsListDialogFeature_Component(dependencies);
        }
    }

    @Override
    public void inject(TagsListBottomSheetDialogFragment dialogFragment) {
        injectTagsListBottomSheetDialogFragment(dialogFragment);
    }

    private TagsListBottomSheetDialogFragment injectTagsListBottomSheetDialogFragment(TagsListBottomSheetDialogFragment instance) {
        // Each getter result is checked before it is assigned. If getUiLocalizator returns null,
        // the coordinator is already set, the store is not, and a NullPointerException names the
        // failing component method.
        TagsListBottomSheetDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
        TagsListBottomSheetDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        TagsListBottomSheetDialogFragment_MembersInjector.injectTagsListStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getTagsListStore()));
        return instance;
    }
}
