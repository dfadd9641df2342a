/*
 * Lists the two media kinds under the Gson names "image" and "video", and converts them to and
 * from media.MediaType.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem;

import media.MediaType;
import com.google.gson.annotations.SerializedName;

public enum MediaItemType {

    @SerializedName("image")
    IMAGE,

    @SerializedName("video")
    VIDEO ;

    /**
     * Any value other than MediaType.IMAGE, null included, becomes VIDEO; toNew applies the same
     * rule in the other direction.
     */
    public static MediaItemType toOld(MediaType type){
        return type == MediaType.IMAGE ? IMAGE : VIDEO ;
    }

    public static MediaType toNew(MediaItemType type){
        return type == IMAGE ? MediaType.IMAGE : MediaType.VIDEO ;
    }
}
