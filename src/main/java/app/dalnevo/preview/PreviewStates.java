/*
 * Builds, inside a Compose composition, a fixed sample screen state for previews: three normal
 * items with images and text, shown in a grid block, a custom block and a scroll block, with
 * paging marked finished. Colors come from the current AppTheme color scheme, which is why the
 * builder needs the Composer. The whole build runs inside one replaceable group, with optional
 * tracing nested inside it.
 */
package app.dalnevo.preview;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.TextUnitKt;

import app.catalog.model.GridRowMode;

import app.charts.model.ContainerHeight;
import app.charts.model.PagingState;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.collections.CollectionsKt;

import grid.block.GridBlockViewState;

import app.actions2.DalneVoViewState;

import app.customizable.ItemState;

import androidx.compose.ui.layout.ContentScale;

import elnovio.ElnoVioViewState;

import ui.image.Background;
import ui.image.BorderValues;
import ui.image.ImageAsset;
import ui.image.ImagePosition;
import ui.image.ImageViewState;

import radius.CornerRadius;
import app.events4.ScrollBlockViewState;
import app.resources.DrawableIds;
import app.theme5.AppTheme;
import customblock.CustomBlockViewState;
import daltetia.text.TextViewState;
import androidx.compose.ui.Alignment;

public final class PreviewStates {
    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final PreviewStates INSTANCE = new PreviewStates();

    private PreviewStates() {}

    /**
     * The int argument plays no part in building the state; it is forwarded only as the second
     * argument of traceEventStart.
     */
    public final DalneVoViewState makeComponentViewState(Composer composer, int i) {
        // Opens the group that is closed at the end of the method. Every path to return must reach
        // endReplaceGroup, so no early return may be added between the two calls.
        composer.startReplaceGroup(-550364579);
        // Trace start and its matching end run only when ComposerKt.H reports tracing on; both checks
        // must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-550364579, i, -1, "com.ixbevex.dalnevo.utils.PreviewUtils.makeCustomisableComponentViewState (PreviewUtils.kt:786)");
        }
        // First item, id "1": its image box uses the scheme's background color with an
        // outline-colored border and small corners, and its text "First item" uses the on-surface
        // color.
        ElnoVioViewState elnoVioViewState = new ElnoVioViewState("1", ItemState.NORMAL, false, new ImageViewState.Asset(new ImageAsset(DrawableIds.itemImage, false, null, 6, null), new ImagePosition(ContentScale.a.c(), Alignment.a.e()), androidx.compose.foundation.layout.o_2.a(androidx.compose.ui.unit.Dp.j(4)), new Background(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getBackground(), null, new BorderValues(androidx.compose.ui.unit.Dp.j(1), AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOutline(), CornerRadius.Small.INSTANCE, null), CornerRadius.Small.INSTANCE, 2, null), null, 16, null), null, new TextViewState(new TextStyle(0L, TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,  null, 16777213, null), "First item", Color.g(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOnSurface()), TextOverflow.b.a(), 2, 0, null, 96, null), null, false, null, false, 896, null);
        ItemState itemState = ItemState.NORMAL;
        // Second item matches the first except for its id, its label and a surface-variant
        // background. It reuses itemState, so all three items share ItemState.NORMAL.
        ElnoVioViewState elnoVioViewState2 = new ElnoVioViewState("2", itemState, false, new ImageViewState.Asset(new ImageAsset(DrawableIds.itemImage, false, null, 6, null), new ImagePosition(ContentScale.a.c(), Alignment.a.e()), androidx.compose.foundation.layout.o_2.a(androidx.compose.ui.unit.Dp.j(4)), new Background(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getSurfaceVariant(), null, new BorderValues(androidx.compose.ui.unit.Dp.j(1), AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOutline(), CornerRadius.Small.INSTANCE, null), CornerRadius.Small.INSTANCE, 2, null), null, 16, null), null, new TextViewState(new TextStyle(0L, TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,  null, 16777213, null), "Second item", Color.g(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOnSurface()), TextOverflow.b.a(), 2, 0, null, 96, null), null, false, null, false, 896, null);
        // Third item differs more: it has a secondary drawable, a different content scale and
        // alignment, the container background and on-container text color, and it passes 1 instead
        // of 2 in the argument after the text overflow.
        ElnoVioViewState elnoVioViewState3 = new ElnoVioViewState("3", itemState, false, new ImageViewState.Asset(new ImageAsset(DrawableIds.secondaryItemImage, false, null, 6, null), new ImagePosition(ContentScale.a.e(), Alignment.a.d()), androidx.compose.foundation.layout.o_2.a(androidx.compose.ui.unit.Dp.j(4)), new Background(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getContainer(), null, new BorderValues(androidx.compose.ui.unit.Dp.j(1), AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOutline(), CornerRadius.Small.INSTANCE, null), CornerRadius.Small.INSTANCE, 2, null), null, 16, null), null, new TextViewState(new TextStyle(0L, TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,  null, 16777213, null), "Third item", Color.g(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOnContainer()), TextOverflow.b.a(), 1, 0, null, 96, null), null, false, null, false, 896, null);
        // The same item list is shared by all three blocks
        List items = CollectionsKt.listOf(elnoVioViewState, elnoVioViewState2, elnoVioViewState3);
        // Each block gets its own id and theme background (outline, primary, secondary) and an
        // aspect-ratio height of 0.4, 1.0 and 0.5 respectively. The grid block also takes 2 and
        // GridRowMode.FILL_WHOLE_WIDTH. The custom block takes three weights, 1.0, 2.0 and 0.3,
        // and the scroll block takes a fractional visible-item count of 2.5.
        DalneVoViewState dalneVoViewState = new DalneVoViewState(CollectionsKt.listOf(new GridBlockViewState("1", false, false, items, new Background(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getOutline(), null, null, null, 14, null), 2, new ContainerHeight.AspectRatioHeight(0.4f), GridRowMode.FILL_WHOLE_WIDTH, false, false, 768, null), new CustomBlockViewState("2", false, false, items, new Background(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getPrimary(), null, null, null, 14, null), new ContainerHeight.AspectRatioHeight(1.0f), CollectionsKt.listOf(Double.valueOf(1.0d), Double.valueOf(2.0d), Double.valueOf(0.3d))), new ScrollBlockViewState("3", false, false, items, new Background(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getSecondary(), null, null, null, 14, null), new ContainerHeight.AspectRatioHeight(0.5f), new ScrollBlockViewState.VisibleItems.Count(2.5d), false, null)), null, PagingState.FINISHED, null, null, 24, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Matches the startReplaceGroup call at the top and runs after tracing has ended, so the
        // trace event stays nested inside the group.
        composer.endReplaceGroup();
        // A new state object is built on each call; nothing is kept between calls.
        return dalneVoViewState;
    }
}
