/*
 * Base activity that applies the app locale to each activity's context, hosts fragment navigation
 * in one container and keeps the action bar title in step with the back stack. attachBaseContext
 * reads the locale from the app component before onCreate runs. onCreate installs a window-insets
 * listener that runs the registered appliers, records a settings flag and sets the subclass
 * layout. NavigationRequest objects built by createNavigation come back through navigate, which
 * replaces the container's fragment and either records a titled back-stack entry or sets the title
 * at once; h restores the title from the top entry. onResume recreates the activity when the
 * recorded flag has changed.
 */
package app.ui.base2;

import components.AppComponentProvider;

import app.card.ContextUtilsKt;
import di.AppComponent;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.mvp2.BaseMvpFragment;
import app.session.Ids;
import app.transition.TransitionCallback;
import app.ui.InsetsApplier;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixbevex.toyou.android.App;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements TransitionCallback, FragmentManager.OnBackStackChangedListener {
	/**
	 * Title for the empty back stack; starts empty and changes only when navigate receives a
	 * non-empty subtitle without adding to the back stack.
	 */
	private String currentTitle;
	/**
	 * Value of getCryptoProvider().isEnabled() at the time onCreate ran; onResume compares the
	 * current value against it.
	 */
	private boolean settingsApplied;
	/**
	 * Applied in registration order on each insets dispatch, and cleared in onDestroy.
	 */
	private List<InsetsApplier> insetListeners;

	public BaseActivity() {
		this.currentTitle = "";
		this.insetListeners = new ArrayList<>();
	}

	private void setActionBarTitle(CharSequence title) {
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}

	public final void addInsetListener(InsetsApplier applier) {
		this.insetListeners.add(applier);
	}

	/**
	 * Each applier receives the previous one's output, so the order of addInsetListener calls
	 * matters; with no appliers, the insets reach ViewCompat.X unchanged.
	 */
	private WindowInsetsCompat applyWindowInsets(View rootView, WindowInsetsCompat insets) {
		// Each registered applier transforms the insets in turn.
		for (InsetsApplier applier : this.insetListeners) {
			insets = applier.apply(insets);
		}

		return ViewCompat.X(rootView, insets);
	}

	/**
	 * The request is bound to this activity, so its execute routes back into navigate here.
	 */
	public final NavigationRequest createNavigation(Fragment fragment) {
		return new NavigationRequest(this, fragment);
	}

	/**
	 * Passed to setContentView at the end of onCreate.
	 */
	protected abstract int getLayoutId();

	/**
	 * Container whose fragment navigate replaces; subclasses may override it.
	 */
	protected int getContainerId() {
		return Ids.container;
	}

	public void hideKeyboard() {
		View focus = this.getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(focus.getWindowToken(),
					0);
		}
	}

	void navigate(NavigationRequest action) {
		String title = null;
		// An empty subtitle counts as none, which leaves the breadcrumb title null and the action
		// bar untouched.
		if (action.getSubtitle() != null && !action.getSubtitle().isEmpty()) {
			title = action.getSubtitle();
		}

		// Only a BaseMvpFragment receives the request's Direction; other fragments ignore it.
		if (action.getFragment() instanceof BaseMvpFragment) {
			((BaseMvpFragment) action.getFragment()).setActionBarState(action.getTransition());
		}

		FragmentTransaction transaction = this.getSupportFragmentManager().q();
		if (action.getAnimation() != null) {
			action.getAnimation().apply(transaction);
		}

		transaction.replace(this.getContainerId(), action.getFragment(), action.getTag());
		transaction.setBreadCrumbTitle(title);
		// Example: subtitle "Cart" with addToBackStack true stores "Cart" only as the entry's
		// breadcrumb title, for h to show later; with false, currentTitle becomes "Cart" and the
		// bar shows it at once.
		if (action.isAddToBackStack()) {
			transaction.addToBackStack(action.getBackStackName());
		} else if (title != null) {
			this.currentTitle = title;
			this.setActionBarTitle(title);
		}

		// Runs on every navigation; when nothing has focus, hideKeyboard does nothing.
		this.hideKeyboard();
		transaction.k();
	}

	@Override
	public void start() {
		ActionBar supportActionBar = this.getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.hide();
		}

	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The application context must be an App, or this cast throws ClassCastException.
		AppComponent component = ((App) newBase.getApplicationContext()).provide();
		Configuration overrideConfiguration = new Configuration();
		LocaleManager settings = component.getCryptoProvider();
		Locale defaultLocale = settings.getLocaleValue();
		// The locale is applied to the base context before super, and again through
		// applyOverrideConfiguration, both times from the same LocaleManager value.
		super.attachBaseContext(ContextUtilsKt.withLocale(newBase, defaultLocale));
		settings.updateApplicationLocale();
		overrideConfiguration.setLocale(defaultLocale);
		this.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
	public void showActionBar() {
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.show();
		}

	}

	@Override
	public void h() {
		FragmentManager manager = this.getSupportFragmentManager();
		int backStackCount = manager.getBackStackEntryCount();
		if (backStackCount != 0) {
			// The newest entry is at count minus one. If its title is null the bar keeps its
			// current title, whereas an empty stack restores currentTitle.
			CharSequence stackTitle = manager.getBackStackEntryAt(backStackCount - 1).b();
			if (stackTitle != null) {
				this.setActionBarTitle(stackTitle);
			}
		} else {
			this.setActionBarTitle(this.currentTitle);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		View rootView = this.getWindow().getDecorView().getRootView();
		// The lambda reads insetListeners on each dispatch, so appliers added after onCreate still
		// take part.
		ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> this.applyWindowInsets(view, insets));
		this.getWindow().getDecorView().setImportantForAutofill(8);
		// Recorded here and checked again in onResume.
		this.settingsApplied = AppComponentProvider.INSTANCE.getAppComponent().getCryptoProvider().isEnabled();
		this.getSupportFragmentManager().l(this);
		this.setContentView(this.getLayoutId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the appliers and the root view's insets listener once the activity is destroyed.
		this.insetListeners.clear();
		this.getWindow().getDecorView().getRootView().setOnApplyWindowInsetsListener(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item is handled here: the keyboard is hidden, then back navigation runs,
		// and true marks the item as consumed.
		if (item.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(item);
		} else {
			this.hideKeyboard();
			this.onBackPressed();
			return true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recreate when the flag read in onCreate has changed since then.
		if (this.settingsApplied != AppComponentProvider.INSTANCE.getAppComponent().getCryptoProvider().isEnabled()) {
			// The recreated instance records a fresh value in onCreate, so it recreates again only
			// if the flag changes once more.
			this.recreate();
		}

	}
}
