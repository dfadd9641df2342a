/*
 * Base activity that, on creation, registers an insets listener fed by the application's inset
 * state, colors the status bar, and requests dark status-bar icons.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.args.InsetsListener;
import app.core.ui.InsetsActivity;
import app.resources.ColorIds;

import com.ixbevex.toyou.android.App;

public abstract class BaseActivity extends InsetsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the Application is not App.
        this.addInsetListener(new InsetsListener(this, ((App)this.getApplication())
                .provide().getInsetState()));

        this.getWindow().setStatusBarColor(
                ContextCompat.getColor(this, ColorIds.colorIdR));
        // setSystemUiVisibility replaces all earlier visibility flags with this single one.
        this.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
