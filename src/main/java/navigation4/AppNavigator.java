/*
 * Navigator that lets a subclass map screen keys to activity Intents, and falls back to
 * FragmentNavigator's fragment handling when createIntent returns null. forward launches the
 * activity over the current one, replace launches it and then finishes the host activity, and exit
 * just finishes the host.
 */
package navigation4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.crypto.spec.KeyDerivationSpec;
import app.crypto.spec.NamedValueSpec;
import app.crypto.spec.Spec;

public abstract class AppNavigator extends FragmentNavigator {
  private Activity activity;

  public AppNavigator(FragmentActivity activity, int containerId) {
    super(activity.getSupportFragmentManager(), containerId);
    this.activity = activity;
  }

  public AppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
    super(fragmentManager, containerId);
    this.activity = activity;
  }

  /**
   * Returning null marks the key as a fragment screen, which the superclass then handles.
   */
  protected abstract Intent createIntent(Context context, String screenKey, Object data);

  protected Bundle createBundle(Spec spec, Intent intent) {
    return null;
  }

  protected void onActivityNotFound(String screenKey, Intent data) {

  }

  @Override
  protected void exit() {
    activity.finish();
  }

  @Override
  protected void forward(NamedValueSpec spec) {
    Intent intent = createIntent(activity, spec.getName(), spec.getValue());
    if (intent != null) {
      Bundle bundle = createBundle(spec, intent);
      launchActivity(spec.getName(), intent, bundle);
    } else {
      super.forward(spec);
    }
  }

  @Override
  protected void replace(KeyDerivationSpec spec) {
    Intent intent = createIntent(activity, spec.getAlgorithm(), spec.getValue());
    if (intent != null) {
      Bundle bundle = createBundle(spec, intent);
      launchActivity(spec.getAlgorithm(), intent, bundle);
      // The host is finished only when some activity resolves the intent, so a missing target
      // leaves the user on the current screen.
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
        activity.finish();
      }
    } else {
      super.replace(spec);
    }
  }

  /**
   * Starts the activity with the optional options bundle, or passes the key to onActivityNotFound,
   * a no-op by default, when nothing can handle the intent.
   */
  private void launchActivity(String screenKey, Intent intent, Bundle options) {
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent, options);
    } else {
      onActivityNotFound(screenKey, intent);
    }
  }
}
