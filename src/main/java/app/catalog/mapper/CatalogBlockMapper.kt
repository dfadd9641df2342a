/*
 * Converts one catalog block (grid, custom, placeholder, scroll or title) and the items inside it
 * into UI view states, running the work through the dispatcher-based use case it extends. process
 * is the entry point: it branches on the block type, maps child items through mapBlockItems and
 * mapBlockItem, and then wraps the result in a loading, shimmer or error state when the input
 * carries a block state. mapBlockItem sends each item type to a dedicated private mapper or to the
 * injected merchant and product mappers. Private extension helpers shared by all item mappers turn
 * image sources, alignments and content modes into Compose layouts. Top-level functions build
 * per-block lambdas that choose merchant title visibility and chart layout type.
 */
package app.catalog.mapper

import android.net.Uri
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import vh.ImageTitleAdjacentlyItemViewState
import app.model.Item
import app.callbacks4.ServiceProvider
import app.card.getDrawableResId
import app.cart2.CartProductQuantities
import app.catalog.markers.BlockLoader
import app.catalog.model.CatalogItemAnalytics
import app.catalog.model.CatalogItemLabel
import app.catalog.model.GridRowMode
import app.category.ui.CategoryItemViewState
import app.charts.model.ChartType
import app.charts.model.ContainerHeight
import app.clicks.CapsuleItemViewState
import app.common.abort
import app.customizable.BlockWrapper
import app.customizable.ItemState
import app.customizable.Selection2
import app.decoder.toBlockLayout
import app.dispatch.BaseDispatchedUseCase
import app.errorblock.ReplaceBlockErrorViewState
import app.events4.ScrollBlockViewState
import app.loadmore.LoadMoreItemViewState
import app.mapping2.toAnalyticsEvent
import app.mapping2.toColor
import app.mapping2.toTextStyle
import ui.items.order.OrderItemViewState
import app.order.ui.ProductItemMapper
import app.placeholder.PlaceholderViewState
import app.promo.PromoCodeBannerViewState
import app.promo.mapping.toPromoCodeViewState
import app.promo.mapping.toTimerViewState
import app.promocode.AnnouncementsShowLimitsInteractor
import app.promocode.PromocodeCountdownInteractor
import app.resources.StyleIds
import app.textblock.Link
import app.textblock.TextBlockComponent
import app.textblock.TextBlockViewState
import app.ui.ContextProvider
import app.ui.DateFormatter
import app.ui.StringResolver
import app.ui.image.DrawableAsset
import app.ui.image.ImageLayout
import ui.image.ImageViewState
import app.ui.items.ImageTitleOverViewState
import app.ui.loading.ReplaceBlockLoadingViewState
import app.ui.loading.ReplaceBlockShimmerViewState
import app.ui.promo.ContentMode
import app.ui.promo.HorizontalAlignment
import ui.image.ImageAsset
import ui.image.ImagePosition
import app.ui.promo.ImageSource
import app.ui.promo.MerchantDisplayType
import app.ui.promo.TitleComponentType
import app.ui.promo.VerticalAlignment
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.CornerRadius
import app.ui.style2.ItemHeight
import app.ui.style2.ScrollIndicator
import app.ui.switcher.LayoutDensity
import app.ui.switcher.MerchantViewSwitcherViewState
import app.viewall.ViewAllItemViewState
import click.action.WidgetItemViewState
import elnovio.ElnoVioSelection
import elnovio.ElnoVioViewState
import customblock.CustomBlockViewState
import grid.block.GridBlockViewState
import com.ixbevex.coreentity.entity.catalog.C3Capsule
import com.ixbevex.coreentity.entity.catalog.C3Category
import com.ixbevex.coreentity.entity.catalog.C3GridBlock
import com.ixbevex.coreentity.entity.catalog.C3ImageTitleAdjacently
import com.ixbevex.coreentity.entity.catalog.C3ImageTitleOver
import com.ixbevex.coreentity.entity.catalog.C3ElnoVio
import com.ixbevex.coreentity.entity.catalog.C3LoadMore
import com.ixbevex.coreentity.entity.catalog.C3Merchant
import com.ixbevex.coreentity.entity.catalog.C3Order
import com.ixbevex.coreentity.entity.catalog.C3PlaceholderBlock
import com.ixbevex.coreentity.entity.catalog.C3Product
import com.ixbevex.coreentity.entity.catalog.C3PromoCodeBanner
import com.ixbevex.coreentity.entity.catalog.C3ScrollBlock
import com.ixbevex.coreentity.entity.catalog.C3CustomBlock
import com.ixbevex.coreentity.entity.catalog.C3TitleBlock
import com.ixbevex.coreentity.entity.catalog.C3ViewAll
import com.ixbevex.coreentity.entity.catalog.C3Widget
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import java.time.ZonedDateTime

