/*
 * Rx mapping function, shared as one instance, that returns a new list holding only media items
 * not marked unsupported, in their original order.
 */
package com.selneza.mediapicker.presentation.mediapicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

import io.reactivex.functions.Function;

final class MediaItemFilter implements Function {

    public static final MediaItemFilter INSTANCE = new MediaItemFilter();

    public List<MediaItem> filterItems(List<MediaItem> mediaItems) {
        Intrinsics.checkNotNullParameter(mediaItems, "mediaItems");
        Iterable any = mediaItems;

        List<MediaItem> destination = new ArrayList<>();
        // Each element is cast to MediaItem, so a list holding another type fails with
        // ClassCastException here.
        for (Object element : any) {
            MediaItem it = (MediaItem) element;
            if (!it.isUnsupported()) {
                destination.add(it);
            }
        }

        return destination;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        // The untyped Rx input is assumed to be a List of MediaItem.
        return filterItems((List<MediaItem>) o);
    }
}
