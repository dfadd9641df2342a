/*
 * Keyed by eventUid, this collects events from incomeInteractionSource and resolves each one to an
 * item in items. It then updates selectedItemId and calls a method on listState. SelectItem
 * matches by item id. ReplaceBlock and ScrollToBlock match by their action payload and also send a
 * ClickAction through onAction. Events with no matching item are dropped.
 */
package app.events4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.customizable.Action
import app.customizable.BlockWrapper
import app.customizable.NavigationAction

/**
 * Manages event-driven interaction state for IncomeScrollBlock.
 * Handles SelectItem, ReplaceBlock, and ScrollToBlock events from the interaction source.
 */
@Composable
fun HandleIncomeScrollBlockInteraction(
    items: List<BlockWrapper>,
    eventUid: Long,
    incomeInteractionSource: EventBus,
    selectedItemId: MutableState<String?>,
    listState: LazyListState,
    onAction: (Action) -> Unit
) {
    // A new eventUid cancels and restarts collection. The lambda keeps the items it captured at
    // launch until then.
    LaunchedEffect(eventUid) {
        // collect suspends for the effect's lifetime and handles events one at a time, in order.
        incomeInteractionSource.events.collect { event ->
            when (event) {
                is SearchParam.SelectItem -> {
                    // With duplicate ids the first match wins, and indexOf also returns that first
                    // position.
                    val item = items.firstOrNull { it.id == event.id }
                    if (item != null) {
                        selectedItemId.value = item.id
                        listState.m(items.indexOf(item))
                    }
                }

                is SearchParam.ReplaceBlock -> {
                    // An explicit cast follows the is-check because action is not smart-cast here.
                    // Payloads are compared with ==.
                    val item = items.firstOrNull {
                        it.action is NavigationAction.BlockAction.ReplaceBlock &&
                            (it.action as NavigationAction.BlockAction.ReplaceBlock).data == event.data
                    }
                    if (item != null) {
                        val index = items.indexOf(item)
                        selectedItemId.value = item.id
                        // The click is reported before L is called with the found index.
                        onAction(
                            app.customizable.Action.ClickAction(
                                item.id,
                                item.action
                            )
                        )
                        listState.L(index)
                    }


                }

                is SearchParam.ScrollToBlock -> {
                    // Matches on blockId. Unlike the ReplaceBlock branch, this one later calls m
                    // rather than L.
                    val item = items.firstOrNull {
                        it.action is NavigationAction.BlockAction.ScrollToBlock &&
                            (it.action as NavigationAction.BlockAction.ScrollToBlock).blockId == event.blockId
                    }
                    if (item != null) {
                        val index = items.indexOf(item)
                        selectedItemId.value = item.id
                        onAction(
                            app.customizable.Action.ClickAction(
                                item.id,
                                item.action
                            )
                        )
                        listState.m(index)
                    }


                }
            }
        }
    }
}