/**
 * Maps catalog block models into view states.
 */
internal class CatalogBlockMapper(
  dispatcherProvider: ServiceProvider,
  private val merchantMapper: MerchantItemMapper,
  private val productItemMapper: ProductItemMapper,
  private val contextManager: ContextProvider,
  private val uiLocalizator: DateFormatter,
  private val resourceManager: StringResolver,
  private val promocodeCountdownInteractor: PromocodeCountdownInteractor,
  private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor,
) : BaseDispatchedUseCase<CatalogBlockMapper.Data, Item>(dispatcherProvider) {

  /**
   * Turns the block's item height setting into a container height. An absolute value becomes dp,
   * so 120 gives 120.dp. A missing or Default height both fall back to AutoHeight.
   */
  private fun mapAspectRatio(height: ItemHeight?): ContainerHeight = when (height) {
    is ItemHeight.Absolute -> ContainerHeight.AbsoluteHeight(height.height.toFloat().dp)
    is ItemHeight.AspectRatio -> {
      // A zero or negative ratio fails here with IllegalStateException, before normalize is
      // reached, so one bad block stops the whole process call.
      check(height.ratio > 0) { "Illegal value for aspect ratio! Value must be greater than 0 but was ${height.ratio}" }
      // The ratio is converted to Float before normalize, so a ratio of 1.5 is passed on as 1.5f.
      ContainerHeight.AspectRatioHeight(height.ratio.toFloat().normalize())
    }
    is ItemHeight.Default -> ContainerHeight.AutoHeight
    null -> ContainerHeight.AutoHeight
  }

  /**
   * Maps child items in list order and drops any that map to null. maxTitleWidth is only supplied
   * by the scroll block branch; grid and custom blocks leave it null.
   */
  private suspend fun mapBlockItems(
    blockItems: List<CatalogItemAnalytics>,
    favoriteProductIds: Set<String>,
    favoriteMerchantIds: Set<String>,
    productQuantities: CartProductQuantities,
    selectedMerchantDisplayType: MerchantDisplayType?,
    maxTitleWidth: Int? = null,
    merchantVisibilityFunction: CreateMerchantVisibilityFunction,
    layoutTypeFunction: CreateLayoutTypeFunction,
  ): List<BlockWrapper> {
    // The index passed down is the position in the source list, not in the result. If item 0 is
    // dropped, the next item still receives index 1.
    return blockItems.mapIndexedNotNull { index, item ->
      mapBlockItem(
        item,
        favoriteProductIds,
        favoriteMerchantIds,
        productQuantities,
        selectedMerchantDisplayType,
        maxTitleWidth,
        index,
        merchantVisibilityFunction,
        layoutTypeFunction,
      )
    }
  }

  /**
   * Returns the optional component shown beside a title block's text. It is null when the block
   * has no component or the component kind is neither a merchant switch nor an action.
   */
  private fun mapTitleBlock(
    titleBlock: C3TitleBlock,
    selectedMerchantDisplayType: MerchantDisplayType?,
  ): TextBlockComponent? {
    // A block without a component gets no accessory; its text is still mapped by the caller.
    val component = titleBlock.component ?: return null
    return when (component.kind) {
      // Only a selected LARGE display type gives LARGE density; SMALL, any other value or null all
      // start the switch in COMPACT.
      TitleComponentType.MERCHANT_KIND_SWITCH -> TextBlockComponent.MerchantSwitch(
        MerchantViewSwitcherViewState(
          if (selectedMerchantDisplayType == MerchantDisplayType.LARGE) LayoutDensity.LARGE else LayoutDensity.COMPACT,
        ),
      )
      // An ACTION component is expected to carry a link, and its analytics event is built against
      // this block's layout.
      TitleComponentType.ACTION -> {
        val link = component.link!!
        val textStyle = link.text.toTextStyle()
        TextBlockComponent.Action(
          Link(
            textStyle,
            link.action?.toAnalyticsEvent(titleBlock.toBlockLayout()!!),
          ),
        )
      }
      else -> null
    }
  }

  /**
   * Every caller gets a centered crop, because both biases are 0f, which is the middle of the box
   * on each axis.
   */
  private fun createDefaultImageLayout(position: ImagePosition) = ImageLayout(ContentScale.Crop, BiasAlignment(0f, 0f))

  /**
   * Builds the selected-state look of an under-title item. The image background keeps its other
   * fields but takes the selection's background colour and border. The title keeps its attributes
   * but takes the selection's text colour. With no selection those colours become null. With no
   * background the image gets none.
   */
  private fun mapUnderTitleDetails(
    titleUnder: C3ElnoVio,
    selectedTitleBackground: C3Background?,
    textAttributes: C3TextAttributes,
    selection: C3Selection?,
  ) = ElnoVioSelection(
    titleUnder.mapUnderImage(
      selectedTitleBackground?.copy(
        color = selection?.backgroundColor,
        border = selection?.border,
      ),
    ),
    textAttributes.copy(color = selection?.textColor).toTextStyle(),
  )

  /**
   * A null list gives an empty list, and each URL string is parsed into a Uri-backed image in its
   * original order.
   */
  private fun mapImageUrls(urls: List<String>?): MutableList<ImageViewState> {
    return mutableListOf<ImageViewState>().apply {
      urls?.forEach { url ->
        add(ImageViewState.Url(Uri.parse(url)))
      }
    }
  }

  /**
   * The load-more item's analytics come from its own tracker, and the event is null when it has no
   * action.
   */
  private fun mapLoadMore(loadMore: C3LoadMore) = LoadMoreItemViewState(
    loadMore.id.value,
    loadMore.title.toTextStyle(),
    loadMore.action?.toAnalyticsEvent(loadMore.tracker),
  )

  /**
   * The item's background corner radius is handed to the border conversion so the selected outline
   * can follow the same corners. Each colour stays null when the selection omits it.
   */
  private fun mapSelection(selection: C3Selection, cornerRadius: CornerRadius?) = Selection2(
    selection.backgroundColor?.toColor(),
    selection.border?.toMarker(cornerRadius),
    selection.textColor?.toColor(),
  )

  /**
   * A missing state is treated the same as NORMAL, so items without a state render as unselected
   * and enabled.
   */
  private fun mapSelectionState(state: C3State?) = when (state) {
    null, C3State.NORMAL -> ItemState.NORMAL
    C3State.DISABLED -> ItemState.DISABLED
    C3State.SELECTED -> ItemState.SELECTED
  }

  /**
   * The cost is formatted through the date formatter's amount helper. The item count text comes
   * from a string resource that takes the count as its argument, and the order's image URLs come
   * from mapImageUrls.
   */
  private fun mapOrder(order: C3Order): OrderItemViewState {
    return OrderItemViewState(
      mapImageUrls(order.order.images),
      order.order.subtitle,
      uiLocalizator.formatAmount(order.order.cost),
      resourceManager.getString(StyleIds.orderItemsCount, order.order.count),
      order.order.id,
      order.action?.toAnalyticsEvent(order.tracker),
    )
  }

  /**
   * Every optional part of the widget, such as image, logo, texts, backgrounds, aspect ratio and
   * action, stays null when absent. Only the id and the background conversion are always filled
   * in.
   */
  private fun mapWidget(widget: C3Widget) = WidgetItemViewState(
    widget.id.value,
    widget.image?.mapImage(),
    widget.logo?.toUrlPlaceholder(),
    widget.title?.toTextStyle(),
    widget.titleBackground?.color?.toColor(),
    widget.subtitle?.toTextStyle(),
    widget.subtitleBackground?.color?.toColor(),
    widget.background.toBackground(),
    widget.aspectRatio?.normalize(),
    widget.action?.toAnalyticsEvent(widget.tracker),
  )

  /**
   * Delegates to the product mapper and passes along the favourite ids, cart quantities and the
   * item's index in its block.
   */
  private suspend fun mapProduct(itemEntity: C3Product, favoriteItemIds: Set<String>, productQuantities: CartProductQuantities, index: Int) =
    productItemMapper.mapItem(ProductItemMapper.ProductItemData(itemEntity, favoriteItemIds, productQuantities, index))

  /**
   * Returns null when the banner's countdown has already ended, which lets mapBlockItems drop it
   * from the block.
   */
  private suspend fun mapPromoCodeBanner(banner: C3PromoCodeBanner, localizator: DateFormatter): BlockWrapper? {
    // The countdown end depends on the banner id, its configured end time and when the banner was
    // last shown, all supplied by the two interactors.
    val countdownEnd = promocodeCountdownInteractor.fetch(
      banner.id.value,
      banner.timer?.endTime,
      announcementsShowLimitsInteractor.getShownAt(banner.id.value),
    )
    // Current time in whole epoch seconds, taken from an Instant, so the time zone does not affect
    // the comparison.
    val epochSecond = ZonedDateTime.now().toInstant().epochSecond
    // Example: a timer with endAt 1000 checked when epochSecond is 1000 hides the banner, because
    // the test is <=. A banner without a timer is always kept.
    val timer = banner.timer?.toTimerViewState(localizator, countdownEnd)
    // A banner whose timer has already run out is not shown
    if (timer != null && timer.endAt <= epochSecond) {
      // Returning null here means the banner takes no slot in the block's item list.
      return null
    }
    // When the timer is absent, the view state gets no timer while every other banner field is
    // still mapped.
    return PromoCodeBannerViewState(
      banner.images?.map { it.mapImage() },
      banner.background.toBackground(),
      banner.subtitle?.toTextStyle(),
      banner.title.toTextStyle(),
      banner.promoCode?.toPromoCodeViewState(banner.tracker),
      banner.timer?.toTimerViewState(localizator, countdownEnd)?.takeIf { it.endAt > epochSecond },
      banner.accentColor.toColor(),
      banner.label,
      banner.id.value,
      banner.action?.toAnalyticsEvent(banner.tracker),
    )
  }

  /**
   * The number text is optional, so a category without number attributes shows only its title.
   */
  private fun mapCategory(category: C3Category) = CategoryItemViewState(
    category.id.value,
    category.titleAttributes.toTextStyle(),
    category.numberAttributes?.toTextStyle(),
    category.action?.toAnalyticsEvent(category.tracker),
  )

  /**
   * Named arguments here let the item's parts be passed in a different order from the constructor.
   */
  private fun mapViewAll(viewAll: C3ViewAll) = ViewAllItemViewState(
    background = viewAll.background.toBackground(),
    icon = viewAll.image.mapImage(),
    title = viewAll.title.toTextStyle(),
    id = viewAll.id.value,
    analytics = viewAll.action?.toAnalyticsEvent(viewAll.tracker),
  )

  /**
   * A capsule needs at least one of text or asset; one with neither is rejected through abort
   * before any mapping happens.
   */
  private fun mapCapsule(capsule: C3Capsule): CapsuleItemViewState {
    if (capsule.textAttributes == null && capsule.asset == null) {
      abort("The fields textAttributes or asset must exist.")
    }
    // The third argument is true exactly when the capsule has no asset, in other words a text-only
    // capsule.
    return CapsuleItemViewState(
      capsule.id.value,
      mapSelectionState(capsule.state),
      capsule.asset == null,
      capsule.background.toBackground(),
      capsule.selection?.let { mapSelection(it, capsule.background?.cornerRadius) },
      capsule.aspectRatio?.normalize(),
      capsule.asset?.mapAsset(),
      capsule.textAttributes?.toTextStyle(),
      capsule.action?.toAnalyticsEvent(capsule.tracker),
    )
  }

  /**
   * The boolean argument is true when the image comes from a URL rather than a bundled asset. The
   * image uses the fixed centered-crop layout from mapAdjacentImage.
   */
  private fun mapImageTitleAdjacently(titleAdjacently: C3ImageTitleAdjacently) = ImageTitleAdjacentlyItemViewState(
    titleAdjacently.id.value,
    mapSelectionState(titleAdjacently.state),
    titleAdjacently.mapAdjacentImage(),
    titleAdjacently.title.toTextStyle(),
    titleAdjacently.background.toBackground(),
    titleAdjacently.selection?.let { mapSelection(it, titleAdjacently.background?.cornerRadius) },
    titleAdjacently.image !is ImageSource.AssetSource,
    titleAdjacently.action?.toAnalyticsEvent(titleAdjacently.tracker),
  )

  /**
   * The image is mapped with no background of its own. The title background falls back to a fixed
   * colour when the item does not set one.
   */
  private fun mapImageTitleOver(titleOver: C3ImageTitleOver): ImageTitleOverViewState {
    return ImageTitleOverViewState(
      titleOver.id.value,
      mapSelectionState(titleOver.state),
      titleOver.mapOverImage(null),
      titleOver.background.toBackground(),
      titleOver.title.toTextStyle(),
      titleOver.titleBackground?.color?.toColor() ?: Color(0x80333333),
      titleOver.selection?.let { mapSelection(it, titleOver.background?.cornerRadius) },
      titleOver.image !is ImageSource.AssetSource,
      titleOver.action?.toAnalyticsEvent(titleOver.tracker),
    )
  }

  /**
   * The title is given maxTitleWidth for both of its width parameters, and this is null unless a
   * scroll block found one. The unselected image uses the item's own background, and the selected
   * variant comes from mapUnderTitleDetails.
   */
  private fun mapElnoVio(titleUnder: C3ElnoVio, maxTitleWidth: Int?) = ElnoVioViewState(
    titleUnder.id.value,
    mapSelectionState(titleUnder.state),
    titleUnder.image !is ImageSource.AssetSource,
    titleUnder.mapUnderImage(titleUnder.background),
    titleUnder.logo?.toUrlPlaceholder(),
    titleUnder.title.toTextStyle(maxTitleWidth, maxTitleWidth),
    mapUnderTitleDetails(
      titleUnder,
      titleUnder.background,
      titleUnder.title,
      titleUnder.selection,
    ),
    analyticsData = titleUnder.action?.toAnalyticsEvent(titleUnder.tracker),
  )

  /**
   * Looks the asset up by name among the app's drawables. An unknown name throws
   * IllegalStateException that includes the name, so a typo in the data stops the mapping.
   */
  private fun ImageAsset.mapAsset(): DrawableAsset = DrawableAsset(
    getDrawableResId(contextManager.context, name)
      ?: error("Unknown asset - $name"),
    tint = tint?.toColor(),
  )

  /**
   * Combines the content mode and the two alignment biases. For example, LEADING with BOTTOM gives
   * BiasAlignment(-1f, 1f), the bottom-start corner.
   */
  private fun ImagePosition.mapImageLayout(): ImageLayout = ImageLayout(
    contentMode.toContentScale(),
    BiasAlignment(
      horizontalBias = horizontal.toHorizontalBias(),
      verticalBias = vertical.toVerticalBias(),
    ),
  )

  /**
   * Asset images keep their configured position, unlike the adjacent-image path, which always uses
   * a centered crop.
   */
  private fun ImageSource.AssetSource.mapAssetImage(): ImageViewState.Asset {
    return ImageViewState.Asset(
      asset = asset.mapAsset(),
      layout = position.mapImageLayout(),
    )
  }

  /**
   * The URL string is parsed as is. Uri.parse does not check the format, so a malformed URL still
   * produces an image state.
   */
  private fun ImageSource.UrlSource.mapUrlImage(): ImageViewState.Url {
    return ImageViewState.Url(
      value = Uri.parse(url),
      layout = position.mapImageLayout(),
    )
  }

  /**
   * Plain URL strings such as logos carry no position data, so they always get a centered crop.
   */
  private fun String.toUrlPlaceholder(): ImageViewState.Url {
    return ImageViewState.Url(
      value = Uri.parse(this),
      layout = ImageLayout(ContentScale.Crop, Alignment.Center),
    )
  }

  /**
   * The item's own background is attached to the image in both branches.
   */
  private fun C3ImageTitleAdjacently.mapAdjacentImage(): ImageViewState {
    return when (val source = image) {
      is ImageSource.AssetSource -> ImageViewState.Asset(
        asset = source.asset.mapAsset(),
        background = background.toBackground(),
        layout = createDefaultImageLayout(source.position),
      )
      is ImageSource.UrlSource -> ImageViewState.Url(
        value = Uri.parse(source.url),
        background = background.toBackground(),
        layout = createDefaultImageLayout(source.position),
      )
    }
  }

  /**
   * The background comes from the caller; mapImageTitleOver passes null. Any image source other
   * than asset or URL yields no image.
   */
  private fun C3ImageTitleOver.mapOverImage(background: C3Background?): ImageViewState? {
    return when (val source = image) {
      is ImageSource.AssetSource -> ImageViewState.Asset(
        asset = source.asset.mapAsset(),
        background = background.toBackground(),
        layout = source.position.mapImageLayout(),
      )
      is ImageSource.UrlSource -> ImageViewState.Url(
        value = Uri.parse(source.url),
        background = background.toBackground(),
        layout = source.position.mapImageLayout(),
      )
      else -> null
    }
  }

  /**
   * The background is a parameter, so the same item can render with its normal background or with
   * the selected-state one built by mapUnderTitleDetails.
   */
  private fun C3ElnoVio.mapUnderImage(background: C3Background?): ImageViewState {
    return when (val source = image) {
      is ImageSource.AssetSource -> ImageViewState.Asset(
        asset = source.asset.mapAsset(),
        background = background.toBackground(),
        layout = source.position.mapImageLayout(),
      )
      is ImageSource.UrlSource -> ImageViewState.Url(
        value = Uri.parse(source.url),
        background = background.toBackground(),
        layout = source.position.mapImageLayout(),
      )
    }
  }

  /**
   * Picks the asset or URL mapping; both keep the source's own position layout.
   */
  private fun ImageSource.mapImage(): ImageViewState {
    return when (this) {
      is ImageSource.AssetSource -> mapAssetImage()
      is ImageSource.UrlSource -> mapUrlImage()
    }
  }

  /**
   * Dispatches one item to its mapper by concrete type. For merchants, the visibility and layout
   * lambdas are evaluated first with the merchant's display type and its index, and the results
   * are passed to the merchant mapper. A promo banner whose countdown has ended yields null.
   */
  private suspend fun mapBlockItem(
    blockItem: CatalogItemAnalytics,
    favoriteItemIds: Set<String>,
    favoriteMerchantIds: Set<String>,
    productQuantities: CartProductQuantities,
    selectedMerchantDisplayType: MerchantDisplayType?,
    maxTitleWidth: Int?,
    index: Int,
    merchantVisibilityFunction: CreateMerchantVisibilityFunction,
    layoutTypeFunction: CreateLayoutTypeFunction,
  ): BlockWrapper? {
    return when (blockItem) {
      is C3Merchant -> merchantMapper.mapMerchant(
        MerchantItemMapper.MerchantItemParams(
          merchant = blockItem,
          favoriteMerchantIds = favoriteMerchantIds,
          currentMerchantDisplayType = selectedMerchantDisplayType,
          merchantTitleVisibilityFunction = merchantVisibilityFunction(blockItem.merchant.merchantDisplayType),
          itemLayoutTypeFunction = layoutTypeFunction(blockItem.merchant.merchantDisplayType, index),
        ),
      )
      is C3Product -> mapProduct(blockItem, favoriteItemIds, productQuantities, index)
      is C3Order -> mapOrder(blockItem)
      is C3Widget -> mapWidget(blockItem)
      is C3LoadMore -> mapLoadMore(blockItem)
      is C3Category -> mapCategory(blockItem)
      is C3ViewAll -> mapViewAll(blockItem)
      is C3PromoCodeBanner -> mapPromoCodeBanner(blockItem, uiLocalizator)
      is C3Capsule -> mapCapsule(blockItem)
      is C3ImageTitleAdjacently -> mapImageTitleAdjacently(blockItem)
      is C3ElnoVio -> mapElnoVio(blockItem, maxTitleWidth)
      is C3ImageTitleOver -> mapImageTitleOver(blockItem)
    }
  }

  /**
   * FILL maps to Crop, which fills the bounds and cuts off the overflow, while FIT keeps the whole
   * image visible.
   */
  fun ContentMode.toContentScale(): ContentScale = when (this) {
    ContentMode.NONE -> ContentScale.None
    ContentMode.FIT -> ContentScale.Fit
    ContentMode.FILL -> ContentScale.Crop
  }

  /**
   * Compose's BiasAlignment mirrors the horizontal bias in right-to-left layouts, so LEADING (-1f)
   * stays on the start side.
   */
  fun HorizontalAlignment.toHorizontalBias(): Float = when (this) {
    HorizontalAlignment.LEADING -> -1f
    HorizontalAlignment.CENTER -> 0f
    HorizontalAlignment.TRAILING -> 1f
  }

  /**
   * Vertical bias runs from -1f at the top to 1f at the bottom, with CENTER at 0f.
   */
  fun VerticalAlignment.toVerticalBias(): Float = when (this) {
    VerticalAlignment.TOP -> -1f
    VerticalAlignment.CENTER -> 0f
    VerticalAlignment.BOTTOM -> 1f
  }

  /**
   * Entry point. It maps the input block on the base class's dispatcher and returns either the
   * plain block view state or that state wrapped for loading, shimmer or error.
   */
  override suspend fun process(input: Data): Item {
    return runOnDispatcher {
      // Capturing the block in a local lets the when branches smart-cast it to each concrete block
      // type.
      val block = input.block
      // The when has no else, so it must cover every block type; a new block type has to get a
      // branch here.
      val mappedBlock: Item = when (block) {
        is C3GridBlock -> {
          // Nullable flags count only when explicitly true, so a missing isSticky or markerId
          // means false. Grid items get visibility with z = true, and the IMAGE layout is only
          // allowed when the grid has two or more columns. A missing partialRowPolicy defaults to
          // FILL_WHOLE_WIDTH.
          GridBlockViewState(
            id = block.id.value,
            staysOnTop = block.isSticky == true,
            markerId = block.markerId == true,
            items = mapBlockItems(
              blockItems = block.items,
              favoriteProductIds = input.favoriteProductIds,
              favoriteMerchantIds = input.favoriteMerchantIds,
              productQuantities = input.productQuantities,
              selectedMerchantDisplayType = input.selectedMerchantDisplayType,
              merchantVisibilityFunction = createMerchantVisibilityFunction(block, true),
              layoutTypeFunction = createLayoutTypeFunction(block, block.columns >= 2),
            ),
            background = block.background.toBackground(),
            columns = block.columns,
            aspectRatio = mapAspectRatio(block.itemHeight),
            partialRowPolicy = block.partialRowPolicy ?: GridRowMode.FILL_WHOLE_WIDTH,
          )
        }
        is C3CustomBlock -> {
          // Each item needs a matching width ratio. For example, 3 items with 2 ratios throws
          // IllegalArgumentException before any item is mapped.
          require(block.widthRatios.size == block.items.size) {
            "Items and WidthRatios should have the same size, " +
              "but Items size = ${block.items.size} and WidthRatios size = ${block.widthRatios.size}"
          }
          // Custom blocks pass false to both lambda factories, so their merchants always get the
          // LINE layout and hidden titles.
          CustomBlockViewState(
            id = block.id.value,
            enabled = block.isEnabled == true,
            showSeparator = block.markerId == true,
            background = block.background.toBackground(),
            aspectRatio = mapAspectRatio(block.itemHeight),
            items = mapBlockItems(
              blockItems = block.items,
              favoriteProductIds = input.favoriteProductIds,
              favoriteMerchantIds = input.favoriteMerchantIds,
              productQuantities = input.productQuantities,
              selectedMerchantDisplayType = input.selectedMerchantDisplayType,
              merchantVisibilityFunction = createMerchantVisibilityFunction(block, false),
              layoutTypeFunction = createLayoutTypeFunction(block, false),
            ),
            widthRatios = block.widthRatios.toList(),
          )
        }
        is C3PlaceholderBlock -> PlaceholderViewState(block.id.value, block.isSticky == true, block.markerId == true)
        is C3ScrollBlock -> {
          // Merchant titles show only when the visible count is compact, meaning a Count of at
          // most 1.6. A null visibleCount counts as not compact. The under-title width is passed
          // only when every item is an under-title item.
          ScrollBlockViewState(
            id = block.id.value,
            staysOnTop = block.isSticky == true,
            markerId = block.markerId == true,
            items = mapBlockItems(
              block.items,
              input.favoriteProductIds,
              input.favoriteMerchantIds,
              input.productQuantities,
              input.selectedMerchantDisplayType,
              block.items.findUnderTitleWidth(),
              merchantVisibilityFunction = createMerchantVisibilityFunction(
                block,
                block.visibleCount?.isCompactAspectRatio() ?: false,
              ),
              layoutTypeFunction = createLayoutTypeFunction(block, false),
            ),
            visibleItemsConfig = block.visibleCount.mapScrollState(),
            background = block.background.toBackground(),
            aspectRatio = mapAspectRatio(block.itemHeight),
            firstItemIsPinned = block.firstItemIsPinned == true && block.scrollBehavior == null,
            scrollBehavior = block.scrollBehavior,
          )
        }
        is C3TitleBlock -> TextBlockViewState(
          id = block.id.value,
          staysOnTop = block.isSticky == true,
          markerId = block.markerId == true,
          background = block.background.toBackground(),
          text = block.text.toTextStyle(),
          component = mapTitleBlock(block, input.selectedMerchantDisplayType),
        )
      }

      // A non-null block state wraps the fully mapped block, so the placeholder UI keeps the real
      // content; the error wrapper also carries the state's action data.
      when (val blockState = input.blockState) {
        is BlockLoader.BlockState.LoaderState -> ReplaceBlockLoadingViewState(mappedBlock)
        is BlockLoader.BlockState.ShimmerState -> ReplaceBlockShimmerViewState(mappedBlock)
        is BlockLoader.BlockState.ErrorState -> ReplaceBlockErrorViewState(mappedBlock, blockState.actionData)
        // With no pending state the mapped block is returned unchanged.
        null -> mappedBlock
      }
    }
  }

  /**
   * Input for one process call: the block to map, an optional replace state, the favourite product
   * and merchant ids, the cart quantities and the currently selected merchant display type.
   */
  data class Data(
    val block: CatalogItemLabel,
    val blockState: BlockLoader.BlockState?,
    val favoriteProductIds: Set<String>,
    val favoriteMerchantIds: Set<String>,
    val productQuantities: CartProductQuantities,
    val selectedMerchantDisplayType: MerchantDisplayType,
  )
}

