/*
 * Abstract base joining Android's Binder with IInterface, adding no members of its own.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements IInterface {
}
