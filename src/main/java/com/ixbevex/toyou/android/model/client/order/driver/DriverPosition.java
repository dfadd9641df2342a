/*
 * Carries a driver's map location and heading as a Parcelable. The location is written before the
 * heading, and the Parcel constructor reads them back in that order.
 */
package com.ixbevex.toyou.android.model.client.order.driver;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevex.universalmap.entity.LatLng;

public class DriverPosition implements Parcelable {

    private LatLng mGeoPoint;

    /**
     * The heading is boxed, so it may be null; no unit or range is checked here.
     */
    private Integer mHeading;

    public DriverPosition(LatLng geoPoint, Integer heading) {
        this.mGeoPoint = geoPoint;
        this.mHeading = heading;
    }

    public LatLng getGeoPoint() {
        return mGeoPoint;
    }

    public void setGeoPoint(LatLng geoPoint) {
        this.mGeoPoint = geoPoint;
    }

    public Integer getHeading() {
        return mHeading;
    }

    public void setHeading(Integer heading) {
        this.mHeading = heading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class, which is why the reader passes LatLng's class
        // loader. writeValue lets a null heading round-trip.
        dest.writeParcelable(this.mGeoPoint, flags);
        dest.writeValue(this.mHeading);
    }

    protected DriverPosition(Parcel in) {
        this.mGeoPoint = in.readParcelable(LatLng.class.getClassLoader());
        this.mHeading = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<DriverPosition> CREATOR = new Creator<DriverPosition>() {
        @Override
        public DriverPosition createFromParcel(Parcel source) {
            return new DriverPosition(source);
        }

        @Override
        public DriverPosition[] newArray(int size) {
            return new DriverPosition[size];
        }
    };
}
