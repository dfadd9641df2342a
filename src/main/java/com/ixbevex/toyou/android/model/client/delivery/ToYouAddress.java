/*
 * Holds a delivery address as nullable text fields plus a LatLng point, built either from a point
 * or from a Parcel and then filled in through setters. toString, getDescription and
 * getDescriptionWithPlaceAndApartment each join a different selection of non-empty fields with ",
 * ", and the last of these builds on getDescription. equals and hashCode work over the same
 * fields, ignore the place name and formatted address, and compare the point after rounding to
 * four decimals through shared BigDecimal helpers. writeToParcel and the Parcel constructor must
 * keep one field order.
 */
package com.ixbevex.toyou.android.model.client.delivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixbevex.universalmap.entity.LatLng;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Address that can be passed through a Parcel; the formatted address is written last and kept on a
 * round trip.
 */
public class ToYouAddress implements Parcelable {

    /**
     * Every field may be null: the LatLng constructor leaves all text fields null, and the setters
     * accept null or empty values.
     */
    private String mAddressLine1;
    private String mFormattedAddress;
    private String mAddressLine2;
    private String mAddressType;
    private String mArea;
    private String mCity;
    private String mCounty;
    private LatLng mGeoPoint;
    private String mNote;
    private String mState;
    private String mZip;
    private String mPlaceName;


    private final String COMMA_SYMBOL = ",";
    private final String SPACE_SYMBOL = " ";

    /**
     * Read order must match writeToParcel field for field; mFormattedAddress is read last.
     */
    protected ToYouAddress(final Parcel in) {
        mAddressLine1 = in.readString();
        mAddressLine2 = in.readString();
        mAddressType = in.readString();
        mArea = in.readString();
        mCity = in.readString();
        mCounty = in.readString();
        // The point is read with LatLng's class loader, and a null point written by writeToParcel
        // reads back as null.
        mGeoPoint = in.readParcelable(LatLng.class.getClassLoader());
        mNote = in.readString();
        mState = in.readString();
        mZip = in.readString();
        mPlaceName = in.readString();
        mFormattedAddress = in.readString();
    }

    /**
     * Only the point is set here, so with no setters called getDescription returns an empty
     * string.
     */
    public ToYouAddress(LatLng latLng) {
        this.mGeoPoint = latLng;
    }

    public String getAddressLine1() {
        return mAddressLine1;
    }

    public void setAddressLine1(final String addressLine1) {
        this.mAddressLine1 = addressLine1;
    }

    public String getFormattedAddress() {
        return mFormattedAddress;
    }

    public void setFormattedAddress(final String formattedAddress) {
        this.mFormattedAddress = formattedAddress;
    }

    public String getAddressLine2() {
        return mAddressLine2;
    }

    public void setAddressLine2(final String addressLine2) {
        this.mAddressLine2 = addressLine2;
    }

    public void setApartment(String appartment) {
        setAddressLine2(appartment);
    }

    public String getAddressType() {
        return mAddressType;
    }

    public void setAddressType(final String addressType) {
        this.mAddressType = addressType;
    }

    public String getArea() {
        return mArea;
    }

