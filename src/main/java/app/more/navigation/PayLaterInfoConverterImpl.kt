/*
 * Turns the screen args and optional mobile settings into a PayLaterState.Data for the pay-later
 * info sheet. convert sorts the installment options so Tabby comes before Tamara. It then passes
 * that one sorted list to the icon, content, banner and support-link builders, so all four keep
 * the same order. Strings come from the StringResolver, and support URLs are picked from the
 * settings by the current language code.
 */
package app.more.navigation

import app.checkout.model2.InstallmentOption
import com.ixbevex.core.model.data.locale.LocaleManager
import app.presenter2.PayLaterInfoBottomSheetFeature
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.StringResolver
import app.util3.isTabby
import clickable.AnnotatedClickableItem
import app.annotated.AnnotatedClickableModel
import com.ixbevex.coreentity.entity.settings.MobileSettings

class PayLaterInfoConverterImpl(
    private val args: PayLaterInfoBottomSheetFeature.Args,
    private val resourceManager: StringResolver,
    private val localeManager: LocaleManager,
) : MoreRouter {
    /**
     * Uses the args passed to this call, not the constructor property of the same name.
     */
    override fun convert(args: PayLaterInfoBottomSheetFeature.Args, settings: MobileSettings?): PayLaterState {
        val sortedTypes = args.payLaterBannerTypes.sortByPriority()
        return PayLaterState.Data(
            icons = sortedTypes.map { type -> getIconRes(type) },
            contents = buildContents(sortedTypes),
            buttons = if (args.isVisibleButtons) sortedTypes.map { type -> createBanner(type, sortedTypes) } else emptyList(),
            annotatedClickableModel = buildSupportModel(settings, sortedTypes),
        )
    }

    /**
     * Always returns exactly three rows; only the first row's title depends on which providers are
     * present.
     */
    private fun buildContents(list: List<InstallmentOption>): List<Content> {
        val containsTamara = list.containsTamara()
        // Tamara takes precedence, so a list holding both providers gets the Tamara title; an
        // empty list falls through to the default title.
        val title = when {
            containsTamara -> resourceManager.getString2(ResourceIds.payLaterTitleWithTamara)
            list.any { it.isTabby() } -> resourceManager.getString2(ResourceIds.payLaterTitleWithTabby)
            else -> resourceManager.getString2(ResourceIds.payLaterTitleDefault)
        }
        return listOf(
            Content(icon = DrawableIds.payLaterContent1Icon, title = title, subtitle = resourceManager.getString2(ResourceIds.payLaterSubtitle)),
            Content(icon = DrawableIds.payLaterContent2Icon, title = resourceManager.getString2(ResourceIds.payLaterContent2Title), subtitle = resourceManager.getString2(ResourceIds.payLaterContent2Subtitle)),
            Content(icon = DrawableIds.payLaterContent3Icon, title = resourceManager.getString2(ResourceIds.payLaterContent3Title), subtitle = resourceManager.getString2(ResourceIds.payLaterContent3Subtitle)),
        )
    }

    fun getIconRes(payLaterBannerType: InstallmentOption): Int = when (payLaterBannerType) { InstallmentOption.TAMARA -> DrawableIds.tamaraLogo; InstallmentOption.TABBY -> DrawableIds.tabbyLogo }

    /**
     * A lone option gets the shared single title and no icon. With two or more options, each gets
     * its own provider title and banner icon. For example, [TABBY] gives Tabby(single title,
     * null), while [TABBY, TAMARA] gives Tabby(tabby title, tabbyBannerIcon).
     */
    fun createBanner(payLaterBannerType: InstallmentOption, payLaterBannerTypes: List<InstallmentOption>): PayLaterBanner {
        val isSingleBanner = payLaterBannerTypes.size < 2
        val text = resourceManager.getString2(if (isSingleBanner) getSingleTitleRes(payLaterBannerType) else getTitleRes(payLaterBannerType))
        val icon = if (isSingleBanner) null else when (payLaterBannerType) { InstallmentOption.TAMARA -> DrawableIds.tamaraBannerIcon; InstallmentOption.TABBY -> DrawableIds.tabbyBannerIcon }
        return when (payLaterBannerType) {
            InstallmentOption.TAMARA -> PayLaterBanner.Tamara(text, icon)
            InstallmentOption.TABBY -> PayLaterBanner.Tabby(text, icon)
        }
    }

    /**
     * Builds the support-link text with one clickable item per provider present, Tabby first, or
     * returns null when no settings were loaded.
     */
    private fun buildSupportModel(settings: MobileSettings?, list: List<InstallmentOption>): AnnotatedClickableModel? {
        if (settings == null) return null
        val currentLocale = localeManager.language.code
        // A language with no configured URL yields an empty string rather than dropping the item.
        val tabbyUrl = settings.payLaterSettings.tabbySupportUrls[currentLocale] ?: ""
        val tamaraUrl = settings.payLaterSettings.tamaraSupportUrls[currentLocale] ?: ""
        val tabbyLabel = resourceManager.getString2(ResourceIds.tabbySupportLabel)
        val tamaraLabel = resourceManager.getString2(ResourceIds.tamaraSupportLabel)
        // Title choice mirrors buildContents: Tamara first, then Tabby only, then default.
        val title = resourceManager.getString2(when {
            list.containsTamara() -> ResourceIds.supportTitleWithTamara
            list.any { it.isTabby() } -> ResourceIds.supportTitleTabbyOnly
            else -> ResourceIds.supportTitleDefault
        })
        // The first argument is the placeholder key for this link within the annotated text.
        val tabbyItem = if (list.any { it.isTabby() }) AnnotatedClickableItem("{tabbySupportUrl}", tabbyLabel, tabbyUrl) else null
        val tamaraItem = if (list.contains(InstallmentOption.TAMARA)) AnnotatedClickableItem("{tamaraSupportUrl}", tamaraLabel, tamaraUrl) else null
        // listOfNotNull drops absent providers, so an empty option list gives a model with a title
        // and no items.
        return AnnotatedClickableModel(title = title, content = listOfNotNull(tabbyItem, tamaraItem))
    }
}
