/*
 * Holds the data of one orderable item from a merchant: price, options, availability and promotion
 * details. The service group decides whether it is treated as a delivered product or a
 * location-based service. Availability is derived once from the status in the constructor;
 * elsewhere it is only copied, never recomputed. updateProductWithAnother refreshes an existing
 * instance in place from a newer one. cloneProduct builds an independent copy by writing the
 * product to a Parcel and reading it back through CREATOR. Equality and hashing use only the id.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevex.toyou.android.model.client.catalog.AvailabilityStatus;
import com.ixbevex.toyou.android.model.client.catalog.PromotionInfo;
import com.ixbevex.toyou.android.model.client.catalog.PromotionMark;
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Product implements Parcelable, Favoritable {

    /**
     * Service group values compared by isService and isProduct. A service group matching neither
     * constant, or a null one, makes both return false.
     */
    private static final String TYPE_SERVICE = "LOCATION_BASED_SERVICE";
    private static final String DELIVERY = "DELIVERY";
    private AvailabilityStatus mAvailabilityStatus;
    private final String mCurrency;
    private final String mServiceGroup;
    private String mBrand;
    private String mDescription;
    private BigDecimal mDiscountedPrice;
    private String mId;
    /**
     * Starts as an empty list because the constructor does not set media items and setMediaItems
     * appends to this list.
     */
    private List<MediaItem> mMediaItems = new ArrayList<>();
    private String mMerchantId;
    private String mName;
    private List<Option> mOptions;
    private BigDecimal mPrice;
    private boolean mIsFavorite;
    private boolean mAvailable;
    private DateTime mAvailableSince;
    private MerchantSchedule mMerchantSchedule;
    private List<PromotionInfo> mMerchantPromotions;
    private PromotionMark mPromotionMark;

    public Product(final String id, final String merchantId, final String name,
                   final List<Option> options, final BigDecimal price, final String currency,
                   final String serviceGroup, final AvailabilityStatus availabilityStatus,
                   final DateTime availableSince, MerchantSchedule merchantSchedule, List<PromotionInfo> merchantPromotions,
                   PromotionMark promotionMark) {
        // Available when the status is AVAILABLE or SCHEDULED_AVAILABILITY; any other status,
        // including null, gives false. The status has no setter, so this flag changes only through
        // updateProductWithAnother or parceling.
        mAvailable = availabilityStatus == AvailabilityStatus.AVAILABLE
                || availabilityStatus == AvailabilityStatus.SCHEDULED_AVAILABILITY;
        mId = id;
        mMerchantId = merchantId;
        mName = name;
        mOptions = options;
        mPrice = price;
        mCurrency = currency;
        mServiceGroup = serviceGroup;
        mAvailabilityStatus = availabilityStatus;
        mAvailableSince = availableSince;
        mMerchantSchedule = merchantSchedule;
        mMerchantPromotions = merchantPromotions;
        mPromotionMark = promotionMark;
    }

    public boolean isProduct() {
        return DELIVERY.equals(mServiceGroup);
    }

    /**
     * Copies identity, name, description, price, options, availability, schedule and promotion
     * fields from the other product. Brand, discounted price, media items, favorite flag, currency
     * and service group keep their current values; the last two are final. The options list is a
     * new ArrayList holding the same Option objects, so later adds or removes do not touch the
     * other's list. The schedule and the promotions list stay shared references.
     */
    public void updateProductWithAnother(Product another) {
        mAvailable = another.mAvailable;
        mId = another.mId;
        mMerchantId = another.mMerchantId;
        mName = another.mName;
        mDescription = another.mDescription;
        mOptions = new ArrayList<>(another.mOptions);
        mPrice = another.mPrice;
        mAvailabilityStatus = another.mAvailabilityStatus;
        mAvailableSince = another.mAvailableSince;
        mMerchantSchedule = another.mMerchantSchedule;
        mMerchantPromotions = another.mMerchantPromotions;
        mPromotionMark = another.mPromotionMark;
    }

    public String getServiceGroup() {
        return mServiceGroup;
    }

    public AvailabilityStatus getAvailabilityStatus() {
        return mAvailabilityStatus;
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public DateTime getAvailableSince() {
        return mAvailableSince;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public BigDecimal getDiscountedPrice() {
        return mDiscountedPrice;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        mDiscountedPrice = discountedPrice;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public List<MediaItem> getMediaItems() {
        return mMediaItems;
    }

    /**
     * Appends instead of replacing, so two calls with two images each leave four media items.
     */
    public void setMediaItems(final List<MediaItem> pImages) {
        mMediaItems.addAll(pImages);
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public void setMerchantId(String merchantId) {
        mMerchantId = merchantId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<Option> getOptions() {
        return mOptions;
    }

    public void setOptions(List<Option> options) {
        mOptions = options;
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    /**
     * Uses the discounted price whenever one is set. With price 10.00 and discounted 8.50 it
     * returns 8.50; with no discount it returns 10.00.
     */
    public BigDecimal getActualPrice() {
        return mDiscountedPrice == null ? mPrice : mDiscountedPrice;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setPrice(BigDecimal price) {
        mPrice = price;
    }

    @Override
    public boolean isFavorite() {
        return mIsFavorite;
    }

    @Override
    public void setFavorite(final boolean favorite) {
        mIsFavorite = favorite;
    }

    public boolean isService() {
        return TYPE_SERVICE.equals(mServiceGroup);
    }

    public MerchantSchedule getMerchantSchedule() {
        return mMerchantSchedule;
    }

    public List<PromotionInfo> getMerchantPromotions() {
        return mMerchantPromotions;
    }

    public PromotionMark getPromotionMark() {
        return mPromotionMark;
    }

    /**
     * Copies through a Parcel round trip, so the option, value, media and promotion lists come
     * back as new lists built through each type's CREATOR, unlike updateProductWithAnother.
     * setDataPosition(0) rewinds the parcel so reading starts at the first written byte rather
     * than at the end. The finally block recycles the obtained parcel even if writing or reading
     * throws.
     */
    public static Product cloneProduct(final Product pProduct) {
        Parcel p = null;
        try {
            p = Parcel.obtain();
            pProduct.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Product.CREATOR.createFromParcel(p);
        } finally {
            if (p != null) {
                p.recycle();
            }
        }
    }

    /**
     * Two products are equal when their ids match, regardless of price, options or favorite state;
     * mId must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Product product = (Product) o;
        return mId.equals(product.mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format read by the Parcel constructor, so adding or moving a
     * field needs the same change there. The availability status travels as its enum ordinal, so
     * it must be non-null and both sides must see the same enum order. A null availableSince is
     * written as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(mBrand);
        dest.writeString(mDescription);
        dest.writeSerializable(mDiscountedPrice);
        dest.writeString(mId);
        dest.writeTypedList(mMediaItems);
        dest.writeString(mMerchantId);
        dest.writeString(mName);
        dest.writeTypedList(mOptions);
        dest.writeSerializable(mPrice);
        dest.writeString(mCurrency);
        dest.writeByte(mIsFavorite ? (byte) 1 : (byte) 0);
        dest.writeString(mServiceGroup);
        dest.writeInt(mAvailabilityStatus.ordinal());
        dest.writeLong(mAvailableSince != null ? mAvailableSince.getMillis() : 0);
        dest.writeParcelable(mMerchantSchedule, 0);
        dest.writeTypedList(mMerchantPromotions);
        dest.writeSerializable(mPromotionMark);
    }

    protected Product(final Parcel pIn) {
        mAvailable = pIn.readByte() != 0;
        mBrand = pIn.readString();
        mDescription = pIn.readString();
        mDiscountedPrice = (BigDecimal) pIn.readSerializable();
        mId = pIn.readString();
        mMediaItems = pIn.createTypedArrayList(MediaItem.CREATOR);
        mMerchantId = pIn.readString();
        mName = pIn.readString();
        mOptions = pIn.createTypedArrayList(Option.CREATOR);
        mPrice = (BigDecimal) pIn.readSerializable();
        mCurrency = pIn.readString();
        mIsFavorite = pIn.readByte() != 0;
        mServiceGroup = pIn.readString();
        mAvailabilityStatus = AvailabilityStatus.values()[pIn.readInt()];
        // 0 means no timestamp, so a null availableSince survives the round trip. A DateTime at
        // exactly epoch millisecond 0 would also come back as null.
        long availableSinceTimestamp = pIn.readLong();
        mAvailableSince = availableSinceTimestamp != 0
                ? new DateTime().withMillis(availableSinceTimestamp) : null;
        // Passes MerchantSchedule's class loader so readParcelable can resolve that class when
        // rebuilding the schedule.
        mMerchantSchedule = pIn.readParcelable(MerchantSchedule.class.getClassLoader());
        mMerchantPromotions = pIn.createTypedArrayList(PromotionInfo.CREATOR);
        mPromotionMark = (PromotionMark) pIn.readSerializable();
    }

    /**
     * Used by cloneProduct and by Parcel to rebuild products from the fields written in
     * writeToParcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(final Parcel pIn) {
            return new Product(pIn);
        }

        @Override
        public Product[] newArray(final int pSize) {
            return new Product[pSize];
        }
    };
}
