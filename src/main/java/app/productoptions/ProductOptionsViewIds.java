package app.productoptions;

/**
 * Generated Android view ID constants. They must equal the ids in the app's resource table, so do
 * not edit the values by hand.
 */
public abstract class ProductOptionsViewIds {
    //region lower distribution
    public static int resourceIdLowerA = 0x7f0b005a;
    /**
     * Values rise from A to Z within each region, and all the upper ones follow the lower ones.
     * The 0x7f0b prefix places them all in one resource type.
     */
    public static int resourceIdLowerB = 0x7f0b00b7;
    public static int resourceIdLowerC = 0x7f0b0105;
    public static int resourceIdLowerD = 0x7f0b0190;
    public static int resourceIdLowerE = 0x7f0b01af;
    public static int resourceIdLowerF = 0x7f0b01bc;
    public static int resourceIdLowerG = 0x7f0b01bd;
    public static int resourceIdLowerH = 0x7f0b01be;
    public static int resourceIdLowerI = 0x7f0b01bf;
    public static int resourceIdLowerJ = 0x7f0b01e3;
    public static int resourceIdLowerK = 0x7f0b01f6;
    public static int resourceIdLowerL = 0x7f0b01f8;
    public static int resourceIdLowerM = 0x7f0b01f9;
    public static int resourceIdLowerN = 0x7f0b0273;
    public static int resourceIdLowerO = 0x7f0b02aa;
    public static int resourceIdLowerP = 0x7f0b03c3;
    public static int resourceIdLowerQ = 0x7f0b0416;
    public static int resourceIdLowerR = 0x7f0b0431;
    public static int resourceIdLowerS = 0x7f0b0432;
    public static int resourceIdLowerT = 0x7f0b04d4;
    public static int resourceIdLowerU = 0x7f0b0597;
    public static int resourceIdLowerV = 0x7f0b05b5;
    public static int resourceIdLowerW = 0x7f0b05b6;
    public static int resourceIdLowerX = 0x7f0b05b8;
    public static int resourceIdLowerY = 0x7f0b05be;
    public static int resourceIdLowerZ = 0x7f0b0742;
    //endregion

    //region upper distribution
    public static int resourceIdUpperA = 0x7f0b0743;
    public static int resourceIdUpperB = 0x7f0b0745;
    public static int resourceIdUpperC = 0x7f0b0749;
    public static int resourceIdUpperD = 0x7f0b074b;
    public static int resourceIdUpperE = 0x7f0b0757;
    public static int resourceIdUpperF = 0x7f0b0759;
    public static int resourceIdUpperG = 0x7f0b0790;
    public static int resourceIdUpperH = 0x7f0b07c7;
    public static int resourceIdUpperI = 0x7f0b07c8;
    public static int resourceIdUpperJ = 0x7f0b07dc;
    public static int resourceIdUpperK = 0x7f0b082a;
    public static int resourceIdUpperL = 0x7f0b0831;
    public static int resourceIdUpperM = 0x7f0b08da;
    public static int resourceIdUpperN = 0x7f0b08db;
    public static int resourceIdUpperO = 0x7f0b08dc;
    public static int resourceIdUpperP = 0x7f0b0972;
    public static int resourceIdUpperQ = 0x7f0b0996;
    public static int resourceIdUpperR = 0x7f0b0997;
    public static int resourceIdUpperS = 0x7f0b0998;
    public static int resourceIdUpperT = 0x7f0b09c5;
    public static int resourceIdUpperU = 0x7f0b09e6;
    public static int resourceIdUpperV = 0x7f0b09e7;
    public static int resourceIdUpperW = 0x7f0b09e8;
    public static int resourceIdUpperX = 0x7f0b09ea;
    public static int resourceIdUpperY = 0x7f0b09eb;
    public static int resourceIdUpperZ = 0x7f0b09ec;
    //endregion
}
