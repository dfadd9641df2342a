/*
 * A service line in an order, built from a name, price, product and quantity, with media items, a
 * note and product options set later. All seven fields are parceled in one order and read back in
 * that order. equals and hashCode use the same seven fields. toOld builds an item from the
 * entity's CatalogServiceItem and maps the product through ProductMapperKt for a given language.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevex.coreentity.entity.order.CatalogServiceItem;
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product;
import com.ixbevex.toyou.android.model.client.order.orderitems.product.ProductMapperKt;
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServiceItem implements Parcelable {
    /**
     * The list starts empty and is replaced only by the Parcel constructor.
     */
    private List<MediaItem> mMediaItems = new ArrayList<>();

    private String mName;

    private String mNote;

    private BigDecimal mPrice;

    private Product mProduct;

    /**
     * Stays null until set, and the parcel and equals both accept null here.
     */
    private List<ProductOptions> mProductOptions;

    private Integer mQuantity;

    public ServiceItem(String name, BigDecimal price, Product product, Integer quantity) {
        this.mName = name;
        this.mPrice = price;
        this.mProduct = product;
        this.mQuantity = quantity;
    }

    public List<MediaItem> getMediaItems() {
        return mMediaItems;
    }

    /**
     * Despite its name, this method appends to the current list rather than replacing it, so two
     * calls keep both batches. A null argument throws NullPointerException.
     */
    public void setMediaItems(List<MediaItem> items) {
        this.mMediaItems.addAll(items);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    public void setPrice(BigDecimal price) {
        this.mPrice = price;
    }

    public Product getProduct() {
        return mProduct;
    }

    public void setProduct(Product product) {
        this.mProduct = product;
    }

    public List<ProductOptions> getProductOptions() {
        return mProductOptions;
    }

    public void setProductOptions(List<ProductOptions> options) {
        this.mProductOptions = options;
    }

    public Integer getQuantity() {
        return mQuantity;
    }

    public void setQuantity(Integer quantity) {
        this.mQuantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mMediaItems);
        dest.writeString(this.mName);
        dest.writeString(this.mNote);
        // BigDecimal goes through Java serialization, which keeps its exact value and scale.
        dest.writeSerializable(this.mPrice);
        dest.writeParcelable(this.mProduct, flags);
        // A null options list is written as null and read back as null.
        dest.writeTypedList(this.mProductOptions);
        dest.writeValue(this.mQuantity);
    }

    protected ServiceItem(Parcel in) {
        this.mMediaItems = in.createTypedArrayList(MediaItem.CREATOR);
        this.mName = in.readString();
        this.mNote = in.readString();
        this.mPrice = (BigDecimal) in.readSerializable();
        this.mProduct = in.readParcelable(Product.class.getClassLoader());
        this.mProductOptions = in.createTypedArrayList(ProductOptions.CREATOR);
        this.mQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel source) {
            return new ServiceItem(source);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceItem)) return false;

        ServiceItem that = (ServiceItem) o;

        // The media items, note and options may be null on either side, while the name, price,
        // product and quantity must be non-null on this side.
        if (mMediaItems != null ? !mMediaItems.equals(that.mMediaItems) : that.mMediaItems != null) return false;
        if (!mName.equals(that.mName)) return false;
        if (mNote != null ? !mNote.equals(that.mNote) : that.mNote != null) return false;
        // BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 make two items unequal.
        if (!mPrice.equals(that.mPrice)) return false;
        if (!mProduct.equals(that.mProduct)) return false;
        if (mProductOptions != null ? !mProductOptions.equals(that.mProductOptions) : that.mProductOptions != null)
            return false;
        return mQuantity.equals(that.mQuantity);

    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, with null-tolerant fields contributing 0 when
        // null.
        int result = mMediaItems != null ? mMediaItems.hashCode() : 0;
        result = 31 * result + mName.hashCode();
        result = 31 * result + (mNote != null ? mNote.hashCode() : 0);
        result = 31 * result + mPrice.hashCode();
        result = 31 * result + mProduct.hashCode();
        result = 31 * result + (mProductOptions != null ? mProductOptions.hashCode() : 0);
        result = 31 * result + mQuantity.hashCode();
        return result;
    }

    /**
     * The note and options stay null and the media list stays empty. The language only affects how
     * the product is mapped.
     */
    public static ServiceItem toOld(CatalogServiceItem it, String lang) {
        return new ServiceItem(
                it.getName(),
                it.getPrice(),
                ProductMapperKt.toOld(it.getProduct(), lang),
                it.getQuantity()
        );
    }
}