/**
 * True only for a Count of 1.6 or less. Count(1.5) gives true, Count(2) gives false, and
 * NoScrollIndicator gives false.
 */
private fun ScrollIndicator.isCompactAspectRatio() = this is ScrollIndicator.Count && count <= 1.6

/**
 * Only a grid block with SMALL merchants and z true gives IMAGE; every other combination gives
 * LINE. The item index the lambda receives does not change the result.
 */
private fun createLayoutTypeFunction(block: CatalogItemLabel, z: Boolean): CreateLayoutTypeFunction {
  return { merchantDisplayType, _ ->
    if (block is C3GridBlock && merchantDisplayType == MerchantDisplayType.SMALL && z) ChartType.IMAGE else ChartType.LINE
  }
}

/**
 * Since && binds tighter than ||, the result is (grid with 2 columns and SMALL, or grid with 1
 * column, and z) or (scroll with SMALL and z). A one-column grid with z true shows titles for
 * every display type. Any other block type is always false.
 */
private fun createMerchantVisibilityFunction(block: CatalogItemLabel, z: Boolean): CreateMerchantVisibilityFunction {
  return { merchantDisplayType ->
    val x = block is C3GridBlock &&
      (
        (block.columns == 2 && merchantDisplayType == MerchantDisplayType.SMALL) ||
          block.columns == 1
        ) &&
      z ||
      block is C3ScrollBlock &&
      merchantDisplayType == MerchantDisplayType.SMALL &&
      z

    // The lambda gives back the combined flag directly.
    x
  }
}

