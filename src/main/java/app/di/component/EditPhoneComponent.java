/*
 * Builds the edit-phone screen's graph: the static create returns a factory, the factory checks
 * the dependency object and stores it in a component, and getPresenter assembles an
 * EditPhonePresenter from eight values read from deps. Each value is null-checked as it is read.
 * Nothing is cached, so every call yields a new presenter built from whatever deps returns at that
 * moment.
 */
package app.di.component;

import app.callbacks4.PhoneValidator;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.phoneeditor.presentation.editphone.EditPhonePresenter;
import ru.terrakok.cicerone.Navigator;
import phone.verification.PhoneVerificationBase;

public abstract class EditPhoneComponent {
  public static EditPhoneHost.EditPhoneScreen.Factory create() {
    return new EditPhoneFactory();
  }

  private static final class EditPhoneFactory implements EditPhoneHost.EditPhoneScreen.Factory {
    @Override
    public EditPhoneHost.EditPhoneScreen create(EditPhoneHost.EditPhoneDeps deps) {
      // Deps is checked through dagger.internal.Preconditions.b before the component is built.
      dagger.internal.Preconditions.checkNotNull(deps);
      // The component keeps only deps; this factory creates no modules.
      return new EditPhoneComponentImpl(deps);
    }
  }

  private static final class EditPhoneComponentImpl extends EditPhoneHost.EditPhoneScreen {
    private final EditPhoneComponentImpl self = this;

    private final EditPhoneHost.EditPhoneDeps deps;

    private EditPhoneComponentImpl(EditPhoneHost.EditPhoneDeps deps) {
      this.deps = deps;
    }

    @Override
    public EditPhonePresenter getPresenter() {
      // Argument order must match the EditPhonePresenter constructor. Two ValueStream values are
      // passed: getCountryEnvironment third and getSettingsStream sixth. Swapping them still
      // compiles but gives the presenter the wrong streams.
      return new EditPhonePresenter((Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getNavigator()), (PhoneVerificationBase) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getFormatter()), (ValueStream) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getCountryEnvironment()), (ResourceManager) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getResourceManager()), (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getRouterFactory()), (ValueStream) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getSettingsStream()), (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getPhoneNumberFormatter()), (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(deps.getEditCoordinator()));
    }
  }
}
