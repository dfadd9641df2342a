package ids;

import events.AnalyticsEvent;
import stream.AvatarStream;

/**
 * Creates the avatar stream from the module for the given appContext, once per call.
 */
public abstract class AvatarStreamFactory implements RA.d_2 {
  public static AvatarStream provide(MoreFragments.MoreModule module, AnalyticsEvent appContext) {
    return RA.g_2.e(module.avatarStream(appContext));
  }
}
