package app.theme5;

import P1.h_2;

/**
 * Default box sizes for the design system, built once at class load.
 */
public abstract class DsUiParamsDefaults {
    private static final AppThemeDsUiParams dsUiParams;
    /**
     * Zero padding on both sides, kept apart from the padding inside the defaults built below.
     */
    private static final DsAppLevelPadding padding = new DsAppLevelPadding(h_2.j(0), h_2.j(0), null);

    public static final AppThemeDsUiParams getDsUiParams() {
        return dsUiParams;
    }

    public static final DsAppLevelPadding getPadding() {
        return padding;
    }

    static {
        // The local names are reused by value, not by meaning; level1MinWidth is just 3 and is
        // also used as a corner radius and padding elsewhere.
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
        // The material params hold a single size of 16, the only value here not on the step of 3.
        DsMaterialParams materialsParams = new DsMaterialParams(h_2.j(16), null);
        // Three groups of seven levels each: cards, component boxes and wrap boxes. Values step by
        // 3 per level, for example card level 2 uses 3, 9 and 6, level 3 uses 6, 12 and 9.
        // Component box heights run 24, 30, 36, 42, 48, 54, 60. Wrap box values skip some steps:
        // 0, 3, 9, 15, 18, 24, 30.
        dsUiParams = new AppThemeDsUiParams(new DsUiParamsLevel(new DsBoxStyle.Card(h_2.j(0), h_2.j(level1CornersRadius), h_2.j(level1MinWidth), null), new DsBoxStyle.Card(h_2.j(level1MinWidth), h_2.j(level1HorizontalPadding), h_2.j(level1CornersRadius), null), new DsBoxStyle.Card(h_2.j(level1CornersRadius), h_2.j(12), h_2.j(level1HorizontalPadding), null), new DsBoxStyle.Card(h_2.j(level1HorizontalPadding), h_2.j(15), h_2.j(12), null), new DsBoxStyle.Card(h_2.j(12), h_2.j(18), h_2.j(15), null), new DsBoxStyle.Card(h_2.j(15), h_2.j(21), h_2.j(18), null), new DsBoxStyle.Card(h_2.j(18), h_2.j(24), h_2.j(21), null)), new DsUiParamsLevel(new DsBoxStyle.ComponentBox(h_2.j(level1MinWidth), h_2.j(level1MinHeight), h_2.j(level1CornersRadius), h_2.j(level1HorizontalPadding), h_2.j(0), null), new DsBoxStyle.ComponentBox(h_2.j(level1MinWidth), h_2.j(level2MinWidth), h_2.j(level1HorizontalPadding), h_2.j(level2HorizontalPadding), h_2.j(level1MinWidth), null), new DsBoxStyle.ComponentBox(h_2.j(level1CornersRadius), h_2.j(36), h_2.j(level2HorizontalPadding), h_2.j(level3HorizontalPadding), h_2.j(level1CornersRadius), null), new DsBoxStyle.ComponentBox(h_2.j(level1HorizontalPadding), h_2.j(level4MinWidth), h_2.j(level3HorizontalPadding), h_2.j(level4HorizontalPadding), h_2.j(level1HorizontalPadding), null), new DsBoxStyle.ComponentBox(h_2.j(12), h_2.j(level5MinWidth), h_2.j(level4HorizontalPadding), h_2.j(level5HorizontalPadding), h_2.j(12), null), new DsBoxStyle.ComponentBox(h_2.j(15), h_2.j(level6MinWidth), h_2.j(level5HorizontalPadding), h_2.j(level6HorizontalPadding), h_2.j(15), null), new DsBoxStyle.ComponentBox(h_2.j(18), h_2.j(level7MinWidth), h_2.j(level6HorizontalPadding), h_2.j(level7HorizontalPadding), h_2.j(18), null)), new DsUiParamsLevel(new DsBoxStyle.WrapBox(h_2.j(0), null), new DsBoxStyle.WrapBox(h_2.j(level1MinWidth), null), new DsBoxStyle.WrapBox(h_2.j(level1HorizontalPadding), null), new DsBoxStyle.WrapBox(h_2.j(level3HorizontalPadding), null), new DsBoxStyle.WrapBox(h_2.j(level4HorizontalPadding), null), new DsBoxStyle.WrapBox(h_2.j(level6HorizontalPadding), null), new DsBoxStyle.WrapBox(h_2.j(level7HorizontalPadding), null)), new DsAppLevelPadding(h_2.j(15), h_2.j(12), null), materialsParams);
    }
}
