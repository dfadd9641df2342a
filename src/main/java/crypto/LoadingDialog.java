/*
 * Shows a non-cancelable, indeterminate spinner dialog that can be held on screen for a minimum
 * time before it closes. show() records the start time and calls the superclass only when not
 * already showing; dismiss() waits out minDuration, then closes the dialog unless the activity is
 * destroyed, and logs any failure to the session. onCreate chooses a branded or plain layout, can
 * load a logo resource by name, and tints the spinner. The public flags are read in onCreate, so
 * they must be set before the dialog is first shown.
 */
package crypto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.threeds.ThemeAttrs;
import app.threeds.ViewIds;
import res.SearchParam;
import nts.AppState;

public class LoadingDialog extends ProgressDialog {
    /**
     * Set by show() and reset to 0 by dismiss(); it is read only by the minimum-duration wait.
     */
    public long startTime;
    /**
     * Minimum visible time in milliseconds; 0 or a negative value skips the wait.
     */
    public int minDuration = 0;
    public boolean showing = false;
    public boolean dimBehind = true;
    public boolean branded = false;
    public boolean keepBackground = false;
    /**
     * When false, both show() and dismiss() do nothing.
     */
    public boolean enabled = true;
    public String imageName = null;
    public Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
    }

    @Override
    public void dismiss() {
        if (!enabled)
            return;

        // Cleared before the wait, so a later show() shows again even if super.dismiss() below is
        // skipped or fails.
        showing = false;
        // keep the dialog visible for at least minDuration milliseconds
        if (minDuration > 0)
            try {
                // Polls in 200 ms steps and blocks the calling thread. For example, with
                // minDuration 1000 and dismiss() called 300 ms after show(), it sleeps four times
                // and can run up to 200 ms past the minimum. An interrupt ends the wait early.
                while (System.currentTimeMillis() - startTime < minDuration)
                    Thread.sleep(200);
            } catch (InterruptedException ignored) {}

        startTime = 0;
        try {
            // No dismiss is attempted on a destroyed activity; any other exception is logged at
            // level 1, but only when a session exists.
            if (!activity.isDestroyed())
                super.dismiss();
        } catch (Exception e) {
            String message = StringTable.decodeSegment("",393,35,10)+e.getMessage();
            Session session = AppState.INSTANCE.session;
            if (session != null)
                session.log(1, message, AppState.logPrefix);
        }
    }

    @SuppressLint("DiscouragedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);

        if (!dimBehind)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        if (branded) {
            setContentView(SearchParam.brandedDialog);
            ConstraintLayout constraintLayout = getWindow().findViewById(ViewIds.root);
            if (!keepBackground)
                constraintLayout.setBackgroundColor(Color.TRANSPARENT);

            int id = 0;
            // The id stays 0 when there is no image name or no context, and getIdentifier also
            // returns 0 when no resource matches.
            if (imageName != null) {
                String imageResourceName = StringTable.decodeSegment("",371,14,118) + imageName.toLowerCase();
                Context context = AppState.INSTANCE.context;
                if (context != null)
                    id = context.getResources().getIdentifier(imageResourceName, StringTable.decodeSegment("",385,8,56), context.getPackageName());
            }
            ImageView imageView = getWindow().findViewById(ViewIds.logo);
            // Without a valid id, the logo view is removed from the layout instead of being left
            // empty.
            if (id > 0)
                imageView.setImageResource(id);
            else
                constraintLayout.removeView(imageView);
        }
        else
            setContentView(SearchParam.plainDialog);


        ProgressBar indicator = findViewById(ViewIds.progress);
        if (indicator != null) {
            // The parsed settings color wins. Otherwise the theme attribute is used (transparent
            // if absent), and an intent extra overrides it when the activity has an intent.
            Integer col = StringTable.parseColor(AppState.INSTANCE.settings.progressColor);
            int color;
            if (col != null)
                color = col;
            else {
                TypedValue themeColorValue = new TypedValue();
                // A new TypedValue has data 0, so the attribute is resolved against the activity's
                // current theme.
                @SuppressLint("Recycle") TypedArray ta = activity.obtainStyledAttributes(themeColorValue.data, new int[]{ThemeAttrs.progressColor});
                color = ta.getColor(0, Color.TRANSPARENT);
                ta.recycle();
                Intent intent = activity.getIntent();
                if (intent != null)
                    color = intent.getIntExtra(StringTable.decodeSegment("",432,12,97), color);
            }
            indicator.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void show() {
        if (!enabled)
            return;

        // Repeated show() calls while showing neither restart the timer nor show the dialog again.
        if (!showing) {
            showing = true;
            startTime = System.currentTimeMillis();
            super.show();
        }
    }

}
