package ids;

import app.chat.state.ValueStream;

/**
 * Creates the module's empty state stream, once per call.
 */
public abstract class EmptyStateFactory implements RA.d_2 {
  public static ValueStream provide(MoreFragments.MoreModule module) {
    return RA.g_2.e(module.createEmptyState());
  }
}
