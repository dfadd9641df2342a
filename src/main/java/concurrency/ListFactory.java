/*
 * Static helpers that create copy-on-write lists and read the calling thread's id.
 */
package concurrency;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListFactory
{
  public static final List newList()
  {
    return (List)new CopyOnWriteArrayList();
  }
  
  /**
   * Each call returns a new, separate copy-on-write list, the same type that newList makes.
   */
  public static final List newSnapshotList()
  {
    return (List)new CopyOnWriteArrayList();
  }
  
  public static final long currentThreadId()
  {
    return Thread.currentThread().getId();
  }
}
