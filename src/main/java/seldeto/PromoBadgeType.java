/*
 * Package-private enum that pairs each badge kind with a string resource id and a drawable
 * resource id, read through the two getters.
 */
package seldeto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.resources.DrawableIds;
import resources.StringIds;

enum PromoBadgeType {
   DELIVERY(StringIds.deliveryBadgeTitle, DrawableIds.deliveryBadgeIcon),
   DISCOUNT(StringIds.discountBadgeTitle, DrawableIds.discountBadgeIcon);

   private static final EnumEntries<PromoBadgeType> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int drawableResId;
   private final int titleResId;

   public static EnumEntries<PromoBadgeType> getEntries() {
      return $ENTRIES;
   }

   /**
    * Takes the title id first, though the fields are declared drawable first. For DELIVERY this
    * sets titleResId to StringIds.deliveryBadgeTitle and drawableResId to
    * DrawableIds.deliveryBadgeIcon.
    */
   private PromoBadgeType(int titleResId, int drawableResId) {
      this.titleResId = titleResId;
      this.drawableResId = drawableResId;
   }

   public final int getDrawableResId() {
      return this.drawableResId;
   }

   public final int getTitleResId() {
      return this.titleResId;
   }
}
