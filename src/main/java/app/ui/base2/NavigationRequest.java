/*
 * Describes one fragment navigation for a BaseActivity: execute hands it to the activity's
 * navigate, which reads every getter. The defaults are Direction.SHOW,
 * Transition.forwardTransition, no back-stack entry, and a null subtitle, tag and back-stack name.
 * With these defaults, navigate replaces the fragment with the forward animation and changes no
 * title.
 */
package app.ui.base2;

import androidx.fragment.app.Fragment;

import app.transition.Direction;
import app.transition.ScreenMode;
import app.transition.Transition;

public final class NavigationRequest {
	private final BaseActivity activity;
	private final Fragment fragment;
	private boolean addToBackStack;
	private String subtitle;
	private String tag;
	private String backStackName;
	private Direction transition;
	private Transition animation;
	private ScreenMode container;

	/**
	 * Package-private; obtained through BaseActivity.createNavigation, which supplies the
	 * activity.
	 */
	NavigationRequest(BaseActivity activity, Fragment fragment) {
		this.transition = Direction.SHOW;
		this.animation = Transition.forwardTransition;
		this.container = ScreenMode.MAIN_FRAME;
		this.activity = activity;
		this.fragment = fragment;
	}

	public void execute() {
		activity.navigate(this);
	}

	public Direction getTransition() {
		return this.transition;
	}

	public Transition getAnimation() {
		return this.animation;
	}

	public String getTag() {
		return this.tag;
	}

	public Fragment getFragment() {
		return this.fragment;
	}

	public String getBackStackName() {
		return this.backStackName;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public boolean isAddToBackStack() {
		return this.addToBackStack;
	}

}
