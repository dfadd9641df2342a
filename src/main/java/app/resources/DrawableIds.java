package app.resources;

/**
 * Drawable id holders, grouped by letter with numbered variants. Letters T to Z and lower-case
 * series differ: upper T to Z have only suffixes 0 to 2, while every lower-case letter has 0 to 3.
 */
public abstract class DrawableIds {
  public static int drawableIdA;

  public static int drawableIdA0;

  public static int drawableIdA1;

  public static int drawableIdA2;

  public static int drawableIdA3;

  public static int drawableIdB;

  public static int drawableIdB0;

  public static int drawableIdB1;

  public static int drawableIdB2;

  public static int drawableIdB3;

  public static int drawableIdC;

  public static int drawableIdC0;

  public static int drawableIdC1;

  public static int drawableIdC2;

  public static int drawableIdC3;

  public static int drawableIdD;

  public static int drawableIdD0;

  public static int drawableIdD1;

  public static int drawableIdD2;

  public static int drawableIdD3;

  public static int drawableIdE;

  public static int drawableIdE0;

  public static int drawableIdE1;

  public static int drawableIdE2;

  public static int drawableIdE3;

  public static int drawableIdF;

  public static int drawableIdF0;

  public static int drawableIdF1;

  public static int drawableIdF2;

  public static int drawableIdF3;

  public static int drawableIdG;

  public static int drawableIdG0;

  public static int drawableIdG1;

  public static int drawableIdG2;

  public static int drawableIdG3;

  public static int drawableIdH;

  public static int drawableIdH0;

  public static int drawableIdH1;

  public static int drawableIdH2;

  public static int drawableIdH3;

  public static int drawableIdI;

  public static int drawableIdI0;

  public static int drawableIdI1;

  public static int drawableIdI2;

  public static int drawableIdI3;

  public static int drawableIdJ;

  public static int drawableIdJ0;

  public static int drawableIdJ1;

  public static int drawableIdJ2;

  public static int drawableIdJ3;

  public static int drawableIdK;

  public static int drawableIdK0;

  public static int drawableIdK1;

  public static int drawableIdK2;

  public static int drawableIdK3;

  public static int drawableIdL;

  public static int drawableIdL0;

  public static int drawableIdL1;

  public static int drawableIdL2;

  public static int drawableIdL3;

  public static int drawableIdM;

  public static int drawableIdM0;

  public static int drawableIdM1;

  public static int drawableIdM2;

  public static int drawableIdM3;

  public static int drawableIdN;

  public static int drawableIdN0;

  public static int drawableIdN1;

  public static int drawableIdN2;

  public static int drawableIdN3;

  public static int drawableIdO;

  public static int drawableIdO0;

  public static int drawableIdO1;

  public static int drawableIdO2;

  public static int drawableIdO3;

  public static int drawableIdP;

  public static int drawableIdP0;

  public static int drawableIdP1;

  public static int drawableIdP2;

  public static int drawableIdP3;

  public static int drawableIdQ;

  public static int drawableIdQ0;

  public static int drawableIdQ1;

  public static int drawableIdQ2;

  public static int drawableIdQ3;

  public static int drawableIdR;

  public static int drawableIdR0;

  public static int drawableIdR1;

  public static int drawableIdR2;

  public static int drawableIdR3;

  public static int drawableIdS;

  public static int drawableIdS0;

  public static int drawableIdS1;

  public static int drawableIdS2;

  public static int drawableIdS3;

  public static int drawableIdT;

  public static int drawableIdT0;

  public static int drawableIdT1;

  public static int drawableIdT2;

  public static int drawableIdU;

  public static int drawableIdU0;

  public static int drawableIdU1;

  public static int drawableIdU2;

  public static int drawableIdV;

  public static int drawableIdV0;

  public static int drawableIdV1;

  public static int drawableIdV2;

  public static int drawableIdW;

  public static int drawableIdW0;

  public static int drawableIdW1;

  public static int drawableIdW2;

  public static int drawableIdX;

  public static int drawableIdX0;

  public static int drawableIdX1;

  public static int drawableIdX2;

  public static int drawableIdY;

  public static int drawableIdY0;

  public static int drawableIdY1;

  public static int drawableIdY2;

  public static int drawableIdZ;

  public static int drawableIdZ0;

  public static int drawableIdZ1;

  public static int drawableIdZ2;

