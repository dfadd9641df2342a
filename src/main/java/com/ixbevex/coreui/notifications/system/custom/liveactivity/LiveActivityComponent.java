/*
 * Declares the injector that fills a LiveActivityService and the factory that builds it from a
 * LiveActivityDependencies object.
 */
package com.ixbevex.coreui.notifications.system.custom.liveactivity;

import app.liveactivity.LiveActivityDependencies;

/**
 * Injects dependencies into {@link LiveActivityService}.
 */
public interface LiveActivityComponent {
  void inject(LiveActivityService service);

  interface Factory {
    LiveActivityComponent create(LiveActivityDependencies dependencies);
  }
}