/**
 * A width is found only when every item is a C3ElnoVio. It is the first non-null
 * textWidth, and items without one are skipped. An empty list passes all(), yields no widths and
 * returns null.
 */
private fun List<CatalogItemAnalytics>.findUnderTitleWidth(): Int? {
  val underWidths = if (all { it is C3ElnoVio }) {
    mapNotNull { (it as C3ElnoVio).title.textWidth }
  } else {
    null
  }
  // Example: items whose widths are null then 120 give 120. One non-under-title item makes the
  // whole list give null.
  return underWidths?.firstOrNull()
}

/**
 * A missing indicator and NoScrollIndicator both let the list size itself automatically; only a
 * Count fixes the number of visible items.
 */
private fun ScrollIndicator?.mapScrollState(): ScrollBlockViewState.VisibleItems = when (this) {
  null -> ScrollBlockViewState.VisibleItems.Automatic
  is ScrollIndicator.NoScrollIndicator -> ScrollBlockViewState.VisibleItems.Automatic
  is ScrollIndicator.Count -> ScrollBlockViewState.VisibleItems.Count(count)
}

/**
 * Takes a merchant's display type and returns whether that merchant's title should be visible.
 */
private typealias CreateMerchantVisibilityFunction = (MerchantDisplayType) -> Boolean

/**
 * Takes a merchant's display type and its index in the block and returns the layout type to use.
 */
private typealias CreateLayoutTypeFunction = (MerchantDisplayType, Int) -> ChartType
