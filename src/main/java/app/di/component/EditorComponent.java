/*
 * Builds the phone-editor component, which serves as the dependency source for the edit-phone and
 * choose-country screens and injects PhoneEditorFragment. The factory null-checks a ValueStream
 * and the parent dependencies, then builds the component around a new CiceroneCoordinators helper.
 * The constructor wraps a provider from that helper in a DoubleCheck holder. Most getters forward
 * a parent value through a null check under a different name. The two coordinator getters and
 * getUserRepository instead read the Cicerone from that holder, so the constructor must finish
 * initPresenter before any of them is called.
 */
package app.di.component;

import app.callbacks4.PhoneValidator;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import app.phone.ui.PhoneEditorFragment;
import app.phone.ui.SessionInjector;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import ru.terrakok.cicerone.Navigator;
import phone.verification.PhoneVerificationBase;

public abstract class EditorComponent {
  public static PhoneInputTerms.PhoneTermsScreen.Factory create() {
    return new EditorComponentFactory();
  }

  private static final class EditorComponentFactory implements PhoneInputTerms.PhoneTermsScreen.Factory {
    @Override
    public PhoneInputTerms.PhoneTermsScreen create(ValueStream validator, PhoneInputTerms.PhoneTermsDeps deps) {
      // Both inputs go through dagger.internal.Preconditions.b before the component is built.
      dagger.internal.Preconditions.checkNotNull(validator);
      dagger.internal.Preconditions.checkNotNull(deps);
      // Each component gets its own CiceroneCoordinators, so two components never share a helper.
      return new EditorComponentImpl(new CiceroneCoordinators(), deps, validator);
    }
  }

  private static final class EditorComponentImpl extends PhoneInputTerms.PhoneTermsScreen {
    private final EditorComponentImpl self = this;

    /**
     * Used twice: initPresenter builds the Cicerone provider from it, and both coordinator getters
     * build their coordinators through it.
     */
    private final CiceroneCoordinators helper;

    /**
     * Set once by initPresenter during construction. Read by getEditCoordinator, getCoordinator
     * and getUserRepository.
     */
    private dagger.internal.Provider presenterHolder;

    private final PhoneInputTerms.PhoneTermsDeps parentDeps;

    private final ValueStream validator;

    private EditorComponentImpl(CiceroneCoordinators helperParam,
                                PhoneInputTerms.PhoneTermsDeps deps,
                                ValueStream validator) {
      this.validator = validator;
      this.parentDeps = deps;
      this.helper = helperParam;
      // Runs after the fields are assigned, so presenterHolder is ready before the factory returns
      // the component.
      initPresenter(helperParam, deps, validator);
    }

    private void initPresenter(CiceroneCoordinators helperParam,
                               PhoneInputTerms.PhoneTermsDeps deps,
                               ValueStream validator) {
      // Every reader of presenterHolder calls get on the same holder. What dagger.internal.DoubleCheck.d keeps between
      // calls cannot be read from here.
      presenterHolder = dagger.internal.DoubleCheck.provider(ClientProvider.of(helperParam));
    }

    /**
     * Sets the fragment's session through SessionInjector to the parent's country-list
     * coordinator, null-checked, and returns the same fragment.
     */
    private PhoneEditorFragment injectPhoneEditorFragment(
        PhoneEditorFragment instance) {
      SessionInjector.setSession(instance, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getCountryList()));
      return instance;
    }

    @Override
    public FeatureCoordinator getEditCoordinator() {
      // Each call builds a new coordinator through AltSelectionProvider, which asks the helper's
      // getEditPhoneCoordinator for it using the Cicerone from the shared holder.
      return AltSelectionProvider.provideAltSelection(helper, (Cicerone) presenterHolder.get());
    }

    @Override
    public ValueStream getSettingsStream() {
      return (ValueStream) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getSettingsStore());
    }

    @Override
    public Navigator getNavigator() {
      return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getNavigator());
    }

    @Override
    public FeatureCoordinator getCoordinator() {
      // Works like getEditCoordinator but goes through SelectionProvider, which asks the helper
      // for the choose-country coordinator instead.
      return SelectionProvider.provideSelection(helper, (Cicerone) presenterHolder.get());
    }

    @Override
    public ErrorHandler getRouterFactory() {
      // The ErrorHandler comes from the parent's getFavouritesFlow. Several other getters here
      // also map to differently named parent getters, so check ComponentDependencies before
      // renaming either side.
      return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getFavouritesFlow());
    }

    @Override
    public ResourceManager getResourceManager() {
      return (ResourceManager) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getPhoneValidator());
    }

    @Override
    public PhoneVerificationBase getFormatter() {
      return (PhoneVerificationBase) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getPhoneUtil());
    }

    @Override
    public PhoneValidator getPhoneNumberFormatter() {
      return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getPreferences());
    }

    @Override
    public ValueStream getCountryEnvironment() {
      // Returns the ValueStream given to the factory as it is; the factory already null-checked
      // it.
      return validator;
    }

    @Override
    public AppEnvironment getEnvironment() {
      return (AppEnvironment) dagger.internal.Preconditions.checkNotNullFromComponent(parentDeps.getAnalyticsSource());
    }

    /**
     * Casts the holder's value to Cicerone. The two coordinator getters use the same value.
     */
    @Override
    public Cicerone getUserRepository() {
      return (Cicerone) presenterHolder.get();
    }

    @Override
    public void showContent(PhoneEditorFragment target) {
      // The fragment is injected in place, so the value returned by the inject step is dropped.
      injectPhoneEditorFragment(target);
    }
  }
}
