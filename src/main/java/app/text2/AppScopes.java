/*
 * Exposes one shared reference to the Kotlin coroutines default dispatcher, captured once when the
 * class loads.
 */
package app.text2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class AppScopes {
   private static final CoroutineDispatcher scope = Dispatchers.getDefault();

   public static final CoroutineDispatcher getScope() {
      return scope;
   }
}
