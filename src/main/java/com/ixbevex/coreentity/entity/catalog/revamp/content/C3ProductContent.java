/*
 * Immutable value holding one catalog product entry read from JSON: identifier, display kind, name
 * and note text attributes, image, price, action button, availability with an optional date, a
 * favorite flag and an optional promotion mark. C3ProductContentJsonAdapter in this package reads
 * every property first and then calls the constructor. No field changes after construction, so a
 * changed value has to come from copy. The constructor and copy reject null for six of the eleven
 * properties, and equals, hashCode and toString all walk the same eleven fields in declaration
 * order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import kotlin.jvm.internal.Intrinsics;

import catalog.ActionButton;
import catalog.Availability;
import catalog.UiKind;
import com.ixbevex.coreentity.entity.PromotionMark;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes;
import com.ixbevex.coreentity.entity.catalog.content.C3Price;

@JsonClass(generateAdapter = true)
public final class C3ProductContent {

    /**
     * Filled from the JSON key "id" and exposed through getId, so the field name and the key
     * differ.
     */
    private final String productId;
    private final UiKind uiKind;
    private final C3TextAttributes name;
    private final C3TextAttributes note;
    private final String image;
    private final C3Price price;
    private final ActionButton actionButton;
    private final Availability availability;
    /**
     * Nullable; stays null when the JSON omits "availabilityDate" or gives null for it.
     */
    private final Long availabilityDate;
    /**
     * Primitive, so it has no absent state here; the adapter refuses to build an instance without
     * it.
     */
    private final boolean favoriteShown;
    /**
     * Read from the JSON key "mark" rather than a key matching the field name; null when absent.
     */
    private final PromotionMark promotionMark;

    /**
     * Only id, uiKind, name, price, actionButton and availability are null-checked; note, image,
     * availabilityDate and promotionMark may be null. A null in a checked parameter makes
     * Intrinsics throw before any field is assigned.
     */
    public C3ProductContent(@Json(name = "id") String id,
                            @Json(name = "uiKind") UiKind uiKind,
                            @Json(name = "name") C3TextAttributes name,
                            @Json(name = "note") C3TextAttributes note,
                            @Json(name = "image") String image,
                            @Json(name = "price") C3Price price,
                            @Json(name = "actionButton") ActionButton actionButton,
                            @Json(name = "availability") Availability availability,
                            @Json(name = "availabilityDate") Long availabilityDate,
                            @Json(name = "favoriteShown") boolean favoriteShown,
                            @Json(name = "mark") PromotionMark promotionMark) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uiKind, "uiKind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(actionButton, "actionButton");
        Intrinsics.checkNotNullParameter(availability, "availability");
        this.productId = id;
        this.uiKind = uiKind;
        this.name = name;
        this.note = note;
        this.image = image;
        this.price = price;
        this.actionButton = actionButton;
        this.availability = availability;
        this.availabilityDate = availabilityDate;
        this.favoriteShown = favoriteShown;
        this.promotionMark = promotionMark;
    }

    public final ActionButton getActionButton() {
        return this.actionButton;
    }

    public final Availability getAvailability() {
        return this.availability;
    }

    public final Long getAvailabilityDate() {
        return this.availabilityDate;
    }

    /**
     * Because the fields are final, this is how a changed instance is derived: pass every value,
     * using the current getters for the ones to keep. It repeats the constructor's six null checks
     * before delegating to it.
     */
    public final C3ProductContent copy(@Json(name = "id") String id, @Json(name = "uiKind") UiKind uiKind, @Json(name = "name") C3TextAttributes name, @Json(name = "note") C3TextAttributes note, @Json(name = "image") String image, @Json(name = "price") C3Price price, @Json(name = "actionButton") ActionButton actionButton, @Json(name = "availability") Availability availability, @Json(name = "availabilityDate") Long availabilityDate, @Json(name = "favoriteShown") boolean favoriteShown, @Json(name = "mark") PromotionMark promotionMark) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uiKind, "uiKind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(actionButton, "actionButton");
        Intrinsics.checkNotNullParameter(availability, "availability");
        return new C3ProductContent(id, uiKind, name, note, image, price, actionButton, availability, availabilityDate, favoriteShown, promotionMark);
    }

    public final String getId() {
        return this.productId;
    }

    public final String getImage() {
        return this.image;
    }

    public final C3TextAttributes getName() {
        return this.name;
    }

    public final C3TextAttributes getNote() {
        return this.note;
    }

    public final C3Price getPrice() {
        return this.price;
    }

    public final PromotionMark getPromotionMark() {
        return this.promotionMark;
    }

    public final UiKind getUiKind() {
        return this.uiKind;
    }

    public final boolean isFavoriteShown() {
        return this.favoriteShown;
    }

    /**
     * Field-by-field equality in declaration order, returning false at the first difference;
     * nullable fields go through Intrinsics.areEqual, where two nulls are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3ProductContent)) {
            return false;
        }
        C3ProductContent c3ProductContent = (C3ProductContent) obj;
        if (!Intrinsics.areEqual(this.productId, c3ProductContent.productId)) {
            return false;
        }
        UiKind uiKind = this.uiKind;
        UiKind uiKind2 = c3ProductContent.uiKind;
        // uiKind is compared with == rather than equals, so two instances match here only when
        // they hold the same UiKind object.
        if (uiKind != uiKind2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, c3ProductContent.name) || !Intrinsics.areEqual(this.note, c3ProductContent.note) || !Intrinsics.areEqual(this.image, c3ProductContent.image) || !Intrinsics.areEqual(this.price, c3ProductContent.price) || !Intrinsics.areEqual(this.actionButton, c3ProductContent.actionButton)) {
            return false;
        }
        Availability availability = this.availability;
        Availability availability2 = c3ProductContent.availability;
        // Same identity comparison as for uiKind, here applied to availability.
        if (availability != availability2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availabilityDate, c3ProductContent.availabilityDate)) {
            return false;
        }
        if (this.favoriteShown != c3ProductContent.favoriteShown) {
            return false;
        }
        // promotionMark is also compared with ==; two null marks count as equal.
        return this.promotionMark == c3ProductContent.promotionMark;
    }

    /**
     * Combines the eleven field hashes with multiply-by-31 chaining, so instances that equals
     * accepts produce the same hash.
     */
    @Override
    public int hashCode() {
        // Non-null fields are hashed directly because the constructor refused null for them; note,
        // image, availabilityDate and promotionMark add 0 when null. For example, an id hash of 5
        // and a uiKind hash of 7 give 5*31+7 = 162, which is multiplied by 31 before the name hash
        // is added.
        int hashCode = ((((((this.productId.hashCode() * 31) + this.uiKind.hashCode()) * 31) + this.name.hashCode()) * 31) + (this.note == null ? 0 : this.note.hashCode())) * 31;
        String str = this.image;
        int hashCode2 = (((((((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.price.hashCode()) * 31) + this.actionButton.hashCode()) * 31) + this.availability.hashCode()) * 31) + (this.availabilityDate == null ? 0 : this.availabilityDate.hashCode())) * 31) + Boolean.hashCode(this.favoriteShown)) * 31;
        PromotionMark promotionMark = this.promotionMark;
        return hashCode2 + (promotionMark != null ? promotionMark.hashCode() : 0);
    }

    /**
     * Labels use property names rather than JSON keys, so the flag appears as isFavoriteShown and
     * the mark as promotionMark.
     */
    @Override
    public String toString() {
        String id = this.productId;
        UiKind uiKind = this.uiKind;
        C3TextAttributes name = this.name;
        C3TextAttributes note = this.note;
        String image = this.image;
        C3Price price = this.price;
        ActionButton actionButton = this.actionButton;
        Availability availability = this.availability;
        Long availabilityDate = this.availabilityDate;
        boolean favoriteShown = this.favoriteShown;
        PromotionMark promotionMark = this.promotionMark;
        return "C3ProductContent(id=" + id + ", uiKind=" + uiKind + ", name=" + name + ", note=" + note + ", image=" + image + ", price=" + price + ", actionButton=" + actionButton + ", availability=" + availability + ", availabilityDate=" + availabilityDate + ", isFavoriteShown=" + favoriteShown + ", promotionMark=" + promotionMark + ")";
    }
}
