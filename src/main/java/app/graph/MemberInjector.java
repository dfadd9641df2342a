/*
 * Writes injected values directly into ProfileEditorFragment's avatarStateModel and coordinator
 * fields. GraphComponent calls both setters when a fragment is bound, and neither setter checks
 * for null.
 */
package app.graph;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

// Static field setters for ProfileEditorFragment member injection.
public abstract class MemberInjector {

  public static void setServiceField(
      ProfileEditorFragment instance,
      ValueStream service) {
    instance.avatarStateModel = service;
  }

  public static void setRegistryField(
      ProfileEditorFragment instance,
      FeatureCoordinator registry) {
    instance.coordinator = registry;
  }
}
