// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.hms.support.api.client.Status)
package com.huawei.hms.support.api.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    /** The status the stand-ins report: the services are not available on this device. */
    public static final int SERVICE_UNAVAILABLE = 1;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
