/*
 * Common base for the app's screens that, after the BaseActivity setup, registers a
 * keyboard-status insets handler fed by the application's relay and tints the status bar.
 */
package com.ixbevex.toyou.android.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixbevex.coreui.utils.KeyboardStatusInsetsHandler;
import com.ixbevex.toyou.android.App;
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity;
import com.ixbevex.toyou.android.utils.AndroidUtils;

public abstract class ToYouActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addInsetsHandler(
        new KeyboardStatusInsetsHandler(this, ((App) getApplication()).provide().getKeyboardStatusRelay())
    );

    // Subclasses return false from isLightStatusBar to keep the default bar; below Android M the
    // light status-bar flag does not exist, so nothing changes there.
    if (isLightStatusBar() && AndroidUtils.isMOrHigh()) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, com.ixbevex.mediagallery.R.color.yang));
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  protected boolean isLightStatusBar() {
    return true;
  }
}
