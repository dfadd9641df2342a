package app.text2;

import app.continuation.CoroutineContextHandle;
import kotlinx.coroutines.Dispatchers;

public abstract class AppScopes {
   /**
    * Read once when the class loads; every getScope call returns that same handle.
    */
   private static final CoroutineContextHandle scope = Dispatchers.getDefault();

   public static final CoroutineContextHandle getScope() {
      return scope;
   }
}
