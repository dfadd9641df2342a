/*
 * Named int ids for styles in a static-only holder. AppTheme here holds a different value from
 * ThemeIds.AppTheme, so the class used to qualify the name decides which value a caller gets.
 */
package app.ids;

public abstract class StyleIds {
   public static int Ring = 2132082989;
   public static int Theme_Transparent = 2132083179;
   public static int labelsStyle = 2132083245;
   public static int Animation = 2132083299;
   public static int AppTheme = 2132083309;
   public static int myDialog = 2132083378;
   public static int buttons_card = 2132083459;
   public static int buttons_order = 2132083689;
   public static int drop_down = 2132083754;
   public static int taxi_card = 2132083756;
   public static int taxi_image = 2132083757;
   public static int top_card = 2132083758;
   /**
    * Each style_ field's numeric suffix equals the value it holds.
    */
   public static int style_2132083762 = 2132083762;
   public static int style_2132083763 = 2132083763;
   public static int style_2132083764 = 2132083764;
   public static int style_2132083906 = 2132083906;
   public static int style_2132083948 = 2132083948;
   public static int style_2132083949 = 2132083949;
   public static int style_2132083957 = 2132083957;
   public static int style_2132083969 = 2132083969;
   public static int style_2132083975 = 2132083975;
   public static int style_2132083971 = 2132083971;
   public static int style_2132083981 = 2132083981;
   public static int style_2132083982 = 2132083982;
   public static int style_2132083985 = 2132083985;
   public static int style_2132083988 = 2132083988;
   public static int style_2132083989 = 2132083989;
   public static int style_2132083990 = 2132083990;
   public static int style_2132084025 = 2132084025;
   public static int style_2132084026 = 2132084026;
   public static int style_2132084049 = 2132084049;
   public static int style_2132084057 = 2132084057;
}
