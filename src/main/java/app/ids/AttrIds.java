/*
 * Named int ids for attributes, in an abstract holder read only through its static fields. Most
 * values are literals in this source; the last five are copied from the project's generated R
 * class when AttrIds is first initialized. Every field is public static but not final, so none is
 * a compile-time constant: none can serve as a switch case label or annotation value, and any code
 * may reassign one.
 */
package app.ids;

/**
 * The literal values rise strictly down the list, so no two literal fields share a value.
 */
public abstract class AttrIds {
   public static int all = 2130968639;
   public static int arrowHeadLength = 2130968647;
   public static int arrowHeadWidth = 2130968673;
   public static int background = 2130968711;
   public static int barLength = 2130968713;
   public static int borderThickness = 2130968782;
   public static int center = 2130968820;
   public static int centered = 2130968835;
   public static int color = 2130968870;
   public static int confirmButton = 2130968876;
   public static int containerId = 2130968877;
   public static int diameter = 2130968879;
   public static int direction = 2130968899;
   public static int drawableSize = 2130968908;
   public static int fetch = 2130968915;
   public static int fit = 2130968926;
   public static int font = 2130968928;
   public static int foreground = 2130969130;
   public static int foregroundLeft = 2130969132;
   public static int frontcolor = 2130969133;
   public static int gap = 2130969134;
   public static int heightPadding = 2130969136;
   public static int id = 2130969175;
   public static int image = 2130969208;
   public static int indeterminate = 2130969314;
   public static int inverseBackgroundForced = 2130969315;
   public static int key = 2130969452;
   public static int mapType = 2130969489;
   public static int multiProcess = 2130969490;
   public static int normal = 2130969493;
   public static int offline = 2130969503;
   public static int primary = 2130969504;
   public static int progressBarColor = 2130969509;
   public static int progressBarSize = 2130969511;
   public static int radius = 2130969525;
   public static int route = 2130969563;
   public static int scale = 2130969566;
   public static int secondary = 2130969567;
   public static int settings = 2130969569;
   public static int spinBars = 2130969570;
   public static int spin_duration = 2130969571;
   public static int strength = 2130969572;
   public static int stroke = 2130969573;
   public static int style = 2130969577;
   public static int textSize = 2130969578;
   public static int thickness = 2130969579;
   public static int toolbarColor = 2130969581;
   public static int topPadding = 2130969584;
   public static int uiMapToolbar = 2130969585;
   public static int useView = 2130969612;
   public static int vertical = 2130969723;
   public static int width = 2130969818;
   public static int xBase = 2130969845;
   public static int yBase = 2130969846;
   public static int zMap = 2130969847;
   public static int zoomControls = 2130969848;
   public static int zoomControlsFontColor = 2130969849;
   public static int zoomGestures = 2130969850;
   public static int zoomLevel = 2130969851;
   public static int actionLayout = 2130969907;
   public static int alpha = 2130969918;
   public static int android_10 = 2130969923;
   public static int android_11 = 2130969924;
   public static int android_12 = 2130969930;
   public static int android_9 = 2130969932;
   public static int button_links_style_1 = 2130969933;
   public static int chalckIcon = 2130969941;
   public static int colorSwitch = 2130969950;
   public static int costSliderOn = 2130969951;
   public static int counterActiveFrontcolor = 2130969954;
   public static int counterAlarmFrontcolor = 2130969971;
   public static int hintFont = 2130969982;
   public static int iconPadding = 2130970030;
   /**
    * These five read R.attr during class initialization rather than using literals, so a rebuild
    * that renumbers resources changes them without any edit here.
    */
   public static int textRegular = com.ixbevex.toyou.android.R.attr.textRegular;
   public static int textSecondary = com.ixbevex.toyou.android.R.attr.textSecondary;
   public static int textCaption = com.ixbevex.toyou.android.R.attr.textCaption;
   public static int textBadge = com.ixbevex.toyou.android.R.attr.textBadge;
   public static int orderStatusTextAppearance = com.ixbevex.toyou.android.R.attr.orderStatusTextAppearance;
}
