/*
 * Holds twenty-three integer ids, idLowerA through idLowerW, as public static fields that are not
 * final, so any code may overwrite them and none can serve as a switch case label. The values rise
 * strictly in declaration order, from 2131624061 to 2131624567, so no two of them are equal.
 */
package app.res;

public abstract class ResourceIds {

    public static int idLowerA = 2131624061;
    public static int idLowerB = 2131624103;
    public static int idLowerC = 2131624125;
    public static int idLowerD = 2131624126;
    public static int idLowerE = 2131624127;
    public static int idLowerF = 2131624128;
    public static int idLowerG = 2131624169;
    public static int idLowerH = 2131624216;
    public static int idLowerI = 2131624217;
    public static int idLowerJ = 2131624255;
    public static int idLowerK = 2131624527;
    public static int idLowerL = 2131624532;
    public static int idLowerM = 2131624539;
    public static int idLowerN = 2131624543;
    public static int idLowerO = 2131624544;
    public static int idLowerP = 2131624545;
    public static int idLowerQ = 2131624547;
    public static int idLowerR = 2131624548;
    public static int idLowerS = 2131624549;
    public static int idLowerT = 2131624551;
    public static int idLowerU = 2131624552;
    public static int idLowerV = 2131624553;
    public static int idLowerW = 2131624567;

}
