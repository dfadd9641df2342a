/*
 * Groups an order's catalog, custom and service items in three lists that are parceled as typed
 * lists in that order. getCount adds up the catalog quantities and counts one for each custom and
 * service item. equals and hashCode compare the three lists element by element, so all three must
 * be non-null.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

public class OrderItems implements Parcelable {

    private List<CatalogItem> mCatalogItems;

    private List<CustomItem> mCustomItems;

    private List<ServiceItem> mServiceItems;

    /**
     * The lists are kept by reference, not copied.
     */
    public OrderItems(List<CatalogItem> catalogItems, List<CustomItem> customItems, List<ServiceItem> serviceItems) {
        this.mCatalogItems = catalogItems;
        this.mCustomItems = customItems;
        this.mServiceItems = serviceItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order. A null list is
        // written as null and is read back as null.
        dest.writeTypedList(this.mCatalogItems);
        dest.writeTypedList(this.mCustomItems);
        dest.writeTypedList(this.mServiceItems);
    }

    protected OrderItems(Parcel in) {
        this.mCatalogItems = in.createTypedArrayList(CatalogItem.CREATOR);
        this.mCustomItems = in.createTypedArrayList(CustomItem.CREATOR);
        this.mServiceItems = in.createTypedArrayList(ServiceItem.CREATOR);
    }

    public static final Parcelable.Creator<OrderItems> CREATOR = new Parcelable.Creator<OrderItems>() {
        @Override
        public OrderItems createFromParcel(Parcel source) {
            return new OrderItems(source);
        }

        @Override
        public OrderItems[] newArray(int size) {
            return new OrderItems[size];
        }
    };

    public List<CatalogItem> getCatalogItems() {
        return mCatalogItems;
    }

    public void setCatalogItems(List<CatalogItem> items) {
        this.mCatalogItems = items;
    }

    public List<CustomItem> getCustomItems() {
        return mCustomItems;
    }

    public void setCustomItems(List<CustomItem> items) {
        this.mCustomItems = items;
    }

    public List<ServiceItem> getServiceItems() {
        return mServiceItems;
    }

    /**
     * With catalog quantities 2 and 3, one custom item and no service items, the count is 2+3+1+0
     * = 6. An empty catalog list gives 0 through orElse.
     */
    public int getCount() {
        return Stream.of(mCatalogItems).map(CatalogItem::getQuantity).reduce(Integer::sum).orElse(0) +
                mCustomItems.size() +
                mServiceItems.size();
    }

    public void setServiceItems(List<ServiceItem> serviceItems) {
        this.mServiceItems = serviceItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderItems)) return false;

        OrderItems that = (OrderItems) o;

        // Sizes are compared first so that lists of different length fail before any element
        // comparison.
        if (mCatalogItems.size() != that.mCatalogItems.size()) return false;
        if (mCustomItems.size() != that.mCustomItems.size()) return false;
        if (mServiceItems.size() != that.mServiceItems.size()) return false;
        if (!mCatalogItems.equals(that.mCatalogItems)) return false;
        if (!mCustomItems.equals(that.mCustomItems)) return false;
        return mServiceItems.equals(that.mServiceItems);

    }

    @Override
    public int hashCode() {
        // Uses the same three lists as equals, so equal instances hash alike.
        int result = mCatalogItems.hashCode();
        result = 31 * result + mCustomItems.hashCode();
        result = 31 * result + mServiceItems.hashCode();
        return result;
    }

    /**
     * These empty lists are immutable, so adding through a getter throws
     * UnsupportedOperationException until a setter replaces the list.
     */
    public OrderItems() {
        this.mCatalogItems = Collections.emptyList();
        this.mCustomItems = Collections.emptyList();
        this.mServiceItems = Collections.emptyList();
    }
}
