/*
 * Marker interface that extends Parcelable and declares no members of its own.
 */
package app.core.args;

import android.os.Parcelable;

public interface PaymentParcelable extends Parcelable {
}
