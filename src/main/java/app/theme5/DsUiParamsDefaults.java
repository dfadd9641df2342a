/*
 * Holds fixed design-system sizing defaults, built once at class load. dsUiParams bundles three
 * seven-entry DsUiParamsLevel tables (Card, ComponentBox and WrapBox styles), an app-level padding
 * of 15 and 12, and DsMaterialParams built from 16. padding is a separate DsAppLevelPadding of 0
 * and 0. Both getters return these shared instances, which are never rebuilt.
 */
package app.theme5;

import androidx.compose.ui.unit.Dp;

public abstract class DsUiParamsDefaults {
    private static final AppThemeDsUiParams dsUiParams;
    /**
     * Zero padding, kept apart from the 15 and 12 padding that sits inside dsUiParams.
     */
    private static final DsAppLevelPadding padding = new DsAppLevelPadding(Dp.j(0), Dp.j(0), null);

    public static final AppThemeDsUiParams getDsUiParams() {
        return dsUiParams;
    }

    public static final DsAppLevelPadding getPadding() {
        return padding;
    }

    static {
        // These locals feed slots unrelated to their names. For example, level1MinWidth (3) is the
        // third value of the first Card, the first value of the second Card, the first and fifth
        // values of the second ComponentBox, and the only value of the second WrapBox. Editing one
        // number therefore shifts several levels at once.
        float level1MinWidth = 3;
        float level1MinHeight = 24;
        float level1CornersRadius = 6;
        float level1HorizontalPadding = 9;
        float level2MinWidth = 30;
        float level2HorizontalPadding = 12;
        float level3HorizontalPadding = 15;
        float level4MinWidth = 42;
        float level4HorizontalPadding = 18;
        float level5MinWidth = 48;
        float level5HorizontalPadding = 21;
        float level6MinWidth = 54;
        float level6HorizontalPadding = 24;
        float level7MinWidth = 60;
        float level7HorizontalPadding = 30;
        DsMaterialParams materialsParams = new DsMaterialParams(Dp.j(16), null);
        // The tables are passed in the order Card, ComponentBox, WrapBox, then app padding (15,
        // 12), then materialsParams. Card entries rise by 3 per level, from (0,6,3) to (18,24,21).
        // ComponentBox entries run from (3,24,6,9,0) to (18,60,24,30,18), with the second value
        // rising by 6. WrapBox values are 0, 3, 9, 15, 18, 24 and 30.
        dsUiParams = new AppThemeDsUiParams(new DsUiParamsLevel(new DsBoxStyle.Card(Dp.j(0), Dp.j(level1CornersRadius), Dp.j(level1MinWidth), null), new DsBoxStyle.Card(Dp.j(level1MinWidth), Dp.j(level1HorizontalPadding), Dp.j(level1CornersRadius), null), new DsBoxStyle.Card(Dp.j(level1CornersRadius), Dp.j(12), Dp.j(level1HorizontalPadding), null), new DsBoxStyle.Card(Dp.j(level1HorizontalPadding), Dp.j(15), Dp.j(12), null), new DsBoxStyle.Card(Dp.j(12), Dp.j(18), Dp.j(15), null), new DsBoxStyle.Card(Dp.j(15), Dp.j(21), Dp.j(18), null), new DsBoxStyle.Card(Dp.j(18), Dp.j(24), Dp.j(21), null)), new DsUiParamsLevel(new DsBoxStyle.ComponentBox(Dp.j(level1MinWidth), Dp.j(level1MinHeight), Dp.j(level1CornersRadius), Dp.j(level1HorizontalPadding), Dp.j(0), null), new DsBoxStyle.ComponentBox(Dp.j(level1MinWidth), Dp.j(level2MinWidth), Dp.j(level1HorizontalPadding), Dp.j(level2HorizontalPadding), Dp.j(level1MinWidth), null), new DsBoxStyle.ComponentBox(Dp.j(level1CornersRadius), Dp.j(36), Dp.j(level2HorizontalPadding), Dp.j(level3HorizontalPadding), Dp.j(level1CornersRadius), null), new DsBoxStyle.ComponentBox(Dp.j(level1HorizontalPadding), Dp.j(level4MinWidth), Dp.j(level3HorizontalPadding), Dp.j(level4HorizontalPadding), Dp.j(level1HorizontalPadding), null), new DsBoxStyle.ComponentBox(Dp.j(12), Dp.j(level5MinWidth), Dp.j(level4HorizontalPadding), Dp.j(level5HorizontalPadding), Dp.j(12), null), new DsBoxStyle.ComponentBox(Dp.j(15), Dp.j(level6MinWidth), Dp.j(level5HorizontalPadding), Dp.j(level6HorizontalPadding), Dp.j(15), null), new DsBoxStyle.ComponentBox(Dp.j(18), Dp.j(level7MinWidth), Dp.j(level6HorizontalPadding), Dp.j(level7HorizontalPadding), Dp.j(18), null)), new DsUiParamsLevel(new DsBoxStyle.WrapBox(Dp.j(0), null), new DsBoxStyle.WrapBox(Dp.j(level1MinWidth), null), new DsBoxStyle.WrapBox(Dp.j(level1HorizontalPadding), null), new DsBoxStyle.WrapBox(Dp.j(level3HorizontalPadding), null), new DsBoxStyle.WrapBox(Dp.j(level4HorizontalPadding), null), new DsBoxStyle.WrapBox(Dp.j(level6HorizontalPadding), null), new DsBoxStyle.WrapBox(Dp.j(level7HorizontalPadding), null)), new DsAppLevelPadding(Dp.j(15), Dp.j(12), null), materialsParams);
    }
}
