/*
 * Builds a Dagger component for the bottom-sheet dialog from a Dependencies object that the caller
 * supplies through the static factory(). Its create() rejects a null argument. The only injection
 * it performs is copying the UiLocalizator from those dependencies into the dialog, and that
 * throws if the getter returns null.
 */
package com.ixbevex.alsalor;

import com.ixbevex.alsalor.ui.AlsalorBarBottomSheetDialog;
import com.ixbevex.alsalor.ui.AlsalorBarBottomSheetDialog_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAlsalorDialogFeature_Component extends AlsalorDialogFeature.Component {

    private final AlsalorDialogFeature.Dependencies dependencies;

    private final DaggerAlsalorDialogFeature_Component component = this;

    private DaggerAlsalorDialogFeature_Component(AlsalorDialogFeature.Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
    }

    public static AlsalorDialogFeature.Component.Factory factory() {
        return new DaggerAlsalorDialogFeature_Component.Factory();
    }

    @Override
    public void inject(final AlsalorBarBottomSheetDialog alsalorBarBottomSheetDialog) {
        this.injectAlsalorBarBottomSheetDialog(alsalorBarBottomSheetDialog);
    }

    private AlsalorBarBottomSheetDialog injectAlsalorBarBottomSheetDialog(AlsalorBarBottomSheetDialog instance) {
        // The localizator is read from the dependencies on every inject call rather than cached,
        // so each dialog gets whatever the getter returns at that moment.
        AlsalorBarBottomSheetDialog_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        return instance;
    }

    private static final class Factory implements AlsalorDialogFeature.Component.Factory {

        @Override
        @SuppressWarnings("CheckReturnValue")
        public AlsalorDialogFeature.Component create(final AlsalorDialogFeature.Dependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new DaggerAlsalorDialogFeature_Component(dependencies);
        }
    }
}
