package com.ixbevex.toyou.android.ui;

import app.chat.bottomsheet.AnnouncementBottomSheetLauncher;
import app.device.BaseComponent;
import app.di6.AppComponent2;
import app.results.ResultListener;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory;

/**
 * Component that injects {@link MainActivity} and provides the dependencies
 * of the app screens and the announcement bottom sheet.
 */
public abstract class MainActivityComponent extends BaseComponent
		implements AppScreenFactory.AppDependencies,
			AnnouncementBottomSheetLauncher.Dependencies {

	/**
	 * Injects a MainActivity instance.
	 *
	 * @param activity MainActivity instance.
	 */
	public abstract void inject(MainActivity activity);

	/**
	 * Factory to create instances of {@link MainActivityComponent}.
	 */
	public interface Factory {

		/**
		 * Creates and returns {@link MainActivityComponent}.
		 * @return a new instance of {@link MainActivityComponent}.
		 */
		MainActivityComponent create(ResultListener resultListener, AppComponent2 appComponent);

	}

}
