/*
 * Returns the value of MoreModule's createEmptyState, throwing NullPointerException when the
 * module yields null.
 */
package ids;

import app.chat.state.ValueStream;

public abstract class EmptyStateFactory implements dagger.internal.Factory {
  public static ValueStream provide(MoreFragments.MoreModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEmptyState());
  }
}
