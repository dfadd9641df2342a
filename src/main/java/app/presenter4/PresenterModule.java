/*
 * Creates HighestPlanFeature sheet components. create returns a stateless factory whose create
 * rejects null args or a null parent and builds a component that holds both. viewModel then
 * combines the launch args with the EventsInteractor taken from the parent's getComponent.
 */
package app.presenter4;

import dagger.internal.Preconditions;
import dialog.DialogViewModel;
import subscriptions.EventsInteractor;

public abstract class PresenterModule {

	/**
	 * Obtains a component factory.
	 *
	 * @return the component factory
	 */
	public static HighestPlanFeature.SheetComponent.SheetComponentFactory create() {
		return new PresenterFactory();
	}

	private static final class PresenterFactory implements HighestPlanFeature.SheetComponent.SheetComponentFactory {

		@Override
		public HighestPlanFeature.SheetComponent create(HighestPlanFeature.Args args, HighestPlanFeature.ParentComponent parent) {
			Preconditions.checkNotNull(args);
			Preconditions.checkNotNull(parent);
			return new PresenterImpl(parent, args);
		}
	}

	private static final class PresenterImpl extends HighestPlanFeature.SheetComponent {

		private final PresenterImpl self = this;

		private final HighestPlanFeature.Args owner;

		private final HighestPlanFeature.ParentComponent host;

		private PresenterImpl(HighestPlanFeature.ParentComponent parent, HighestPlanFeature.Args launchArgs) {
			this.owner = launchArgs;
			this.host = parent;
		}

		@Override
		public DialogViewModel viewModel() {
			// Builds a new DialogViewModel on every call, and throws NullPointerException if the
			// parent's getComponent returns null.
			return new DialogViewModel(owner, (EventsInteractor) Preconditions.checkNotNullFromComponent(host.getComponent()));
		}
	}
}
