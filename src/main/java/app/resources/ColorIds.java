package app.resources;

/**
 * Colour id holders. Because the fields are non-final and set in a static block, they are not
 * compile-time constants and are never inlined into other classes.
 */
public abstract class ColorIds {
  public static int colorIdA;

  public static int colorIdB;

  public static int colorIdC;

  public static int colorIdD;

  public static int colorIdE;

  public static int colorIdF;

  public static int colorIdG;

  public static int colorIdH;

  public static int colorIdI;

  public static int colorIdJ;

  public static int colorIdK;

  public static int colorIdL;

  public static int colorIdM;

  public static int colorIdN;

  public static int colorIdO;

  public static int colorIdP;

  public static int colorIdQ;

  public static int colorIdR;

  public static int colorIdS;

  public static int colorIdT;

  public static int colorIdU;

  public static int colorIdLowerA;

  public static int colorIdLowerB;

  public static int colorIdLowerC;

  public static int colorIdLowerD;

  public static int colorIdLowerE;

  public static int colorIdLowerF;

  public static int colorIdLowerG;

  public static int colorIdLowerH;

  public static int colorIdLowerI;

  public static int colorIdLowerJ;

  public static int colorIdLowerK;

  public static int colorIdLowerL;

  public static int colorIdLowerM;

  public static int colorIdLowerN;

  public static int colorIdLowerO;

  public static int colorIdLowerP;

  public static int colorIdLowerQ;

  public static int colorIdLowerR;

  public static int colorIdLowerS;

  public static int colorIdLowerT;

  public static int colorIdLowerU;

  public static int colorIdLowerV;

  public static int colorIdLowerW;

  public static int colorIdLowerX;

  public static int colorIdLowerY;

  public static int colorIdLowerZ;

  static {
    // All values are assigned once when the class initialises; any later write to a field changes
    // it for every reader in the process.
    colorIdA = 2131100124;
    colorIdB = 2131100125;
    colorIdC = 2131100138;
    colorIdD = 2131100742;
    colorIdE = 2131100744;
    colorIdF = 2131100746;
    colorIdG = 2131100750;
    colorIdH = 2131100806;
    colorIdI = 2131100807;
    colorIdJ = 2131100808;
    colorIdK = 2131100855;
    colorIdL = 2131101218;
    colorIdM = 2131101219;
    colorIdN = 2131101220;
    colorIdO = 2131101221;
    colorIdP = 2131101222;
    colorIdQ = 2131101236;
    colorIdR = 2131101240;
    colorIdS = 2131101243;
    colorIdT = 2131101247;
    colorIdU = 2131101250;
    // The lower-case series holds smaller values than the upper-case series and is assigned in
    // increasing order, ending at 2131100123 just below colorIdA at 2131100124.
    colorIdLowerA = 2131099676;
    colorIdLowerB = 2131099684;
    colorIdLowerC = 2131099686;
    colorIdLowerD = 2131099687;
    colorIdLowerE = 2131099688;
    colorIdLowerF = 2131099689;
    colorIdLowerG = 2131099690;
    colorIdLowerH = 2131099691;
    colorIdLowerI = 2131099692;
    colorIdLowerJ = 2131099693;
    colorIdLowerK = 2131099700;
    colorIdLowerL = 2131099702;
    colorIdLowerM = 2131099706;
    colorIdLowerN = 2131099707;
    colorIdLowerO = 2131099710;
    colorIdLowerP = 2131099731;
    colorIdLowerQ = 2131099734;
    colorIdLowerR = 2131099736;
    colorIdLowerS = 2131099740;
    colorIdLowerT = 2131099741;
    colorIdLowerU = 2131099742;
    colorIdLowerV = 2131099815;
    colorIdLowerW = 2131099859;
    colorIdLowerX = 2131099874;
    colorIdLowerY = 2131100120;
    colorIdLowerZ = 2131100123;

  }
}
