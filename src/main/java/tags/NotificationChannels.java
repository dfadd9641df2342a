/*
 * Declares operations to add a tag, list tags and report whether active.
 */
package tags;

import java.util.List;

public abstract interface NotificationChannels
{
  public abstract void addTag(String tag);
  
  public abstract boolean isActive();
  
  public abstract List listTags();
}
