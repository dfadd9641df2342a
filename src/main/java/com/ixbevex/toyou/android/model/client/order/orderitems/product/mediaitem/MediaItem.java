/*
 * Holds one media entry of an order product (its type, URL, optional thumbnail and a cached-file
 * path) and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. toOld builds an instance from the core
 * entity MediaItem.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {

    private String mThumbnail;

    private MediaItemType mType;

    private String mUrl;

    /**
     * Set only through setCashedFile or when read from a parcel; neither public constructor fills
     * it, so it starts null.
     */
    private String mCashedFile;

    public MediaItem(MediaItemType type, String url) {
        mType = type;
        mUrl = url;
    }

    public MediaItem(MediaItemType type, String url,String thumbnail) {
        mType = type;
        mUrl = url;
        mThumbnail = thumbnail;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public MediaItemType getType() {
        return mType;
    }

    public void setType(MediaItemType type) {
        mType = type;
    }

    /**
     * Returns false when the type is IMAGE and also when it is null.
     */
    public boolean isVideo(){
        return mType == MediaItemType.VIDEO;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }


    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mThumbnail);
        // The type travels as its ordinal, with -1 marking null, and the Parcel constructor
        // reverses this. For example, VIDEO writes 1 and reads back as values()[1].
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeString(mUrl);
        dest.writeString(mCashedFile);
    }
    protected MediaItem(Parcel in) {
        mThumbnail = in.readString();
        int tmpType = in.readInt();
        mType = tmpType == -1 ? null : MediaItemType.values()[tmpType];
        mUrl = in.readString();
        mCashedFile = in.readString();
    }

    public void setCashedFile(String cashedFile) {
        mCashedFile = cashedFile;
    }
    public String getCashedFile(){
        return mCashedFile;
    }

    /**
     * Requires a non-null URL and thumbnail on the source, since both are converted with toString;
     * the cached file is left null.
     */
    public static MediaItem toOld(com.ixbevex.coreentity.entity.MediaItem mediaItem){
        return new MediaItem(MediaItemType.toOld(mediaItem.getType()) , mediaItem.getUrl().toString(),mediaItem.getThumbnail().toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
