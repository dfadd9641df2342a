/*
 * Asks MoreModule for an AvatarStream built from the AnalyticsEvent, and throws
 * NullPointerException if the module returns null.
 */
package ids;

import analytics5.AnalyticsEvent;
import stream.AvatarStream;

public abstract class AvatarStreamFactory implements dagger.internal.Factory {
  public static AvatarStream provide(MoreFragments.MoreModule module, AnalyticsEvent appContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.avatarStream(appContext));
  }
}
