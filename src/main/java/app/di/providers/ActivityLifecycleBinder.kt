/*
 * Wires an activity to two fragment-callback trackers and to a stream of chat effects, turning
 * each effect into a dialog or bottom sheet. registerCallbacks hooks both trackers into the
 * activity's support fragment manager, then starts a coroutine that collects the interactor's
 * handle flow only while the activity is resumed. Each collected effect picks one builder, and the
 * resulting dialog or sheet is shown on that same fragment manager with no tag.
 */
package app.di.providers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.chat.bottomsheet.AnnouncementBottomSheetLauncher
import app.chat.model.ChatEffect
import app.lifecycle.LifecycleContract
import app.loyalty.redeemsheet.RedeemMapper
import app.rules.DialogLauncher
import kotlinx.coroutines.launch

class ActivityLifecycleBinder(
    private val bottomSheetInteractor: LifecycleContract,
    private val announcementsFragmentLifecycleCallback: AnnouncementsFragmentLifecycleCallbacks,
    private val activeScreenInfoFragmentLifecycleCallbacks: ActiveScreenInfoTracker,
) {
    /**
     * Each call registers both callback objects on the fragment manager again and launches another
     * collector.
     */
    fun registerCallbacks(activity: AppCompatActivity) {
        announcementsFragmentLifecycleCallback.registerFragmentCallbacks(activity.supportFragmentManager)
        activeScreenInfoFragmentLifecycleCallbacks.registerFragmentCallbacks(activity.supportFragmentManager)
        launchModalCollector(activity)
    }

    //showing modals when resumed state occurs
    private fun launchModalCollector(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            // repeatOnLifecycle starts the block when the activity reaches RESUMED and cancels it
            // when the activity falls below that state. Collection therefore stops on pause and
            // starts fresh on the next resume, while the outer launch lasts until the lifecycle
            // scope ends.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                bottomSheetInteractor.handle.collect {
                    // The when is used as a statement, so effect types without a branch are
                    // collected but ignored.
                    when (it) {
                        is ChatEffect.ShowRuleDialog -> DialogLauncher.createRuleDialog(it.rule).show(
                            activity.supportFragmentManager, null
                        )
                        is ChatEffect.ShowRuleDetailDialog -> DialogLauncher.createRuleDetailDialog(
                            it.rule
                        ).show(
                            activity.supportFragmentManager, null
                        )
                        is ChatEffect.ShowAnnouncement -> {
                            val bottomSheet = AnnouncementBottomSheetLauncher.createBottomSheet(
                                AnnouncementBottomSheetLauncher.Args(
                                    it.chatAnnouncement,
                                    it.screenName
                                )
                            )
                            bottomSheet.show(activity.supportFragmentManager, null)
                        }
                        is ChatEffect.Redeem.Success -> {
                            // Both redeem branches build a sheet through the shared mapper
                            // instance; the success branch passes the effect's four balance fields
                            // straight into the success result.
                            val sheet = RedeemMapper.instance.create(
                                RedeemMapper.RedeemResult.RedeemSuccess(
                                    oldPointBalance = it.pointBalanceBeforeWithdraw,
                                    redeemedPointAmount = it.pointBalanceAfterWithdraw,
                                    oldFundBalance = it.fundBalanceBeforeWithdraw,
                                    updatedFundBalance = it.fundBalanceAfterWithdraw
                                )
                            )
                            sheet.show(activity.supportFragmentManager, null)
                        }
                        is ChatEffect.Redeem.Failed -> {
                            val sheet = RedeemMapper.instance.create(
                                RedeemMapper.RedeemResult.RedeemFailed(
                                    errorType = it.errorType
                                )
                            )
                            sheet.show(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
        }
    }
}
