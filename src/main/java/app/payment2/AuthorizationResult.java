/*
 * Parcelable value holding a transaction code, a reference and an AuthorizationStatus, compared on
 * all three. Parceling writes the two strings and then the status name, and the private Parcel
 * constructor reads them back in that same order.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Authorization result and its status.
 */
public class AuthorizationResult implements Parcelable {
    /**
     * Android rebuilds instances through CREATOR, which calls the private Parcel constructor.
     */
    public static final Parcelable.Creator<AuthorizationResult> CREATOR = new Parcelable.Creator<AuthorizationResult>() {
        @Override
        public AuthorizationResult createFromParcel(Parcel source) {
            return new AuthorizationResult(source);
        }

        @Override
        public AuthorizationResult[] newArray(int size) {
            return new AuthorizationResult[size];
        }
    };
    private final String reference;
    private final AuthorizationStatus status;
    private final String transactionCode;

    /**
     * Arguments come as transactionCode, reference, status, which is not the order the fields are
     * declared in.
     */
    public AuthorizationResult(String transactionCode, String reference, AuthorizationStatus status) {
        this.transactionCode = transactionCode;
        this.reference = reference;
        // A null status is stored as UNDEFINED, which keeps status.name() in writeToParcel from
        // failing.
        this.status = status == null ? AuthorizationStatus.UNDEFINED : status;
    }

    private AuthorizationResult(Parcel in) {
        this.transactionCode = in.readString();
        this.reference = in.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that is no AuthorizationStatus
        // constant, unlike forName, which falls back to UNDEFINED.
        this.status = Enum.valueOf(AuthorizationStatus.class, in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuthorizationResult that = (AuthorizationResult) o;
        return Objects.equals(this.transactionCode, that.transactionCode) && Objects.equals(this.reference, that.reference) && this.status == that.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.transactionCode, this.reference, this.status);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionCode);
        dest.writeString(this.reference);
        dest.writeString(this.status.name());
    }
}
