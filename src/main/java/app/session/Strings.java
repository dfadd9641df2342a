/*
 * Holds eighty-three int values in public static fields that are not final, so callers read them
 * at run time and any code may reassign one. From stringLowerA through stringUpperD0, each value
 * is exactly one more than the field before it. The order runs lower-case A to Z, then upper-case
 * A to Z, then the lower-case 0 series. stringUpperE0 does not continue that run.
 */
package app.session;

public abstract class Strings {
    public static int stringLowerA = 2132017183;
    public static int stringLowerB = 2132017184;
    public static int stringLowerC = 2132017185;
    public static int stringLowerD = 2132017186;
    public static int stringLowerE = 2132017187;
    public static int stringLowerF = 2132017188;
    public static int stringLowerG = 2132017189;
    public static int stringLowerH = 2132017190;
    public static int stringLowerI = 2132017191;
    public static int stringLowerJ = 2132017192;
    public static int stringLowerK = 2132017193;
    public static int stringLowerL = 2132017194;
    public static int stringLowerM = 2132017195;
    public static int stringLowerN = 2132017196;
    public static int stringLowerO = 2132017197;
    public static int stringLowerP = 2132017198;
    public static int stringLowerQ = 2132017199;
    public static int stringLowerR = 2132017200;
    public static int stringLowerS = 2132017201;
    public static int stringLowerT = 2132017202;
    public static int stringLowerU = 2132017203;
    public static int stringLowerV = 2132017204;
    public static int stringLowerW = 2132017205;
    public static int stringLowerX = 2132017206;
    public static int stringLowerY = 2132017207;
    public static int stringLowerZ = 2132017208;
    /**
     * The upper-case series continues the run directly after stringLowerZ, one step higher.
     */
    public static int stringUpperA = 2132017209;
    public static int stringUpperB = 2132017210;
    public static int stringUpperC = 2132017211;
    public static int stringUpperD = 2132017212;
    public static int stringUpperE = 2132017213;
    public static int stringUpperF = 2132017214;
    public static int stringUpperG = 2132017215;
    public static int stringUpperH = 2132017216;
    public static int stringUpperI = 2132017217;
    public static int stringUpperJ = 2132017218;
    public static int stringUpperK = 2132017219;
    public static int stringUpperL = 2132017220;
    public static int stringUpperM = 2132017221;
    public static int stringUpperN = 2132017222;
    public static int stringUpperO = 2132017223;
    public static int stringUpperP = 2132017224;
    public static int stringUpperQ = 2132017225;
    public static int stringUpperR = 2132017226;
    public static int stringUpperS = 2132017227;
    public static int stringUpperT = 2132017228;
    public static int stringUpperU = 2132017229;
    public static int stringUpperV = 2132017230;
    public static int stringUpperW = 2132017231;
    public static int stringUpperX = 2132017232;
    public static int stringUpperY = 2132017233;
    public static int stringUpperZ = 2132017234;
    /**
     * The 0-suffixed series continues the same run after stringUpperZ.
     */
    public static int stringLowerA0 = 2132017235;
    public static int stringLowerB0 = 2132017236;
    public static int stringLowerC0 = 2132017237;
    public static int stringLowerD0 = 2132017238;
    public static int stringLowerE0 = 2132017239;
    public static int stringLowerF0 = 2132017240;
    public static int stringLowerG0 = 2132017241;
    public static int stringLowerH0 = 2132017242;
    public static int stringLowerI0 = 2132017243;
    public static int stringLowerJ0 = 2132017244;
    public static int stringLowerK0 = 2132017245;
    public static int stringLowerL0 = 2132017246;
    public static int stringLowerM0 = 2132017247;
    public static int stringLowerN0 = 2132017248;
    public static int stringLowerO0 = 2132017249;
    public static int stringLowerP0 = 2132017250;
    public static int stringLowerQ0 = 2132017251;
    public static int stringLowerR0 = 2132017252;
    public static int stringLowerS0 = 2132017253;
    public static int stringLowerT0 = 2132017254;
    public static int stringLowerU0 = 2132017255;
    public static int stringLowerV0 = 2132017256;
    public static int stringLowerW0 = 2132017257;
    public static int stringLowerX0 = 2132017258;
    public static int stringLowerY0 = 2132017259;
    public static int stringLowerZ0 = 2132017260;
    public static int stringUpperA0 = 2132017261;
    public static int stringUpperB0 = 2132017262;
    public static int stringUpperC0 = 2132017263;
    public static int stringUpperD0 = 2132017264;
    /**
     * Its value is far above stringUpperD0, so it is not part of the consecutive run above.
     */
    public static int stringUpperE0 = 2132018320;
}
