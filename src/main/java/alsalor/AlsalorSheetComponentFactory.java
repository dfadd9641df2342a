/*
 * Builds the component that sets an UpsellingSheet's date formatter from SheetDependencies.
 * Callers get a builder from create() and pass the dependencies to its create method, which
 * rejects null. They then call inject on the returned component for each sheet. The dependencies
 * are stored as given, and the formatter is fetched from them again on every inject call.
 */
package alsalor;

import dagger.internal.Preconditions;

import sheet.UpsellingSheet;
import sheet.UpsellingSheet_MembersInjector;

public abstract class AlsalorSheetComponentFactory {
    public static ErrorDialogFactory.SheetComponent.SheetComponentFactory create() {
        return new AlsalorSheetBuilder();
    }

    private static final class AlsalorSheetComponentImpl extends ErrorDialogFactory.SheetComponent {
        private final AlsalorSheetComponentImpl componentImpl = this;

        private final ErrorDialogFactory.SheetDependencies dependencies;

        private AlsalorSheetComponentImpl(ErrorDialogFactory.SheetDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Throws a NullPointerException if the dependencies return a null date formatter, so the
         * sheet never receives null. It returns the same instance it was given.
         */
        private UpsellingSheet injectSheet(UpsellingSheet instance) {
            UpsellingSheet_MembersInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
            return instance;
        }

        @Override
        public void inject(UpsellingSheet instance) {
            injectSheet(instance);
        }
    }

    private static final class AlsalorSheetBuilder implements ErrorDialogFactory.SheetComponent.SheetComponentFactory {
        @Override
        public ErrorDialogFactory.SheetComponent create(ErrorDialogFactory.SheetDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new AlsalorSheetComponentImpl(dependencies);
        }
    }
}
