/*
 * One entry in an order's status history, holding a status, an actual and an estimated time, a
 * future flag, an optional image and a reason. It travels as a Parcelable, with fields written and
 * read in the same order. toOld and toNew convert to and from the core entity, turning Joda
 * DateTimes into java.time Instants by epoch milliseconds. They also turn the entity's image URL
 * into an Image and back.
 */
package com.ixbevex.toyou.android.model.client.order.orderhistoryitem;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevex.toyou.android.model.client.order.OrderStatus;
import com.ixbevex.toyou.android.model.client.order.OrderStatusKt;

import org.joda.time.DateTime;

public class OrderHistoryItem implements Parcelable {
    private OrderStatus mStatus;

    private DateTime mDate;

    private Boolean mFuture;

    private DateTime mEstimatedDate;

    private Image mImage;

    private String mReason;

    public OrderHistoryItem(OrderStatus status, DateTime date, Boolean future, DateTime estimatedDate, Image image,
                            String reason) {
        this.mStatus = status;
        this.mDate = date;
        this.mFuture = future;
        this.mEstimatedDate = estimatedDate;
        this.mImage = image;
        this.mReason = reason;
    }

    /**
     * This shorter form leaves the dates, image and reason null.
     */
    public OrderHistoryItem(OrderStatus status, Boolean future) {
        this.mStatus = status;
        this.mFuture = future;
    }

    public OrderStatus getStatus() {
        return mStatus;
    }

    public void setStatus(OrderStatus status) {
        this.mStatus = status;
    }

    public DateTime getDate() {
        return mDate;
    }

    public void setDate(DateTime date) {
        this.mDate = date;
    }

    public Boolean getFuture() {
        return mFuture;
    }

    public void setFuture(Boolean future) {
        this.mFuture = future;
    }

    public DateTime getEstimatedDate() {
        return mEstimatedDate;
    }

    public void setEstimatedDate(DateTime estimatedDate) {
        this.mEstimatedDate = estimatedDate;
    }

    public Image getImage() {
        return mImage;
    }

    public void setImage(Image image) {
        this.mImage = image;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status is stored as its ordinal, with -1 standing for null, and the reader indexes
        // OrderStatus.values() with it. Reordering or inserting OrderStatus constants therefore
        // changes what parcels decode to. For example, ordinal 2 written here is read back as
        // values()[2].
        dest.writeInt(this.mStatus == null ? -1 : this.mStatus.ordinal());
        // DateTime goes through Java serialization, and a null date is read back as null.
        dest.writeSerializable(this.mDate);
        // writeValue keeps a null Boolean distinct from false.
        dest.writeValue(this.mFuture);
        dest.writeSerializable(this.mEstimatedDate);
        dest.writeParcelable(this.mImage, flags);
        dest.writeString(this.mReason);
    }

    protected OrderHistoryItem(Parcel in) {
        int tmpMStatus = in.readInt();
        this.mStatus = tmpMStatus == -1 ? null : OrderStatus.values()[tmpMStatus];
        this.mDate = (DateTime) in.readSerializable();
        this.mFuture = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mEstimatedDate = (DateTime) in.readSerializable();
        this.mImage = in.readParcelable(Image.class.getClassLoader());
        this.mReason = in.readString();
    }

    public static final Parcelable.Creator<OrderHistoryItem> CREATOR = new Parcelable.Creator<OrderHistoryItem>() {
        @Override
        public OrderHistoryItem createFromParcel(Parcel source) {
            return new OrderHistoryItem(source);
        }

        @Override
        public OrderHistoryItem[] newArray(int size) {
            return new OrderHistoryItem[size];
        }
    };

    /**
     * Each date becomes a Joda DateTime at the same millisecond in the default time zone. A
     * non-null image URL is always wrapped as an Image of kind RECIEPT_SENT, whatever it showed,
     * and a null URL gives no image.
     */
    public static OrderHistoryItem toOld(com.ixbevex.coreentity.entity.order.OrderHistoryItem it) {
        return new OrderHistoryItem(
                OrderStatusKt.toOld(it.getStatus()),
                it.getDate() == null ? null : new DateTime(it.getDate().toEpochMilli()),
                it.isFuture(),
                it.getEstimatedDate() == null ? null : new DateTime(it.getEstimatedDate().toEpochMilli()),
                it.getImageUrl() == null ? null : new Image(Image.Kind.RECIEPT_SENT, it.getImageUrl()),
                it.getReason()
        );
    }

    /**
     * The dates become the entity's Instants at the same millisecond, so a round trip keeps them.
     */
    public static com.ixbevex.coreentity.entity.order.OrderHistoryItem toNew(OrderHistoryItem it) {
        // Only the image URL is passed on and its kind is dropped, so converting back with toOld
        // always yields RECIEPT_SENT. The entity constructor takes the dates first and the status
        // last.
        return new com.ixbevex.coreentity.entity.order.OrderHistoryItem(
                it.getDate() == null ? null : java.time.Instant.ofEpochMilli(it.getDate().getMillis()),
                it.getEstimatedDate() == null ? null : java.time.Instant.ofEpochMilli(it.getEstimatedDate().getMillis()),
                it.getFuture(),
                it.getImage() == null ? null : it.getImage().getUrl(),
                it.getReason(),
                OrderStatusKt.toNew(it.getStatus())
        );
    }
}
