/*
 * Fragment set provider that always returns the shared immutable empty set.
 */
package app.lifecycle.listener;

import java.util.Collections;
import java.util.Set;

final class EmptySetProvider implements FragmentSetProvider {
  @Override
  public Set getFragments() {
    return Collections.emptySet();
  }
}
