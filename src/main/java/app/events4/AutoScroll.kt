/*
 * Advances a lazy list by a fixed number of items every five seconds. The composable keeps the
 * current position in saveable state and runs the loop as a launched effect. On each tick the loop
 * adds step to that position, jumps the list there and passes the new index to onScroll.
 */
package app.events4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.delay

@Composable
fun AutoScroll(
    listState: LazyListState,
    index: Int,
    step: Int,
    key: Float,
    initialIndex: Int,
    onScroll: (Int) -> Unit
) {
    // The position survives recreation, and a new initialIndex discards it and starts again from
    // that value.
    val scrollState = rememberSaveable(initialIndex) { mutableIntStateOf(initialIndex) }
    // The loop restarts when key changes or when the saved position is reset.
    LaunchedEffect(key, scrollState) {
        runAutoScroll(
            listState = listState,
            index = index,
            step = step,
            scrollState  = scrollState,
            onScroll = onScroll
        )
    }
}

private suspend fun runAutoScroll(
    listState: LazyListState,
    index: Int,
    step: Int,
    scrollState: MutableIntState,
    onScroll: (Int) -> Unit
) {
    val delayMillis = 5000L
    // The first move also waits a full interval, so nothing scrolls as soon as the effect starts.
    delay(delayMillis)
    while(true) {
        // The position keeps growing each tick: with step 2 from initialIndex 0, the list visits
        // 2, 4, 6 and so on.
        scrollState.intValue += step
        listState.scrollToItem(
            index = scrollState.intValue,
        )
        onScroll(scrollState.intValue)
        delay(delayMillis)
    }
}
