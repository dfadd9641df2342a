/*
 * A user-described order item with an id, a name, a list of image URIs and a price. Images are
 * added and removed in place, while equality and hashing look only at the name and images. A
 * parcel carries the id, name and images but not the price, so a parceled item reads back with a
 * zero price. Converters to and from the core entity turn each image URI into an IMAGE media item.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixbevex.coreentity.entity.MediaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class CustomItem implements Parcelable {
    /**
     * New items get a random UUID, while the copy and Parcel constructors keep the existing id.
     */
    private final String mId;

    private String mName;

    private final List<String> mImages = new ArrayList<>();

    /**
     * The price starts at zero and is not part of the parcel.
     */
    private BigDecimal mPrice = new BigDecimal(0);

    /**
     * Each call makes a fresh random id. Two items built from the same name therefore differ by id
     * yet are still equal.
     */
    public CustomItem(String name, String description) {
        this.mId = UUID.randomUUID().toString();
        this.mName = name;
    }

    /**
     * The image contents are copied into this item's own list, and a null list throws
     * NullPointerException.
     */
    public CustomItem(String id, String name, List<String> images) {
        this.mId = id;
        this.mName = name;
        this.mImages.addAll(images);
    }

    /**
     * Copies the id, name and images, so the copy counts as the same item. The image list is copied,
     * but the price reference is shared.
     */
    public CustomItem(CustomItem item) {
        mId = item.mId;
        mName = item.getName();
        mPrice = item.getPrice();
        mImages.addAll(item.getImages());
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Returns the live list, so a caller's changes alter this item and its hash code.
     */
    public List<String> getImages() {
        return mImages;
    }

    /**
     * A null collection is ignored.
     */
    public void addImages(Collection<String> images) {
        if (images != null) {
            this.mImages.addAll(images);
        }
    }

    /**
     * An index at or past the size is skipped, so with two images index 2 does nothing and index 1
     * removes the last one. A negative index still reaches remove and throws.
     */
    public void removeImage(int idx) {
        if (this.mImages.size() > idx) {
            this.mImages.remove(idx);
        }
    }

    /**
     * Removes only the first matching URI and reports whether one was found.
     */
    public boolean removeImage(String uri) {
        return this.mImages.remove(uri);
    }

    public void addImage(String image) {
        this.mImages.add(image);
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    public String getId() {
        return mId;
    }

    /**
     * Equality and hashCode both use name and images, so two equal items with different ids hash
     * the same in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomItem customItem = (CustomItem) o;
        return Objects.equals(mName, customItem.mName) &&
                Objects.equals(mImages, customItem.mImages);
    }

    @Override
    public int hashCode() {

        return Objects.hash(mName, mImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these three fields are written, so the price is not parceled.
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeStringList(this.mImages);
    }

    protected CustomItem(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mImages.addAll(in.createStringArrayList());
    }

    public static final Parcelable.Creator<CustomItem> CREATOR = new Parcelable.Creator<CustomItem>() {
        @Override
        public CustomItem createFromParcel(Parcel source) {
            return new CustomItem(source);
        }

        @Override
        public CustomItem[] newArray(int size) {
            return new CustomItem[size];
        }
    };

    /**
     * The result gets a fresh random id. Every media item's URL, whatever its media type, becomes
     * an image in the same order.
     */
    public static CustomItem toOld(com.ixbevex.coreentity.entity.order.CustomItem it, String description) {
        CustomItem oldItem = new CustomItem(it.getName(), description);
        oldItem.addImages(
                Stream.of(it.getMediaItems())
                .map(com.ixbevex.coreentity.entity.order.MediaItem::getUrl)
                .collect(Collectors.toList())
        );
        return oldItem;
    }

    public static com.ixbevex.coreentity.entity.order.CustomItem toNew(CustomItem it) {
        // Each URI becomes a MediaItem with a null first argument and type IMAGE. The item's id
        // and price are not passed to the entity.
        List<com.ixbevex.coreentity.entity.order.MediaItem> images = Stream.of(it.getImages())
                .map(item -> new com.ixbevex.coreentity.entity.order.MediaItem(null, MediaType.IMAGE, item))
                .collect(Collectors.toList());
        return new com.ixbevex.coreentity.entity.order.CustomItem(images, it.getName());
    }
}
