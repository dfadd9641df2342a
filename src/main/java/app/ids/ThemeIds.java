/*
 * Named int ids for themes and text appearances, in an abstract holder read only through its
 * static fields. The values rise strictly from the first field to the last, so no two names share
 * an id. The fields are public static but not final, so they are not compile-time constants: none
 * can be a switch case label or annotation value, and any code may reassign one.
 */
package app.ids;

public abstract class ThemeIds {
   public static int AppBaseTheme = 2132017435;
   /**
    * Holds a different value from StyleIds.AppTheme; the qualifying class decides which value a
    * caller reads.
    */
   public static int AppTheme = 2132017610;
   /**
    * The Base_TextAppearance_AppCompat fields below hold distinct values, so code can compare
    * against each one individually.
    */
   public static int Base_TextAppearance_AppCompat = 2132017611;
   public static int Base_TextAppearance_AppCompat_Body1 = 2132017612;
   public static int Base_TextAppearance_AppCompat_Body2 = 2132017722;
   public static int Base_TextAppearance_AppCompat_Button = 2132018146;
   public static int Base_TextAppearance_AppCompat_Caption = 2132018312;
   public static int Base_TextAppearance_AppCompat_Display1 = 2132018385;
   public static int Base_TextAppearance_AppCompat_Display2 = 2132018436;
   public static int Base_TextAppearance_AppCompat_Display3 = 2132018721;
   public static int Base_TextAppearance_AppCompat_Display4 = 2132018730;
   public static int Base_TextAppearance_AppCompat_Headline = 2132018731;
   public static int Base_TextAppearance_AppCompat_Large = 2132018732;
   public static int Base_TextAppearance_AppCompat_Large_Inverse = 2132018733;
   public static int Base_TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132018734;
   public static int Base_TextAppearance_AppCompat_Light_SearchResult_Title = 2132018735;
   public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132018738;
   public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132018740;
   public static int Base_TextAppearance_AppCompat_Medium = 2132018746;
   public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2132018747;
   public static int Base_TextAppearance_AppCompat_Menu = 2132018748;
   public static int Base_TextAppearance_AppCompat_SearchResult = 2132018749;
   public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132018750;
   public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2132018751;
   public static int Base_TextAppearance_AppCompat_Small = 2132018752;
   public static int Base_TextAppearance_AppCompat_Small_Inverse = 2132018753;
   public static int Base_TextAppearance_AppCompat_Subhead = 2132018754;
   public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132018755;
   public static int Base_TextAppearance_AppCompat_Title = 2132018756;
   public static int Base_TextAppearance_AppCompat_Title_Inverse = 2132018757;
   public static int Base_TextAppearance_AppCompat_Tooltip = 2132018758;
   public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132018759;
   public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132018761;
   public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132018765;
   public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132018766;
   public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132018767;
   public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132018768;
   public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132018769;
   public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132018770;
   public static int Base_TextAppearance_AppCompat_Widget_ActionValueMode = 2132018771;
   public static int Base_TextAppearance_AppCompat_Widget_Button = 2132018772;
   public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132018973;
   public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Inverse = 2132019380;
}
