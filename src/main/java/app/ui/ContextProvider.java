/*
 * Declares one method that hands an Android Context to callers.
 */
package app.ui;

import android.content.Context;

public interface ContextProvider
{
    Context getContext() ;
}
