/*
 * Applies batches of navigation messages to one fragment container and keeps a list of back-stack
 * entry names next to the FragmentManager's own stack. deliver() flushes pending transactions,
 * rebuilds that list from the manager, then sends each message by type to forward, goBack, replace
 * or backTo. Each of these changes the fragment stack and the name list together, so later
 * messages in the same batch see matching state. Subclasses supply createFragment and exit.
 */
package navigation4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.messaging.MessageConsumer;

import app.crypto.spec.EmptySpec;
import app.crypto.spec.KeyDerivationSpec;
import app.crypto.spec.NameSpec;
import app.crypto.spec.NamedValueSpec;
import app.crypto.spec.Spec;

import java.util.LinkedList;

public abstract class FragmentNavigator implements MessageConsumer {
  private FragmentManager fragmentManager;
  private int containerId;
  /**
   * Null until the first deliver() rebuilds it from the manager.
   */
  protected LinkedList screenKeys;

  public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
  }

  protected abstract Fragment createFragment(String screenKey, Object data);

  protected abstract void exit();

  @Override
  public void deliver(Spec[] messages) {
    // Flushing first makes the back-stack count include transactions queued earlier, so the
    // rebuilt name list matches the real stack.
    fragmentManager.executePendingTransactions();
    loadScreenKeys();
    for (Spec message : messages) {
      dispatch(message);
    }
  }

  /**
   * Messages of any other Spec type are ignored.
   */
  protected void dispatch(Spec message) {
    if (message instanceof NamedValueSpec) {
      forward((NamedValueSpec) message);
    } else if (message instanceof EmptySpec) {
      goBack();
    } else if (message instanceof KeyDerivationSpec) {
      replace((KeyDerivationSpec) message);
    } else if (message instanceof NameSpec) {
      backTo((NameSpec) message);
    }
  }

  protected void forward(NamedValueSpec message) {
    Fragment nextFragment = createFragment(message.getName(), message.getValue());
    if (nextFragment == null) {
      throwMissingScreen(message);
      return;
    }
    Fragment currentFragment = fragmentManager.findFragmentById(containerId);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    setupTransaction(message, currentFragment, nextFragment, transaction);
    transaction.replace(containerId, nextFragment)
        .addToBackStack(message.getName())
        .j();
    screenKeys.add(message.getName());
  }

  protected void replace(KeyDerivationSpec message) {
    Fragment nextFragment = createFragment(message.getAlgorithm(), message.getValue());
    if (nextFragment == null) {
      throwMissingScreen(message);
      return;
    }
    // With a non-empty stack the top entry is popped and its name dropped, then the new fragment
    // is pushed under the new name, so the depth stays the same. On an empty stack the fragment is
    // swapped in with no back-stack entry, so no name is recorded.
    if (screenKeys.size() > 0) {
      fragmentManager.popBackStack();
      screenKeys.removeLast();
      Fragment currentFragment = fragmentManager.findFragmentById(containerId);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      setupTransaction(message, currentFragment, nextFragment, transaction);
      transaction.replace(containerId, nextFragment)
          .addToBackStack(message.getAlgorithm())
          .j();
      screenKeys.add(message.getAlgorithm());
    } else {
      Fragment currentFragment = fragmentManager.findFragmentById(containerId);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      setupTransaction(message, currentFragment, nextFragment, transaction);
      transaction.replace(containerId, nextFragment).j();
    }
  }

  protected void setupTransaction(Spec message, Fragment currentFragment, Fragment nextFragment,
      FragmentTransaction transaction) {}

  protected void backTo(NameSpec data) {
    String screenKey = data.getName();
    int listSize = screenKeys.size();
    if (screenKey == null) {
      clearBackStack();
    } else {
      // indexOf finds the first matching name. Example: names [A, B, C, D] and key B give indexTo
      // 1 and listSize 4, so the loop runs for i = 1 and 2 and removes D and C, leaving [A, B];
      // popBackStack with flag 0 then pops the entries above B but keeps B.
      int indexTo = screenKeys.indexOf(screenKey);
      if (indexTo != -1) {
        for (int i = 1; i < listSize - indexTo; i++) {
          screenKeys.removeLast();
        }
        fragmentManager.popBackStack(screenKey, 0);
      } else {
        onScreenNotFound(data.getName());
      }
    }
  }

  /**
   * At the root of the stack, going back leaves the container through exit().
   */
  protected void goBack() {
    if (screenKeys.size() > 0) {
      fragmentManager.popBackStack();
      screenKeys.removeLast();
    } else {
      exit();
    }
  }

  protected void onScreenNotFound(String screenKey) {
    clearBackStack();
  }

  /**
   * Throws for any message; forward and replace return right after calling it, so an override that
   * returns makes them skip the screen.
   */
  protected void throwMissingScreen(Spec data) {
    throw new RuntimeException("Can't create a screen for passed screenKey.");
  }

  private void clearBackStack() {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    screenKeys.clear();
  }

  private void loadScreenKeys() {
    screenKeys = new LinkedList();
    for (int i = 0, size = fragmentManager.getBackStackEntryCount(); i < size; i++) {
      screenKeys.add(fragmentManager.getBackStackEntryAt(i).getName());
    }
  }
}