  public static int drawableIdLowerA;

  public static int drawableIdLowerA0;

  public static int drawableIdLowerA1;

  public static int drawableIdLowerA2;

  public static int drawableIdLowerA3;

  public static int drawableIdLowerB;

  public static int drawableIdLowerB0;

  public static int drawableIdLowerB1;

  public static int drawableIdLowerB2;

  public static int drawableIdLowerB3;

  public static int drawableIdLowerC;

  public static int drawableIdLowerC0;

  public static int drawableIdLowerC1;

  public static int drawableIdLowerC2;

  public static int drawableIdLowerC3;

  public static int drawableIdLowerD;

  public static int drawableIdLowerD0;

  public static int drawableIdLowerD1;

  public static int drawableIdLowerD2;

  public static int drawableIdLowerD3;

  public static int drawableIdLowerE;

  public static int drawableIdLowerE0;

  public static int drawableIdLowerE1;

  public static int drawableIdLowerE2;

  public static int drawableIdLowerE3;

  public static int drawableIdLowerF;

  public static int drawableIdLowerF0;

  public static int drawableIdLowerF1;

  public static int drawableIdLowerF2;

  public static int drawableIdLowerF3;

  public static int drawableIdLowerG;

  public static int drawableIdLowerG0;

  public static int drawableIdLowerG1;

  public static int drawableIdLowerG2;

  public static int drawableIdLowerG3;

  public static int drawableIdLowerH;

  public static int drawableIdLowerH0;

  public static int drawableIdLowerH1;

  public static int drawableIdLowerH2;

  public static int drawableIdLowerH3;

  public static int drawableIdLowerI;

  public static int drawableIdLowerI0;

  public static int drawableIdLowerI1;

  public static int drawableIdLowerI2;

  public static int drawableIdLowerI3;

  public static int drawableIdLowerJ;

  public static int drawableIdLowerJ0;

  public static int drawableIdLowerJ1;

  public static int drawableIdLowerJ2;

  public static int drawableIdLowerJ3;

  public static int drawableIdLowerK;

  public static int drawableIdLowerK0;

  public static int drawableIdLowerK1;

  public static int drawableIdLowerK2;

  public static int drawableIdLowerK3;

  public static int drawableIdLowerL;

  public static int drawableIdLowerL0;

  public static int drawableIdLowerL1;

  public static int drawableIdLowerL2;

  public static int drawableIdLowerL3;

  public static int drawableIdLowerM;

  public static int drawableIdLowerM0;

  public static int drawableIdLowerM1;

  public static int drawableIdLowerM2;

  public static int drawableIdLowerM3;

  public static int drawableIdLowerN;

  public static int drawableIdLowerN0;

  public static int drawableIdLowerN1;

  public static int drawableIdLowerN2;

  public static int drawableIdLowerN3;

  public static int drawableIdLowerO;

  public static int drawableIdLowerO0;

  public static int drawableIdLowerO1;

  public static int drawableIdLowerO2;

  public static int drawableIdLowerO3;

  public static int drawableIdLowerP;

  public static int drawableIdLowerP0;

  public static int drawableIdLowerP1;

  public static int drawableIdLowerP2;

  public static int drawableIdLowerP3;

  public static int drawableIdLowerQ;

  public static int drawableIdLowerQ0;

  public static int drawableIdLowerQ1;

  public static int drawableIdLowerQ2;

  public static int drawableIdLowerQ3;

  public static int drawableIdLowerR;

  public static int drawableIdLowerR0;

  public static int drawableIdLowerR1;

  public static int drawableIdLowerR2;

  public static int drawableIdLowerR3;

  public static int drawableIdLowerS;

  public static int drawableIdLowerS0;

  public static int drawableIdLowerS1;

  public static int drawableIdLowerS2;

  public static int drawableIdLowerS3;

  public static int drawableIdLowerT;

  public static int drawableIdLowerT0;

  public static int drawableIdLowerT1;

  public static int drawableIdLowerT2;

  public static int drawableIdLowerT3;

  public static int drawableIdLowerU;

  public static int drawableIdLowerU0;

  public static int drawableIdLowerU1;

  public static int drawableIdLowerU2;

  public static int drawableIdLowerU3;

  public static int drawableIdLowerV;

  public static int drawableIdLowerV0;

  public static int drawableIdLowerV1;

  public static int drawableIdLowerV2;

