/*
 * Builds the edit-profile dependency container: builder() returns a Builder whose create checks
 * the EditProfileDependencies and wraps them in a ComponentImpl. That instance acts as the
 * EditProfileViewModel, filling three EditProfileFragment fields through EditProfileModule. Each
 * getPresenter call also constructs a fresh EditProfilePresenter from values read out of the
 * dependencies. Nothing is cached, so every call reads the dependencies again.
 */
package app.editprofile;

import app.text.TextValidator;
import com.ixbevex.more.presentation.editprofile.EditProfilePresenter;
import dagger.internal.Preconditions;

public abstract class EditProfileComponent {

  public static Builder builder() {
    return new BuilderImpl();
  }

  private static final class BuilderImpl implements Builder {

    @Override
    public EditProfileViewModel create(EditProfileDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException rather than later, at
      // first injection.
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl extends EditProfileViewModel {

    private final EditProfileDependencies dependencies;

    private final ComponentImpl self = this;

    private ComponentImpl(EditProfileDependencies param) {
      this.dependencies = param;
    }

    @Override
    public void inject(EditProfileFragment object) {
      injectFields(object);
    }

    private EditProfileFragment injectFields(EditProfileFragment instance) {
      // Every value read from dependencies passes checkNotNullFromComponent, so a null getter
      // result throws NullPointerException during injection instead of leaving a fragment field
      // null.
      EditProfileModule.setInteractor(instance,
          Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()));
      EditProfileModule.setRepository(instance,
          Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
      // A new TextValidator is built for each injection rather than taken from dependencies.
      EditProfileModule.setViewModel(instance, new TextValidator());
      return instance;
    }

    @Override
    public EditProfilePresenter getPresenter() {
      // Builds a new presenter on every call, with ten arguments in fixed constructor order.
      // getFavouritesFlow feeds both this presenter and the fragment, and the TextValidator made
      // here is a separate instance from the fragment's.
      return new EditProfilePresenter(Preconditions.checkNotNullFromComponent(dependencies.getFeatureScheduler()), Preconditions.checkNotNullFromComponent(dependencies.getPreferences()), Preconditions.checkNotNullFromComponent(dependencies.getImageLoader14()), Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()), Preconditions.checkNotNullFromComponent(dependencies.getStorage()), Preconditions.checkNotNullFromComponent(dependencies.getSettings2()), Preconditions.checkNotNullFromComponent(dependencies.getRepository()), Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()), new TextValidator(), Preconditions.checkNotNullFromComponent(dependencies.getNotifier()));
    }
  }
}
