/*
 * Holds what a product list item needs to draw itself: prepared text, image, price, availability
 * and button states, plus navigation targets for taps. Its id, action and isAllowScrollToBlock
 * override BlockWrapper members; action defaults to null and scrolling to the block is allowed by
 * default.
 */
package app.favorite

import app.ui.additem.AddItemButtonViewState
import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import app.promo3.PriceState
import daltetia.text.TextViewState
import ui.image.ImageViewState
import chatsdk.entity.ConversationType

data class ProductItemViewState(
    override val id: String,
    val displayType: ConversationType,
    val productItemDisplayTypeStatus: AvailabilityStatus,
    val nameState: TextViewState,
    val noteState: TextViewState?,
    val image: ImageViewState?,
    val logoImage: ImageViewState?,
    val price: PriceState,
    val availabilityDate: String?,
    val favoriteState: FavoriteViewState?,
    val addItemButtonState: AddItemButtonViewState,
    val actionButtonAction: NavigationAction?,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = true
) : BlockWrapper