  public static int drawableIdLowerV3;

  public static int drawableIdLowerW;

  public static int drawableIdLowerW0;

  public static int drawableIdLowerW1;

  public static int drawableIdLowerW2;

  public static int drawableIdLowerW3;

  public static int drawableIdLowerX;

  public static int drawableIdLowerX0;

  public static int drawableIdLowerX1;

  public static int drawableIdLowerX2;

  public static int drawableIdLowerX3;

  public static int drawableIdLowerY;

  public static int drawableIdLowerY0;

  public static int drawableIdLowerY1;

  public static int drawableIdLowerY2;

  public static int drawableIdLowerY3;

  public static int drawableIdLowerZ;

  public static int drawableIdLowerZ0;

  public static int drawableIdLowerZ1;

  public static int drawableIdLowerZ2;

  public static int drawableIdLowerZ3;

  static {
    // Values are written once at class initialisation. The fields are not final, so code in other
    // classes reads them at run time rather than having them inlined.
    drawableIdA = 2131231072;
    drawableIdA0 = 2131231299;
    drawableIdA1 = 2131231445;
    drawableIdA2 = 2131231534;
    drawableIdA3 = 2131231641;
    drawableIdB = 2131231075;
    drawableIdB0 = 2131231300;
    drawableIdB1 = 2131231450;
    drawableIdB2 = 2131231535;
    drawableIdB3 = 2131231642;
    drawableIdC = 2131231076;
    drawableIdC0 = 2131231301;
    drawableIdC1 = 2131231451;
    drawableIdC2 = 2131231536;
    drawableIdC3 = 2131231661;
    drawableIdD = 2131231191;
    drawableIdD0 = 2131231309;
    drawableIdD1 = 2131231452;
    drawableIdD2 = 2131231537;
    drawableIdD3 = 2131231662;
    drawableIdE = 2131231192;
    drawableIdE0 = 2131231316;
    drawableIdE1 = 2131231453;
    drawableIdE2 = 2131231538;
    drawableIdE3 = 2131231663;
    drawableIdF = 2131231193;
    drawableIdF0 = 2131231319;
    drawableIdF1 = 2131231454;
    drawableIdF2 = 2131231539;
    drawableIdF3 = 2131231664;
    drawableIdG = 2131231194;
    drawableIdG0 = 2131231321;
    drawableIdG1 = 2131231455;
    drawableIdG2 = 2131231540;
    drawableIdG3 = 2131231667;
    drawableIdH = 2131231195;
    drawableIdH0 = 2131231323;
    drawableIdH1 = 2131231456;
    drawableIdH2 = 2131231541;
    drawableIdH3 = 2131231670;
    drawableIdI = 2131231197;
    drawableIdI0 = 2131231327;
    drawableIdI1 = 2131231459;
    drawableIdI2 = 2131231542;
    drawableIdI3 = 2131231671;
    drawableIdJ = 2131231198;
    drawableIdJ0 = 2131231331;
    drawableIdJ1 = 2131231461;
    drawableIdJ2 = 2131231543;
    drawableIdJ3 = 2131231672;
    drawableIdK = 2131231199;
    drawableIdK0 = 2131231336;
    drawableIdK1 = 2131231465;
    drawableIdK2 = 2131231547;
    drawableIdK3 = 2131231673;
    drawableIdL = 2131231200;
    drawableIdL0 = 2131231342;
    drawableIdL1 = 2131231476;
    drawableIdL2 = 2131231548;
    drawableIdL3 = 2131231679;
    drawableIdM = 2131231201;
    drawableIdM0 = 2131231343;
    drawableIdM1 = 2131231481;
    drawableIdM2 = 2131231550;
    drawableIdM3 = 2131231680;
    drawableIdN = 2131231202;
    drawableIdN0 = 2131231346;
    drawableIdN1 = 2131231482;
    drawableIdN2 = 2131231552;
    drawableIdN3 = 2131231683;
    drawableIdO = 2131231203;
    drawableIdO0 = 2131231348;
    drawableIdO1 = 2131231483;
    drawableIdO2 = 2131231555;
    drawableIdO3 = 2131231684;
    drawableIdP = 2131231205;
    drawableIdP0 = 2131231352;
    drawableIdP1 = 2131231484;
    drawableIdP2 = 2131231556;
    drawableIdP3 = 2131231685;
    drawableIdQ = 2131231206;
    drawableIdQ0 = 2131231354;
    drawableIdQ1 = 2131231485;
    drawableIdQ2 = 2131231557;
    drawableIdQ3 = 2131231686;
    drawableIdR = 2131231207;
    drawableIdR0 = 2131231355;
    drawableIdR1 = 2131231486;
    drawableIdR2 = 2131231558;
    drawableIdR3 = 2131231691;
    drawableIdS = 2131231208;
    drawableIdS0 = 2131231359;
    drawableIdS1 = 2131231488;
    drawableIdS2 = 2131231559;
    drawableIdS3 = 2131231811;
    drawableIdT = 2131231209;
    drawableIdT0 = 2131231360;
    drawableIdT1 = 2131231489;
    drawableIdT2 = 2131231560;
    // From here on the upper-case letters stop at suffix 2, so there is no drawableIdT3 to
    // drawableIdZ3 to read.
    drawableIdU = 2131231211;
    drawableIdU0 = 2131231366;
    drawableIdU1 = 2131231490;
    drawableIdU2 = 2131231561;
    drawableIdV = 2131231213;
    drawableIdV0 = 2131231367;
    drawableIdV1 = 2131231491;
    drawableIdV2 = 2131231562;
    drawableIdW = 2131231214;
    drawableIdW0 = 2131231369;
    drawableIdW1 = 2131231492;
    drawableIdW2 = 2131231563;
    drawableIdX = 2131231215;
    drawableIdX0 = 2131231374;
    drawableIdX1 = 2131231493;
    drawableIdX2 = 2131231564;
    drawableIdY = 2131231216;
    drawableIdY0 = 2131231375;
    drawableIdY1 = 2131231494;
    drawableIdY2 = 2131231566;
    drawableIdZ = 2131231217;
    drawableIdZ0 = 2131231378;
    drawableIdZ1 = 2131231495;
    drawableIdZ2 = 2131231568;
    // The unsuffixed lower-case series starts below every upper-case value: drawableIdLowerA is
    // 2131230877, while drawableIdA is 2131231072.
    drawableIdLowerA = 2131230877;
    drawableIdLowerA0 = 2131231218;
    drawableIdLowerA1 = 2131231379;
    drawableIdLowerA2 = 2131231496;
    drawableIdLowerA3 = 2131231570;
    drawableIdLowerB = 2131230908;
    drawableIdLowerB0 = 2131231219;
    drawableIdLowerB1 = 2131231384;
    drawableIdLowerB2 = 2131231497;
    drawableIdLowerB3 = 2131231571;
    drawableIdLowerC = 2131230936;
    drawableIdLowerC0 = 2131231222;
    drawableIdLowerC1 = 2131231385;
    drawableIdLowerC2 = 2131231498;
    drawableIdLowerC3 = 2131231573;
    drawableIdLowerD = 2131230937;
    drawableIdLowerD0 = 2131231229;
    drawableIdLowerD1 = 2131231388;
    drawableIdLowerD2 = 2131231499;
    drawableIdLowerD3 = 2131231578;
    drawableIdLowerE = 2131230938;
    drawableIdLowerE0 = 2131231230;
    drawableIdLowerE1 = 2131231390;
    drawableIdLowerE2 = 2131231500;
    drawableIdLowerE3 = 2131231581;
    drawableIdLowerF = 2131230940;
    drawableIdLowerF0 = 2131231231;
    drawableIdLowerF1 = 2131231391;
    drawableIdLowerF2 = 2131231501;
    drawableIdLowerF3 = 2131231586;
    drawableIdLowerG = 2131230941;
    drawableIdLowerG0 = 2131231238;
    drawableIdLowerG1 = 2131231392;
    drawableIdLowerG2 = 2131231502;
    drawableIdLowerG3 = 2131231593;
    drawableIdLowerH = 2131230942;
    drawableIdLowerH0 = 2131231240;
    drawableIdLowerH1 = 2131231393;
    drawableIdLowerH2 = 2131231503;
    drawableIdLowerH3 = 2131231594;
    drawableIdLowerI = 2131230943;
    drawableIdLowerI0 = 2131231242;
    drawableIdLowerI1 = 2131231394;
    drawableIdLowerI2 = 2131231504;
    drawableIdLowerI3 = 2131231596;
    drawableIdLowerJ = 2131230953;
    drawableIdLowerJ0 = 2131231243;
    drawableIdLowerJ1 = 2131231396;
    drawableIdLowerJ2 = 2131231506;
    drawableIdLowerJ3 = 2131231598;
    drawableIdLowerK = 2131230955;
    drawableIdLowerK0 = 2131231244;
    drawableIdLowerK1 = 2131231398;
    drawableIdLowerK2 = 2131231509;
    drawableIdLowerK3 = 2131231599;
    drawableIdLowerL = 2131230956;
    drawableIdLowerL0 = 2131231250;
    drawableIdLowerL1 = 2131231399;
    drawableIdLowerL2 = 2131231512;
    drawableIdLowerL3 = 2131231600;
    drawableIdLowerM = 2131230959;
    drawableIdLowerM0 = 2131231263;
    drawableIdLowerM1 = 2131231403;
    drawableIdLowerM2 = 2131231515;
    drawableIdLowerM3 = 2131231601;
    drawableIdLowerN = 2131230962;
    drawableIdLowerN0 = 2131231265;
    drawableIdLowerN1 = 2131231405;
    drawableIdLowerN2 = 2131231516;
    drawableIdLowerN3 = 2131231604;
    drawableIdLowerO = 2131230963;
    drawableIdLowerO0 = 2131231269;
    drawableIdLowerO1 = 2131231410;
    drawableIdLowerO2 = 2131231517;
    drawableIdLowerO3 = 2131231607;
    drawableIdLowerP = 2131230966;
    drawableIdLowerP0 = 2131231270;
    drawableIdLowerP1 = 2131231411;
    drawableIdLowerP2 = 2131231518;
    drawableIdLowerP3 = 2131231617;
    drawableIdLowerQ = 2131230968;
    drawableIdLowerQ0 = 2131231271;
    drawableIdLowerQ1 = 2131231412;
    drawableIdLowerQ2 = 2131231521;
    drawableIdLowerQ3 = 2131231621;
    drawableIdLowerR = 2131230971;
    drawableIdLowerR0 = 2131231272;
    drawableIdLowerR1 = 2131231413;
    drawableIdLowerR2 = 2131231523;
    drawableIdLowerR3 = 2131231622;
    drawableIdLowerS = 2131230975;
    drawableIdLowerS0 = 2131231273;
    drawableIdLowerS1 = 2131231430;
    drawableIdLowerS2 = 2131231524;
    drawableIdLowerS3 = 2131231623;
    drawableIdLowerT = 2131230977;
    drawableIdLowerT0 = 2131231275;
    drawableIdLowerT1 = 2131231432;
    drawableIdLowerT2 = 2131231525;
    drawableIdLowerT3 = 2131231624;
    drawableIdLowerU = 2131230987;
    drawableIdLowerU0 = 2131231276;
    drawableIdLowerU1 = 2131231434;
    drawableIdLowerU2 = 2131231527;
    drawableIdLowerU3 = 2131231626;
    drawableIdLowerV = 2131230997;
    drawableIdLowerV0 = 2131231278;
    drawableIdLowerV1 = 2131231435;
    drawableIdLowerV2 = 2131231528;
    drawableIdLowerV3 = 2131231627;
    drawableIdLowerW = 2131230998;
    drawableIdLowerW0 = 2131231284;
    drawableIdLowerW1 = 2131231436;
    drawableIdLowerW2 = 2131231530;
    drawableIdLowerW3 = 2131231637;
    drawableIdLowerX = 2131230999;
    drawableIdLowerX0 = 2131231286;
    drawableIdLowerX1 = 2131231437;
    drawableIdLowerX2 = 2131231531;
    drawableIdLowerX3 = 2131231638;
    drawableIdLowerY = 2131231002;
    drawableIdLowerY0 = 2131231296;
    drawableIdLowerY1 = 2131231438;
    drawableIdLowerY2 = 2131231532;
    drawableIdLowerY3 = 2131231639;
    // drawableIdLowerZ at 2131231071 sits one below drawableIdA at 2131231072, so the unsuffixed
    // lower-case and upper-case series run on without overlap.
    drawableIdLowerZ = 2131231071;
    drawableIdLowerZ0 = 2131231297;
    drawableIdLowerZ1 = 2131231444;
    drawableIdLowerZ2 = 2131231533;
    drawableIdLowerZ3 = 2131231640;

  }
}
