/*
 * Exposes an Android Context through one accessor for whatever implements it.
 */
package app.callbacks3;

import android.content.Context;

public interface ContextProvider {

  Context getContext();
}