    public void setArea(final String area) {
        this.mArea = area;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(final String city) {
        this.mCity = city;
    }

    public String getCounty() {
        return mCounty;
    }

    public void setCounty(final String county) {
        this.mCounty = county;
    }

    public LatLng getGeoPoint() {
        return mGeoPoint;
    }

    public void setGeoPoint(LatLng geoPoint) {
        this.mGeoPoint = geoPoint;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(final String note) {
        this.mNote = note;
    }

    public String getState() {
        return mState;
    }

    public void setState(final String state) {
        this.mState = state;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(final String zip) {
        this.mZip = zip;
    }

    public String getPlaceName() {
        return mPlaceName;
    }

    public void setPlaceName(String placeName) {
        mPlaceName = placeName;
    }

    @Override
    public String toString() {
        ArrayList<String> names = new ArrayList<>();
        addIfNotNullAndNotEmpty(names, mPlaceName);
        addIfNotNullAndNotEmpty(names, mAddressLine1);
        addIfNotNullAndNotEmpty(names, mCity);
        addIfNotNullAndNotEmpty(names, mZip);
        addIfNotNullAndNotEmpty(names, mAddressLine2);
        return TextUtils.join(", ", names);
    }

    /**
     * Adds the value only when TextUtils.isEmpty finds it neither null nor zero length, so a
     * string of spaces is still added.
     */
    private void addIfNotNullAndNotEmpty(ArrayList<String> names, String addressLine1) {
        if (!TextUtils.isEmpty(addressLine1)) {
            names.add(addressLine1);
        }
    }

    public String getDescription() {
        ArrayList<String> names = new ArrayList<>();
        if (!TextUtils.isEmpty(mFormattedAddress)) {
            names.add(mFormattedAddress);
        } else {
            if (!TextUtils.isEmpty(mAddressLine1)) {
                names.add(mAddressLine1);
            }
            if (!TextUtils.isEmpty(mCity)) {
                names.add(mCity);
            }
            if (!TextUtils.isEmpty(mState)) {
                names.add(mState);
            }
            if (!TextUtils.isEmpty(mZip)) {
                names.add(mZip);
            }
            if (!TextUtils.isEmpty(mAddressLine2)) {
                names.add(mAddressLine2);
            }
        }
        return TextUtils.join(", ", names);
    }

    /**
     * Line 2 is added only when the formatted address is set, because otherwise getDescription
     * already includes it.
     */
    public String getDescriptionWithPlaceAndApartment() {
        ArrayList<String> names = new ArrayList<>();
        addIfNotNullAndNotEmpty(names, mPlaceName);
        // An empty description is skipped, so with only a place name "P" the result is "P" with no
        // trailing comma.
        addIfNotNullAndNotEmpty(names, getDescription());
        if (!TextUtils.isEmpty(mFormattedAddress)) {
            addIfNotNullAndNotEmpty(names, mAddressLine2);
        }

        return TextUtils.join(", ", names);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ToYouAddress that = (ToYouAddress) o;

        if (!TextUtils.isEmpty(mAddressLine1)) {
            if (!mAddressLine1.equals(that.mAddressLine1)) {
                return false;
            }
        } else if (!TextUtils.isEmpty(that.mAddressLine1)) {
            return false;
        }

        if (!TextUtils.isEmpty(mAddressLine2)) {
            if (!mAddressLine2.equals(that.mAddressLine2)) {
                return false;
            }
        } else if (!TextUtils.isEmpty(that.mAddressLine2)) {
            return false;
        }

        if (!TextUtils.isEmpty(mAddressType)) {
            if (!mAddressType.equals(that.mAddressType)) {
                return false;
            }
        } else if (!TextUtils.isEmpty(that.mAddressType)) {
            return false;
        }

        // The remaining text fields use plain null-aware equals, so here a null area does not
        // equal an empty one.
        if (mArea != null ? !mArea.equals(that.mArea) : that.mArea != null) return false;
        if (mCity != null ? !mCity.equals(that.mCity) : that.mCity != null) return false;
        if (mCounty != null ? !mCounty.equals(that.mCounty) : that.mCounty != null) return false;
        // Latitude and longitude are compared, each after rounding to four decimal places.
        if (!isGeoPointsEquals(mGeoPoint, that.mGeoPoint)) return false;
        if (mNote != null ? !mNote.equals(that.mNote) : that.mNote != null) return false;
        if (mState != null ? !mState.equals(that.mState) : that.mState != null) return false;
        // Place name and formatted address do not affect equality.
        return mZip != null ? mZip.equals(that.mZip) : that.mZip == null;

    }

    // Points are compared by latitude and longitude, each rounded to four decimal places.
    private boolean isGeoPointsEquals(LatLng geoPoint1, LatLng geoPoint2) {
        if (geoPoint1 == null && geoPoint2 == null) {
            return true;
        } else if ((geoPoint1 != null && geoPoint2 == null) || (geoPoint1 == null && geoPoint2 != null)) {
            return false;
        } else {
            return isEquals(geoPoint1.getLatitude(), geoPoint2.getLatitude())
                    && isEquals(geoPoint1.getLongitude(), geoPoint2.getLongitude());

        }
    }

    private boolean isEquals(double firstCoordinate, double secondCoordinate) {
        // new BigDecimal(double) takes the exact binary value and rounds it half up to four
        // places, and compareTo ignores scale. Example: 24.71361 and 24.71364 both become 24.7136
        // and match, while 24.71361 and 24.71371 become 24.7136 and 24.7137 and differ.
        final BigDecimal first = new BigDecimal(firstCoordinate).setScale(4, BigDecimal.ROUND_HALF_UP);
        final BigDecimal second = new BigDecimal(secondCoordinate).setScale(4, BigDecimal.ROUND_HALF_UP);
        return first.compareTo(second) == 0;
    }

    private int roundedHash(double value) {
        // Rounding to scale 4, as isEquals does, means coordinates equal there share the same
        // unscaled value and scale, and so the same BigDecimal hash.
        return new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_UP).hashCode();
    }

    @Override
    public int hashCode() {
        // The hash uses the rounded point and merges null with "" for lines 1, 2 and the type,
        // matching equals().
        int result = !TextUtils.isEmpty(mAddressLine1) ? mAddressLine1.hashCode() : 0;
        result = 31 * result + (!TextUtils.isEmpty(mAddressLine2) ? mAddressLine2.hashCode() : 0);
        result = 31 * result + (!TextUtils.isEmpty(mAddressType) ? mAddressType.hashCode() : 0);
        result = 31 * result + (mArea != null ? mArea.hashCode() : 0);
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        result = 31 * result + (mCounty != null ? mCounty.hashCode() : 0);
        // Combines the rounded hashes as 31 * latitude + longitude, and a null point adds 0,
        // matching equals, where null equals only null.
        result = 31 * result + (mGeoPoint != null ? 31 * roundedHash(mGeoPoint.getLatitude())
                + roundedHash(mGeoPoint.getLongitude()) : 0);
        result = 31 * result + (mNote != null ? mNote.hashCode() : 0);
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        // Place name and formatted address are left out here as in equals, so equal objects keep
        // equal hashes.
        result = 31 * result + (mZip != null ? mZip.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order is the read order of the Parcel constructor, so a new field must be
        // added at the same position in both.
        dest.writeString(mAddressLine1);
        dest.writeString(mAddressLine2);
        dest.writeString(mAddressType);
        dest.writeString(mArea);
        dest.writeString(mCity);
        dest.writeString(mCounty);
        dest.writeParcelable(mGeoPoint, flags);
        dest.writeString(mNote);
        dest.writeString(mState);
        dest.writeString(mZip);
        dest.writeString(mPlaceName);
        dest.writeString(mFormattedAddress);
    }

    /**
     * Android locates this public static CREATOR field by name when unparcelling, and
     * createFromParcel goes through the Parcel constructor.
     */
    public static final Creator<ToYouAddress> CREATOR = new Creator<ToYouAddress>() {
        @Override
        public ToYouAddress createFromParcel(final Parcel in) {
            return new ToYouAddress(in);
        }

        @Override
        public ToYouAddress[] newArray(final int size) {
            return new ToYouAddress[size];
        }
    };

}
