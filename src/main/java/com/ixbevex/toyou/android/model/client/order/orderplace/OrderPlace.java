/*
 * Describes one end of an order. It holds a PlaceKind plus whichever of address, current user,
 * other user, merchant point of sale, order merchant or custom merchant applies, and a user
 * comment. The class is a mutable Parcelable whose nested objects are written and read as
 * parcelables in one fixed sequence. toOld and toNew translate between it and the core entity
 * OrderPlace, converting each nested part only when it is non-null and otherwise passing null.
 */
package com.ixbevex.toyou.android.model.client.order.orderplace;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.order.DeliveryAddress;
import com.ixbevex.toyou.android.model.client.delivery.ToYouAddress;
import com.ixbevex.toyou.android.model.client.order.User;
import com.ixbevex.universalmap.entity.LatLng;

public class OrderPlace implements Parcelable {

    /**
     * Nothing in this class ties the kind to which of the other fields are filled.
     */
    private PlaceKind mKind;

    private ToYouAddress mAddress;

    private User mMe;

    private String mUserComment;

    private User mUser;

    private MerchantPos mMerchantPos ;

    private OrderMerchant mOrderMerchant;

    private CustomMerchant mCustomMerchant;

    /**
     * All other fields start null and are filled through the setters or by toOld.
     */
    public OrderPlace(PlaceKind kind) {
        mKind = kind;
    }

    public PlaceKind getKind() {
        return mKind;
    }

    public void setKind(PlaceKind kind) {
        mKind = kind;
    }

    public ToYouAddress getAddress() {
        return mAddress;
    }

    public void setAddress(ToYouAddress address) {
        mAddress = address;
    }

    public User getMe() {
        return mMe;
    }

    public void setMe(User me) {
        mMe = me;
    }

    public String getUserComment() {
        return mUserComment;
    }

