/*
 * Builds the RemoteViews for a live-activity notification from a LiveActivityItem. The collapsed
 * layout gets theme, title and ETA. The expanded layout also gets courier, progress steps,
 * merchant details with an optional logo bitmap, and car details, each section hidden when its
 * data is null. updateRemoteViews rebinds only the ETA on existing views. The ETA is a countdown
 * computed against the current clock and thresholdMillis, falling back to a default text once the
 * remaining time is at or below that threshold.
 */
package app.liveactivity

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.widget.RemoteViewsCompat
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.ResourceIds
import app.ui.ContextProvider
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityCarDetails
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityMerchantDetails
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityProgress
import notification.ItemType
import notification.LiveActivityCourier
import notification.LiveActivityItem
import widgets.LayoutIds
import widgets.ViewIds
import java.time.Duration
import java.time.Instant

class LiveActivityRemoteViewsFactory(
    private val contextManager: ContextProvider,
    private val localeManager: LocaleManager,
    private val thresholdMillis: Long,
    private val uiLocalizator: DateFormatter,
) : LiveActivityRemoteViewsHelper {

    private fun resolveContext(): Context = contextManager.context

    /**
     * Initial collapsed views: updateEta is false, so STATIC items show their preformatted ETA
     * instead of a countdown.
     */
    override fun createRemoteViews(liveActivityItem: LiveActivityItem): RemoteViews {
        return RemoteViews(
            resolveContext().packageName,
            LayoutIds.liveActivityCollapsed
        ).also { views ->
            with(receiver = views) {
                bindThemeColor(views)
                bindTitle(views, liveActivityItem.notification.data.status.title)
                // bindEta is a RemoteViews extension; the with block makes views its receiver.
                bindEta(liveActivityItem, updateEta = false)
            }
        }
    }

    /**
     * Only the ETA is rebound, with updateEta true, so even STATIC items get a live countdown when
     * an eta time exists.
     */
    override fun updateRemoteViews(view: RemoteViews, item: LiveActivityItem) {
        view.apply {
            bindEta(item, updateEta = true)
        }
    }

    @Suppress("SpreadOperator")
    override fun createExpandedRemoteViews(
        liveActivityItem: LiveActivityItem,
        bitmap: Bitmap?
    ): RemoteViews {
        return RemoteViews(
            resolveContext().packageName,
            LayoutIds.liveActivityExpanded
        ).also { view ->
            with(receiver = view) {
                bindThemeColor(view)
                bindTitle(view, liveActivityItem.notification.data.status.title)
                // Uses the default updateEta = false, like the collapsed views.
                bindEta(liveActivityItem)
                bindCourier(view, liveActivityItem.notification.data.status.courier)
                bindProgress(view, liveActivityItem.notification.data.status.progress)
                bindMerchantDetails(view, liveActivityItem.notification.data.merchantDetails, bitmap)
                bindCarDetails(view, liveActivityItem.notification.data.carDetails)
            }
        }
    }

    /**
     * Priority: an eta time gives a countdown, else formattedTime is shown as is, else the ETA
     * view is hidden.
     */
    private fun RemoteViews.bindEta(liveActivityItem: LiveActivityItem, updateEta: Boolean = false) {
        val time = liveActivityItem.notification.data.eta?.time
        val formatedTime = liveActivityItem.notification.data.eta?.formattedTime

        if (time != null) bindCountdownEta(liveActivityItem, this, time, updateEta)
        else if (formatedTime != null) showEtaText(this, formatedTime)
        else hideEta(this)
    }

    private fun bindTitle(view: RemoteViews, title: String?) {
        view.setTextViewText(ViewIds.titleText, title)
    }

    private fun bindCountdownEta(
        liveActivityItem: LiveActivityItem,
        remoteViews: RemoteViews,
        etaProgress: Long,
        updateEta: Boolean,
    ) {
        // Static items on first build never count down; they show formattedTime, or hide the ETA
        // when it is null.
        if (!updateEta && liveActivityItem.type == ItemType.STATIC) {
            liveActivityItem.notification.data.eta?.formattedTime?.let { time ->
                showEtaText(remoteViews, time)
            } ?: hideEta(remoteViews)
            return
        }

        // The eta time is read as epoch seconds and timeLeft is in milliseconds. E.g. an eta 600 s
        // ahead gives 600000, which is formatted as a duration if above thresholdMillis; a past
        // eta gives a negative value and the default text.
        val timeLeft =
            Instant.ofEpochSecond(etaProgress).toEpochMilli() - Instant.now().toEpochMilli()
        if (timeLeft <= thresholdMillis) showDefaultEta(remoteViews)
        else showEtaText(remoteViews, uiLocalizator.formatDurationSpan(Duration.ofMillis(timeLeft)))
    }

    private fun hideEta(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(ViewIds.etaText, View.GONE)
    }

    private fun showDefaultEta(remoteViews: RemoteViews) {
        // Used once the countdown reaches the threshold, showing the etaDefault string instead of
        // a tiny or negative duration.
        remoteViews.setTextViewText(ViewIds.etaText, resolveContext().getString(ResourceIds.etaDefault))
        remoteViews.setViewVisibility(ViewIds.etaText, View.VISIBLE)
    }

    private fun showEtaText(remoteViews: RemoteViews, text: String) {
        remoteViews.setTextViewText(ViewIds.etaText, text)
        remoteViews.setViewVisibility(ViewIds.etaText, View.VISIBLE)
    }

    private fun bindCourier(view: RemoteViews, courier: LiveActivityCourier?) {
        view.setViewVisibility(ViewIds.courierContainer, if (courier != null) View.VISIBLE else View.GONE)
    }

    private fun bindProgress(view: RemoteViews, progress: LiveActivityProgress?) {
        if (progress != null) {
            // With total of zero or less no step is touched, and the container below is hidden.
            if (progress.total > 0) {
                // Steps are shown for indices 1..total; all other steps are hidden
                val visibleSteps = 1..progress.total
                // Only six step views exist, so a total above six shows all six. E.g. total 4,
                // current 2: steps 1–2 at 100, steps 3–4 at 0, steps 5–6 and their separators
                // hidden.
                progressSteps.forEachIndexed { index, step ->
                    if (index + 1 in visibleSteps) {
                        setProgressStepVisible(view = view, step = step, visible = true)
                        view.setProgressBar(
                            /* viewId = */ step.progressId,
                            /* max = */ 100,
                            /* progress = */ if (index + 1 <= progress.current) 100 else 0,
                            /* indeterminate = */ false
                        )
                    } else {
                        setProgressStepVisible(view = view, step = step, visible = false)
                    }
                }
            }
            // The container is visible only when total is positive.
            view.setViewVisibility(ViewIds.progressContainer, if (progress.total > 0) View.VISIBLE else View.GONE)
        } else {
            view.setViewVisibility(ViewIds.progressContainer, View.GONE)
        }
    }

    /**
     * A step's separator follows its visibility; the last step has none.
     */
    private fun setProgressStepVisible(view: RemoteViews, step: LiveActivityProgressId, visible: Boolean) {
        view.setViewVisibility(step.progressId, if (visible) View.VISIBLE else View.GONE)
        step.separatorId?.let { separatorId ->
            view.setViewVisibility(separatorId, if (visible) View.VISIBLE else View.GONE)
        }
    }

    private fun bindThemeColor(view: RemoteViews) {
        RemoteViewsCompat.b(
            view,
            ViewIds.rootLayout,
            localeManager.isRtl
        )
    }

    private fun bindMerchantDetails(
        view: RemoteViews,
        merchantDetails: LiveActivityMerchantDetails?,
        bitmap: Bitmap?
    ) {
        if (merchantDetails != null) {
            // The bitmap is null when the logo failed to load, leaving the icon without an image
            // while the title still shows.
            view.setImageViewBitmap(ViewIds.merchantLogoIcon, bitmap)
            view.setTextViewText(ViewIds.merchantTitle, merchantDetails.merchantTitle)
        }
        view.setViewVisibility(ViewIds.merchantDetailsContainer, if (merchantDetails != null) View.VISIBLE else View.GONE)
    }

    private fun bindCarDetails(view: RemoteViews, carDetails: LiveActivityCarDetails?) {
        if (carDetails != null) {
            view.setTextViewText(ViewIds.carNumberTitle, carDetails.carNumber)
            view.setTextViewText(ViewIds.carModelTitle, carDetails.description)
        }
        view.setViewVisibility(ViewIds.carContainer, if (carDetails != null) View.VISIBLE else View.GONE)
    }

    /**
     * Ordered to match progress indices: element i is step i + 1.
     */
    private val progressSteps: List<LiveActivityProgressId> = listOf(
        LiveActivityProgressId(ViewIds.ProgressBarId1, ViewIds.Separator1),
        LiveActivityProgressId(ViewIds.ProgressBarId2, ViewIds.Separator2),
        LiveActivityProgressId(ViewIds.ProgressBarId3, ViewIds.Separator3),
        LiveActivityProgressId(ViewIds.ProgressBarId4, ViewIds.Separator4),
        LiveActivityProgressId(ViewIds.ProgressBarId5, ViewIds.Separator5),
        LiveActivityProgressId(ViewIds.ProgressBarId6, separatorId = null),
    )

    /**
     * Pairs a step's progress bar view id with the separator after it, which is null for the last
     * step.
     */
    private data class LiveActivityProgressId(val progressId: Int, val separatorId: Int?)

}
