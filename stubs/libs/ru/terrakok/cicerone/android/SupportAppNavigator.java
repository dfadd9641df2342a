// Stand-in for Cicerone's ru.terrakok.cicerone.android.SupportAppNavigator (Cicerone up to 5, not served by the
// registry), written from the app's subclasses (SafeSupportAppNavigator, MainActivityNavigator, FlowFragment,
// FlowDialogFragment, ...): they override applyCommand(Command), createActivityIntent(String, Object),
// createFragment(String, Object), exit() and showSystemMessage(String).
// Commands become fragment transactions on the container id, or activity starts when createActivityIntent gives
// an intent: Forward adds to the back stack, Replace swaps the current screen, Back pops (or exits at the root),
// BackTo pops to a key (to the root for null or an unknown key).
// The container fragments (NavContainerFragment, FragmentScreenNavigator) use the library's
// createActivityIntent(Context, String, Object), createStartActivityOptions and setupFragmentTransactionAnimation.
package ru.terrakok.cicerone.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

public abstract class SupportAppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // Earlier transactions are finished first, so back-stack checks below see the current state.
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Called from inside a transaction of this manager: its pending work runs right after.
        }
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            forward(forward.getScreenKey(), forward.getTransitionData(), command);
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            replace(replace.getScreenKey(), replace.getTransitionData(), command);
        } else if (command instanceof BackTo) {
            backTo(((BackTo) command).getScreenKey());
        } else if (command instanceof Back) {
            back();
        } else if (command instanceof SystemMessage) {
            showSystemMessage(((SystemMessage) command).getMessage());
        }
    }

    /** An intent for the key when it is an activity screen; null sends the key on to createFragment. */
    protected Intent createActivityIntent(String screenKey, Object data) {
        return null;
    }

    /** The library's form with the context; by default the form without it answers. */
    protected Intent createActivityIntent(Context context, String screenKey, Object data) {
        return createActivityIntent(screenKey, data);
    }

    /** Options for starting the activity of the command; null for none. */
    protected Bundle createStartActivityOptions(Command command, Intent activityIntent) {
        return null;
    }

    /** Lets subclasses set animations on the transaction that swaps currentFragment for nextFragment. */
    protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment,
            Fragment nextFragment, FragmentTransaction fragmentTransaction) {
    }

    /** The fragment for the key; null means the key is unknown to this navigator. */
    protected abstract Fragment createFragment(String screenKey, Object data);

    private void forward(String screenKey, Object data, Command command) {
        Intent intent = createActivityIntent(activity, screenKey, data);
        if (intent != null) {
            startActivity(intent, command);
            return;
        }
        Fragment fragment = createFragment(screenKey, data);
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(screenKey);
        transaction.commit();
    }

    private void replace(String screenKey, Object data, Command command) {
        Intent intent = createActivityIntent(activity, screenKey, data);
        if (intent != null) {
            if (startActivity(intent, command)) {
                activity.finish();
            }
            return;
        }
        Fragment fragment = createFragment(screenKey, data);
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, fragment);
            transaction.addToBackStack(screenKey);
            transaction.commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, fragment);
            transaction.commit();
        }
    }

    private void back() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            exit();
        }
    }

    private void backTo(String screenKey) {
        if (screenKey == null) {
            backToRoot();
            return;
        }
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (screenKey.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStackImmediate(screenKey, 0);
                return;
            }
        }
        backToRoot();
    }

    private void backToRoot() {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private boolean startActivity(Intent intent, Command command) {
        try {
            activity.startActivity(intent, createStartActivityOptions(command, intent));
            return true;
        } catch (ActivityNotFoundException e) {
            unexistingActivity(command, intent);
            return false;
        }
    }

    /** Called at the root of the chain when there is nothing left to pop; closes the activity. */
    protected void exit() {
        activity.finish();
    }

    protected void showSystemMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** No activity on the device handles the intent: nothing is opened. */
    protected void unexistingActivity(Command command, Intent activityIntent) {
    }

    /** Neither an activity nor a fragment exists for the key. */
    protected void unknownScreen(Command command) {
        throw new RuntimeException("Can't create a screen for the passed screen key");
    }
}