    public void setUserComment(String userComment) {
        mUserComment = userComment;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public MerchantPos getMerchantPos() {
        return mMerchantPos;
    }

    public void setMerchantPos(MerchantPos merchantPos) {
        mMerchantPos = merchantPos;
    }

    public OrderMerchant getOrderMerchant() {
        return mOrderMerchant;
    }

    public void setOrderMerchant(OrderMerchant orderMerchant) {
        mOrderMerchant = orderMerchant;
    }

    public CustomMerchant getCustomMerchant() {
        return mCustomMerchant;
    }

    public void setCustomMerchant(CustomMerchant customMerchant) {
        mCustomMerchant = customMerchant;
    }

    /**
     * Reads in the same sequence writeToParcel writes: kind, address, me, user, merchant POS,
     * custom merchant, order merchant, comment. Any nested value written as null comes back null.
     */
    protected OrderPlace(Parcel in) {
        int tmpKind = in.readInt();
        mKind = tmpKind == -1 ? null : PlaceKind.values()[tmpKind];
        mAddress = in.readParcelable(ToYouAddress.class.getClassLoader());
        mMe = in.readParcelable(User.class.getClassLoader());
        mUser = in.readParcelable(User.class.getClassLoader());
        mMerchantPos = in.readParcelable(MerchantPos.class.getClassLoader());
        mCustomMerchant = in.readParcelable(CustomMerchant.class.getClassLoader());
        mOrderMerchant = in.readParcelable(OrderMerchant.class.getClassLoader());
        mUserComment = in.readString();
    }

    public static final Creator<OrderPlace> CREATOR = new Creator<OrderPlace>() {
        @Override
        public OrderPlace createFromParcel(Parcel in) {
            return new OrderPlace(in);
        }

        @Override
        public OrderPlace[] newArray(int size) {
            return new OrderPlace[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The kind is written as its ordinal with -1 for null; for example, POS_ID writes 2.
        dest.writeInt(mKind == null ? -1 : mKind.ordinal());
        dest.writeParcelable(mAddress, flags);
        dest.writeParcelable(mMe, flags);
        dest.writeParcelable(mUser, flags);
        dest.writeParcelable(mMerchantPos, flags);
        dest.writeParcelable(mCustomMerchant, flags);
        dest.writeParcelable(mOrderMerchant, flags);
        dest.writeString(mUserComment);
    }

    /**
     * Converts the kind first, then rebuilds the address field by field. The core address string
     * becomes the formatted address and the apartment becomes the second address line.
     */
    public static OrderPlace toOld(com.ixbevex.coreentity.entity.order.OrderPlace orderPlace){
        OrderPlace orderPlace1 = new OrderPlace(PlaceKind.toOld(orderPlace.getKind()));
        // When the core address is present, its location must also be non-null, because latitude
        // and longitude are read from it.
        if (orderPlace.getAddress() != null) {
            ToYouAddress address = new ToYouAddress(new LatLng(orderPlace.getAddress().getLocation().getLat(), orderPlace.getAddress().getLocation().getLng()));
            address.setFormattedAddress(orderPlace.getAddress().getAddress());
            address.setAddressLine2(orderPlace.getAddress().getApartment());
            address.setNote(orderPlace.getAddress().getNote());
            address.setAddressType(orderPlace.getAddress().getAddressType());
            address.setArea(orderPlace.getAddress().getArea());
            address.setPlaceName(orderPlace.getAddress().getPlaceName());
            orderPlace1.setAddress(address);
        }
        // The two users, the merchant POS and the order merchant are each converted only when
        // present, so absent parts stay null.
        orderPlace1.setMe(orderPlace.getMyself() == null ? null : User.toOld(orderPlace.getMyself()));
        orderPlace1.setUser(orderPlace.getUser() == null ? null : User.toOld(orderPlace.getUser()));
        orderPlace1.setMerchantPos(orderPlace.getMerchantPos() == null ? null : MerchantPosKt.toOld(orderPlace.getMerchantPos()));
        orderPlace1.setOrderMerchant(orderPlace.getMerchant() == null ? null : OrderMerchantKt.toOld(orderPlace.getMerchant()));
        // The core peer comment becomes this object's user comment.
        orderPlace1.setUserComment(orderPlace.getPeerComment());
        return orderPlace1;
  }

    /**
     * Throws NullPointerException on a null kind, because PlaceKind.toNew switches on it.
     */
    public static com.ixbevex.coreentity.entity.order.OrderPlace toNew(OrderPlace orderPlace){
        com.ixbevex.coreentity.entity.order.OrderPlace orderPlace1;
        ToYouAddress address = orderPlace.getAddress();
        // Arguments follow the core constructor's order: address, kind, order merchant, merchant
        // POS, custom merchant, me, comment, user. The address mirrors toOld, with the geo point's
        // latitude and longitude forming the Location, so a present address needs a non-null geo
        // point.
        orderPlace1 = new com.ixbevex.coreentity.entity.order.OrderPlace(address ==null? null : new DeliveryAddress(address.getAddressType() ,
                address.getArea() , address.getFormattedAddress() , address.getAddressLine2() , new Location(address.getGeoPoint().getLatitude(),address.getGeoPoint().getLongitude())
                ,address.getNote() , address.getPlaceName())  ,//address
                PlaceKind.toNew(orderPlace.getKind()) , //place kind
                orderPlace.getOrderMerchant() == null ? null : OrderMerchantKt.toNew(orderPlace.getOrderMerchant()) , //Order merch
                orderPlace.getMerchantPos() == null ? null : MerchantPosKt.toNew(orderPlace.getMerchantPos()), // posmerch
                orderPlace.getCustomMerchant() == null ? null : CustomMerchant.toNew(orderPlace.getCustomMerchant())  ,//cus Merch
                orderPlace.getMe() == null ? null : User.toNew(orderPlace.getMe())   , //me
                orderPlace.getUserComment() , // user comm
                orderPlace.getUser() == null ? null : User.toNew(orderPlace.getUser())//user
        );

        return orderPlace1;
    }

}
