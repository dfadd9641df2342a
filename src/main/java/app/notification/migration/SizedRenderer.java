/*
 * Base for renderers with a fixed width and height set once in the constructor. Subclasses
 * implement render against NotificationChannels. Sizes are not checked, so zero or negative values
 * are kept.
 */
package app.notification.migration;

import tags.NotificationChannels;

public abstract class SizedRenderer {
   private final int width;
   private final int height;

   public SizedRenderer(int width, int height) {
      super();
      this.width = width;
      this.height = height;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   public abstract void render(NotificationChannels channels);
}
