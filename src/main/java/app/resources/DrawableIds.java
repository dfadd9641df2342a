/*
 * Holds int ids in public static fields that callers read through the class. The letter-named
 * fields form series (a bare letter, then the same letter with suffixes 0 to 3), each in an
 * uppercase and a lowercase half, and all of them are fixed in the static block. By value, the
 * series interleave: lowercase bare, uppercase bare, lowercase 0, uppercase 0, and so on up to
 * uppercase 3. Because Java runs static initializers in source order, the named fields further
 * down copy their R.drawable entries only after the block finishes. No field is final, so any
 * write is seen by every later reader.
 */
package app.resources;

/**
 * Abstract and holding only static members, so every field is reached through the class name
 * rather than an instance.
 */
public abstract class DrawableIds {
  /**
   * For A through S, each uppercase letter has five fields: the bare letter, then suffixes 0, 1, 2
   * and 3. That gives 95 fields before T.
   */
  public static int drawableIdA;

  /**
   * A suffix 0 field is not an offset from its bare letter. Its value lies in a separate, higher
   * range, as the static block shows.
   */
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

  /**
   * From T through Z, each uppercase letter has only the bare field and suffixes 0 to 2. There is
   * no T3 to Z3, so the uppercase 3 series ends at S3, and the uppercase fields number 123 in all.
   */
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

  /**
   * Lowercase letters keep the full pattern for every letter from a through z: the bare field,
   * then suffixes 0 to 3, 130 fields in all.
   */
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

  /**
   * LowerZ3 is the last letter field. Its value, 2131231640, tops the lowercase 3 series and is
   * one below drawableIdA3.
   */
  public static int drawableIdLowerZ3;

  static {
    // Bare uppercase values rise from 2131231072 at A to 2131231217 at Z. A is one above
    // drawableIdLowerZ at 2131231071, so the bare lowercase series ends just before this one
    // begins.
    drawableIdA = 2131231072;
    // The distance from a bare value to its suffix 0 value varies by letter: 227 for A (2131231072
    // to 2131231299) and 225 for B (2131231075 to 2131231300). No fixed offset links the series.
    drawableIdA0 = 2131231299;
    // Uppercase suffix 1 values rise from 2131231445 at A1 to 2131231495 at Z1, all above every
    // suffix 0 value.
    drawableIdA1 = 2131231445;
    // Uppercase suffix 2 starts at 2131231534, one above drawableIdLowerZ2 at 2131231533, and
    // climbs to Z2 at 2131231568.
    drawableIdA2 = 2131231534;
    // Uppercase suffix 3 starts at 2131231641, one above drawableIdLowerZ3. A3 and B3 are
    // consecutive, then C3 jumps to 2131231661.
    drawableIdA3 = 2131231641;
    // B at 2131231075 is 3 above A, and C follows B by one.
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
    // D at 2131231191 is 115 above C at 2131231076, the widest step in the bare uppercase series.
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
    // A2 through J2 are ten consecutive values, 2131231534 to 2131231543. K2 then jumps 4 to
    // 2131231547.
    drawableIdJ2 = 2131231543;
    drawableIdJ3 = 2131231672;
    drawableIdK = 2131231199;
    drawableIdK0 = 2131231336;
    // K1 at 2131231465 is 4 above J1. L1 at 2131231476 is 11 above K1, the widest step in the
    // uppercase suffix 1 series.
    drawableIdK1 = 2131231465;
    drawableIdK2 = 2131231547;
    drawableIdK3 = 2131231673;
    drawableIdL = 2131231200;
    // Uppercase suffix 0 values are sorted but uneven. L0 at 2131231342 is 6 above K0, while M0
    // follows L0 by one.
    drawableIdL0 = 2131231342;
    drawableIdL1 = 2131231476;
    drawableIdL2 = 2131231548;
    drawableIdL3 = 2131231679;
    drawableIdM = 2131231201;
    drawableIdM0 = 2131231343;
    // M1 to R1 (2131231481 to 2131231486) and S1 to Z1 (2131231488 to 2131231495) are two
    // consecutive runs separated by a step of two.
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
    // S3 at 2131231811 is 120 above R3 at 2131231691, the widest step in the uppercase 3 series.
    // S3 is also the largest value assigned in this block.
    drawableIdS3 = 2131231811;
    // T is the first uppercase letter with no suffix 3 assignment. From here the block sets four
    // fields per letter instead of five.
    drawableIdT = 2131231209;
    drawableIdT0 = 2131231360;
    drawableIdT1 = 2131231489;
    drawableIdT2 = 2131231560;
    drawableIdU = 2131231211;
    drawableIdU0 = 2131231366;
    drawableIdU1 = 2131231490;
    drawableIdU2 = 2131231561;
    // V through Z bare values are consecutive, 2131231213 to 2131231217. Only U, at 2131231211,
    // sits two below V.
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
    // Y2 at 2131231566 and Z2 at 2131231568 each skip one value, ending the uppercase 2 series.
    drawableIdY2 = 2131231566;
    drawableIdZ = 2131231217;
    // Z0 at 2131231378 is the top of the uppercase 0 series and sits one below drawableIdLowerA1.
    drawableIdZ0 = 2131231378;
    drawableIdZ1 = 2131231495;
    drawableIdZ2 = 2131231568;
    // Lowercase bare values start at 2131230877, the smallest value among the letter fields.
    // LowerB at 2131230908 is 31 above it.
    drawableIdLowerA = 2131230877;
    // Lowercase suffix 0 starts at 2131231218, one above drawableIdZ at 2131231217, so it directly
    // follows the bare uppercase series.
    drawableIdLowerA0 = 2131231218;
    // Lowercase suffix 1 starts at 2131231379, right after drawableIdZ0 at 2131231378.
    drawableIdLowerA1 = 2131231379;
    // Lowercase suffix 2 starts at 2131231496, one above drawableIdZ1 at 2131231495.
    drawableIdLowerA2 = 2131231496;
    // Lowercase suffix 3 starts at 2131231570, two above drawableIdZ2 at 2131231568, so one value
    // between the two series belongs to no field here.
    drawableIdLowerA3 = 2131231570;
    drawableIdLowerB = 2131230908;
    drawableIdLowerB0 = 2131231219;
    drawableIdLowerB1 = 2131231384;
    drawableIdLowerB2 = 2131231497;
    drawableIdLowerB3 = 2131231571;
    // LowerC, LowerD and LowerE are consecutive (2131230936 to 2131230938). LowerF to LowerI then
    // continue one apart from 2131230940.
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
    // LowerJ at 2131230953 is 10 above LowerI at 2131230943.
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
    // LowerM0 at 2131231263 is 13 above LowerL0 at 2131231250, the widest step in the lowercase 0
    // series.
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
    // LowerP3 is 10 above LowerO3 (2131231617 against 2131231607), and LowerW3 is likewise 10
    // above LowerV3. These are the widest steps in the lowercase 3 series.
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
    // LowerS1 at 2131231430 is 17 above LowerR1 at 2131231413, the widest step in the lowercase 1
    // series.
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
    // LowerZ at 2131231071 is 69 above LowerY at 2131231002, the widest bare lowercase step, and
    // one below drawableIdA.
    drawableIdLowerZ = 2131231071;
    drawableIdLowerZ0 = 2131231297;
    drawableIdLowerZ1 = 2131231444;
    drawableIdLowerZ2 = 2131231533;
    // This is the last assignment in the block. The named fields below are initialized only after
    // it.
    drawableIdLowerZ3 = 2131231640;

  }

    // Named ids that the callers read; each is the project resource of that name.
    public static int CHANGED_EMAIL_DESCRIPTION_ICON = com.ixbevex.toyou.android.R.drawable.CHANGED_EMAIL_DESCRIPTION_ICON;
    /**
     * Each name on the right must match an R.drawable entry exactly, or the file does not compile.
     * Capitalised names here are ordinary mutable ints, not constants.
     */
    public static int NOT_VERIFIED_DESCRIPTION_ICON = com.ixbevex.toyou.android.R.drawable.NOT_VERIFIED_DESCRIPTION_ICON;
    public static int NOT_VERIFIED_ICON = com.ixbevex.toyou.android.R.drawable.NOT_VERIFIED_ICON;
    public static int PAYMENT_WARNING = com.ixbevex.toyou.android.R.drawable.PAYMENT_WARNING;
    public static int PREPAID_ORDER = com.ixbevex.toyou.android.R.drawable.PREPAID_ORDER;
    /**
     * RADIO_SELECTED and RADIO_UNSELECTED read different entries from radioSelected and
     * radioUnselected further down. Nothing ties the pairs to the same value.
     */
    public static int RADIO_SELECTED = com.ixbevex.toyou.android.R.drawable.RADIO_SELECTED;
    public static int RADIO_UNSELECTED = com.ixbevex.toyou.android.R.drawable.RADIO_UNSELECTED;
    public static int VERIFIED_ICON = com.ixbevex.toyou.android.R.drawable.VERIFIED_ICON;
    /**
     * The list stays in character-code order throughout. Capitalised names come first, and an
     * underscore sorts after capital letters but before lower-case ones, which puts
     * ic_arrow_back_24 after icStatusProcessing and before iconSave.
     */
    public static int actionIcon = com.ixbevex.toyou.android.R.drawable.actionIcon;
    public static int addPaymentIcon = com.ixbevex.toyou.android.R.drawable.addPaymentIcon;
    public static int addressFavoriteIcon = com.ixbevex.toyou.android.R.drawable.addressFavoriteIcon;
    public static int addressIcon = com.ixbevex.toyou.android.R.drawable.addressIcon;
    public static int addressOptionIcon = com.ixbevex.toyou.android.R.drawable.addressOptionIcon;
    public static int alertIcon = com.ixbevex.toyou.android.R.drawable.alertIcon;
    public static int alsalorWidgetBackground = com.ixbevex.toyou.android.R.drawable.alsalorWidgetBackground;
    public static int amexCardIcon = com.ixbevex.toyou.android.R.drawable.amexCardIcon;
    public static int amexCardLabel = com.ixbevex.toyou.android.R.drawable.amexCardLabel;
    public static int arabicLanguageIcon = com.ixbevex.toyou.android.R.drawable.arabicLanguageIcon;
    public static int attentionIcon = com.ixbevex.toyou.android.R.drawable.attentionIcon;
    public static int availabilityIcon = com.ixbevex.toyou.android.R.drawable.availabilityIcon;
    public static int avatarPlaceholder = com.ixbevex.toyou.android.R.drawable.avatarPlaceholder;
    public static int backArrow = com.ixbevex.toyou.android.R.drawable.backArrow;
    public static int backIcon = com.ixbevex.toyou.android.R.drawable.backIcon;
    public static int backwardIcon = com.ixbevex.toyou.android.R.drawable.backwardIcon;
    public static int benefitDescriptionIcon = com.ixbevex.toyou.android.R.drawable.benefitDescriptionIcon;
    public static int briefcaseIcon = com.ixbevex.toyou.android.R.drawable.briefcaseIcon;
    public static int buttonIcon = com.ixbevex.toyou.android.R.drawable.buttonIcon;
    public static int cameraIcon = com.ixbevex.toyou.android.R.drawable.cameraIcon;
    public static int cancelledStatusIcon = com.ixbevex.toyou.android.R.drawable.cancelledStatusIcon;
    public static int cardBackground = com.ixbevex.toyou.android.R.drawable.cardBackground;
    public static int cashIcon = com.ixbevex.toyou.android.R.drawable.cashIcon;
    public static int clearAll = com.ixbevex.toyou.android.R.drawable.clearAll;
    public static int closeButtonBackground = com.ixbevex.toyou.android.R.drawable.closeButtonBackground;
    /**
     * closeIcon, icClose, ic_close and ic_close_black are four separate fields over four entries,
     * not aliases of one another.
     */
    public static int closeIcon = com.ixbevex.toyou.android.R.drawable.closeIcon;
    public static int closeIconDefault = com.ixbevex.toyou.android.R.drawable.closeIconDefault;
    public static int closeIconScrolled = com.ixbevex.toyou.android.R.drawable.closeIconScrolled;
    public static int collapseIcon = com.ixbevex.toyou.android.R.drawable.collapseIcon;
    public static int completedStatusIcon = com.ixbevex.toyou.android.R.drawable.completedStatusIcon;
    public static int contactsPermissionImage = com.ixbevex.toyou.android.R.drawable.contactsPermissionImage;
    public static int copyIcon = com.ixbevex.toyou.android.R.drawable.copyIcon;
    public static int currentTierIcon = com.ixbevex.toyou.android.R.drawable.currentTierIcon;
    public static int defaultBackButtonIcon = com.ixbevex.toyou.android.R.drawable.defaultBackButtonIcon;
    public static int defaultLanguageIcon = com.ixbevex.toyou.android.R.drawable.defaultLanguageIcon;
    public static int defaultLogo = com.ixbevex.toyou.android.R.drawable.defaultLogo;
    public static int defaultPaymentIcon = com.ixbevex.toyou.android.R.drawable.defaultPaymentIcon;
    public static int deliveryAchievedIcon = com.ixbevex.toyou.android.R.drawable.deliveryAchievedIcon;
    public static int deliveryBadgeIcon = com.ixbevex.toyou.android.R.drawable.deliveryBadgeIcon;
    public static int deliveryFeeIcon = com.ixbevex.toyou.android.R.drawable.deliveryFeeIcon;
    public static int deliveryPromotionIcon = com.ixbevex.toyou.android.R.drawable.deliveryPromotionIcon;
    public static int deliveryUpsellIcon = com.ixbevex.toyou.android.R.drawable.deliveryUpsellIcon;
    public static int destinationMarker = com.ixbevex.toyou.android.R.drawable.destinationMarker;
    public static int discountBadgeIcon = com.ixbevex.toyou.android.R.drawable.discountBadgeIcon;
    public static int discountIcon = com.ixbevex.toyou.android.R.drawable.discountIcon;
    public static int discountedPriceBackground = com.ixbevex.toyou.android.R.drawable.discountedPriceBackground;
    /**
     * The drawable_id_ prefix on these four fields is part of the R.drawable entry names
     * themselves, so it must stay as written.
     */
    public static int drawable_id_applePay = com.ixbevex.toyou.android.R.drawable.drawable_id_applePay;
    public static int drawable_id_brasaFen = com.ixbevex.toyou.android.R.drawable.drawable_id_brasaFen;
    public static int drawable_id_tabby = com.ixbevex.toyou.android.R.drawable.drawable_id_tabby;
    public static int drawable_id_tamara = com.ixbevex.toyou.android.R.drawable.drawable_id_tamara;
    public static int dropOffIcon = com.ixbevex.toyou.android.R.drawable.dropOffIcon;
    public static int dropOffMarker = com.ixbevex.toyou.android.R.drawable.dropOffMarker;
    public static int dropOffPin = com.ixbevex.toyou.android.R.drawable.dropOffPin;
    public static int dropOffPinIcon = com.ixbevex.toyou.android.R.drawable.dropOffPinIcon;
    public static int errorImage = com.ixbevex.toyou.android.R.drawable.errorImage;
    public static int etaIcon = com.ixbevex.toyou.android.R.drawable.etaIcon;
    public static int expandIcon = com.ixbevex.toyou.android.R.drawable.expandIcon;
    /**
     * faq and ic_faq read two different entries.
     */
    public static int faq = com.ixbevex.toyou.android.R.drawable.faq;
    public static int feeHeaderIcon = com.ixbevex.toyou.android.R.drawable.feeHeaderIcon;
    public static int feeInfoIcon = com.ixbevex.toyou.android.R.drawable.feeInfoIcon;
    public static int flagPlaceholder = com.ixbevex.toyou.android.R.drawable.flagPlaceholder;
    public static int forwardIcon = com.ixbevex.toyou.android.R.drawable.forwardIcon;
    public static int galleryIcon = com.ixbevex.toyou.android.R.drawable.galleryIcon;
    public static int icCall = com.ixbevex.toyou.android.R.drawable.icCall;
    public static int icCancel = com.ixbevex.toyou.android.R.drawable.icCancel;
    public static int icChat = com.ixbevex.toyou.android.R.drawable.icChat;
    public static int icClose = com.ixbevex.toyou.android.R.drawable.icClose;
    public static int icInfoActive = com.ixbevex.toyou.android.R.drawable.icInfoActive;
    public static int icInfoDefault = com.ixbevex.toyou.android.R.drawable.icInfoDefault;
    /**
     * icStatusCancelled, ic_order_cancelled and cancelledStatusIcon each read their own entry. The
     * same holds for the completed trio and the in-progress trio.
     */
    public static int icStatusCancelled = com.ixbevex.toyou.android.R.drawable.icStatusCancelled;
    public static int icStatusCompleted = com.ixbevex.toyou.android.R.drawable.icStatusCompleted;
    public static int icStatusProcessing = com.ixbevex.toyou.android.R.drawable.icStatusProcessing;
    public static int ic_arrow_back_24 = com.ixbevex.toyou.android.R.drawable.ic_arrow_back_24;
    public static int ic_balance = com.ixbevex.toyou.android.R.drawable.ic_balance;
    public static int ic_chevron = com.ixbevex.toyou.android.R.drawable.ic_chevron;
    public static int ic_circle_info = com.ixbevex.toyou.android.R.drawable.ic_circle_info;
    public static int ic_clear = com.ixbevex.toyou.android.R.drawable.ic_clear;
    public static int ic_close = com.ixbevex.toyou.android.R.drawable.ic_close;
    public static int ic_close_black = com.ixbevex.toyou.android.R.drawable.ic_close_black;
    public static int ic_delete = com.ixbevex.toyou.android.R.drawable.ic_delete;
    public static int ic_discount = com.ixbevex.toyou.android.R.drawable.ic_discount;
    public static int ic_faq = com.ixbevex.toyou.android.R.drawable.ic_faq;
    public static int ic_gift_bold = com.ixbevex.toyou.android.R.drawable.ic_gift_bold;
    public static int ic_help = com.ixbevex.toyou.android.R.drawable.ic_help;
    public static int ic_info_message = com.ixbevex.toyou.android.R.drawable.ic_info_message;
    public static int ic_loyalty_badge = com.ixbevex.toyou.android.R.drawable.ic_loyalty_badge;
    public static int ic_navigation = com.ixbevex.toyou.android.R.drawable.ic_navigation;
    public static int ic_notification = com.ixbevex.toyou.android.R.drawable.ic_notification;
    public static int ic_order_cancelled = com.ixbevex.toyou.android.R.drawable.ic_order_cancelled;
    public static int ic_order_completed = com.ixbevex.toyou.android.R.drawable.ic_order_completed;
    public static int ic_order_in_progress = com.ixbevex.toyou.android.R.drawable.ic_order_in_progress;
    public static int ic_payment_failed = com.ixbevex.toyou.android.R.drawable.ic_payment_failed;
    public static int ic_product_unavailable = com.ixbevex.toyou.android.R.drawable.ic_product_unavailable;
    public static int ic_promo = com.ixbevex.toyou.android.R.drawable.ic_promo;
    public static int ic_search = com.ixbevex.toyou.android.R.drawable.ic_search;
    public static int ic_search_empty = com.ixbevex.toyou.android.R.drawable.ic_search_empty;
    public static int ic_select_bundle = com.ixbevex.toyou.android.R.drawable.ic_select_bundle;
    /**
     * These three share their suffixes with ColorIds.status_charged, status_failed and
     * status_success. Those read R.color while these read R.drawable, so the values are unrelated.
     */
    public static int ic_status_charged = com.ixbevex.toyou.android.R.drawable.ic_status_charged;
    public static int ic_status_failed = com.ixbevex.toyou.android.R.drawable.ic_status_failed;
    public static int ic_status_success = com.ixbevex.toyou.android.R.drawable.ic_status_success;
    public static int iconSave = com.ixbevex.toyou.android.R.drawable.iconSave;
    public static int inProgressStatusIcon = com.ixbevex.toyou.android.R.drawable.inProgressStatusIcon;
    public static int inbox = com.ixbevex.toyou.android.R.drawable.inbox;
    public static int infoIcon = com.ixbevex.toyou.android.R.drawable.infoIcon;
    public static int installmentBackButtonIcon = com.ixbevex.toyou.android.R.drawable.installmentBackButtonIcon;
    public static int itemDivider = com.ixbevex.toyou.android.R.drawable.itemDivider;
    public static int itemImage = com.ixbevex.toyou.android.R.drawable.itemImage;
    public static int labelBackground = com.ixbevex.toyou.android.R.drawable.labelBackground;
    public static int listDivider = com.ixbevex.toyou.android.R.drawable.listDivider;
    public static int loadMoreIcon = com.ixbevex.toyou.android.R.drawable.loadMoreIcon;
    public static int loyaltyIcon = com.ixbevex.toyou.android.R.drawable.loyaltyIcon;
    public static int madaCardIcon = com.ixbevex.toyou.android.R.drawable.madaCardIcon;
    public static int madaCardLabel = com.ixbevex.toyou.android.R.drawable.madaCardLabel;
    public static int masterCardIcon = com.ixbevex.toyou.android.R.drawable.masterCardIcon;
    public static int masterCardLabel = com.ixbevex.toyou.android.R.drawable.masterCardLabel;
    public static int messagesIcon = com.ixbevex.toyou.android.R.drawable.messagesIcon;
    public static int messagesSelectedIcon = com.ixbevex.toyou.android.R.drawable.messagesSelectedIcon;
    /**
     * Like every field in this list, this one reads an R.drawable entry, whatever its name
     * suggests.
     */
    public static int multitapButtonContentDescription_cart = com.ixbevex.toyou.android.R.drawable.multitapButtonContentDescription_cart;
    public static int navigationIcon = com.ixbevex.toyou.android.R.drawable.navigationIcon;
    public static int networkErrorIcon = com.ixbevex.toyou.android.R.drawable.networkErrorIcon;
    public static int notReachedIcon = com.ixbevex.toyou.android.R.drawable.notReachedIcon;
    public static int notificationIcon = com.ixbevex.toyou.android.R.drawable.notificationIcon;
    public static int orderForbiddenImage = com.ixbevex.toyou.android.R.drawable.orderForbiddenImage;
    public static int ordersIcon = com.ixbevex.toyou.android.R.drawable.ordersIcon;
    public static int ordersSelectedIcon = com.ixbevex.toyou.android.R.drawable.ordersSelectedIcon;
    public static int payLaterContent1Icon = com.ixbevex.toyou.android.R.drawable.payLaterContent1Icon;
    public static int payLaterContent2Icon = com.ixbevex.toyou.android.R.drawable.payLaterContent2Icon;
    public static int payLaterContent3Icon = com.ixbevex.toyou.android.R.drawable.payLaterContent3Icon;
    public static int paymentFailedBackground = com.ixbevex.toyou.android.R.drawable.paymentFailedBackground;
    public static int paymentWarningImage = com.ixbevex.toyou.android.R.drawable.paymentWarningImage;
    public static int permissionRationaleIcon = com.ixbevex.toyou.android.R.drawable.permissionRationaleIcon;
    public static int pickUpIcon = com.ixbevex.toyou.android.R.drawable.pickUpIcon;
    public static int pickUpMarker = com.ixbevex.toyou.android.R.drawable.pickUpMarker;
    public static int pickUpPin = com.ixbevex.toyou.android.R.drawable.pickUpPin;
    public static int priceBackground = com.ixbevex.toyou.android.R.drawable.priceBackground;
    public static int pricePointIcon = com.ixbevex.toyou.android.R.drawable.pricePointIcon;
    public static int primaryButtonIcon = com.ixbevex.toyou.android.R.drawable.primaryButtonIcon;
    public static int profileIcon = com.ixbevex.toyou.android.R.drawable.profileIcon;
    public static int profileSelectedIcon = com.ixbevex.toyou.android.R.drawable.profileSelectedIcon;
    public static int progressPickUp = com.ixbevex.toyou.android.R.drawable.progressPickUp;
    public static int progressSavedPickUp = com.ixbevex.toyou.android.R.drawable.progressSavedPickUp;
    public static int promoCodeIcon = com.ixbevex.toyou.android.R.drawable.promoCodeIcon;
    public static int promoIcon = com.ixbevex.toyou.android.R.drawable.promoIcon;
    /**
     * radioSelected and radioUnselected are independent of the capitalised RADIO_ pair near the
     * top.
     */
    public static int radioSelected = com.ixbevex.toyou.android.R.drawable.radioSelected;
    public static int radioUnselected = com.ixbevex.toyou.android.R.drawable.radioUnselected;
    public static int reachedIcon = com.ixbevex.toyou.android.R.drawable.reachedIcon;
    public static int recentCityIcon = com.ixbevex.toyou.android.R.drawable.recentCityIcon;
    public static int removeIcon = com.ixbevex.toyou.android.R.drawable.removeIcon;
    public static int routeEndMarker = com.ixbevex.toyou.android.R.drawable.routeEndMarker;
    public static int routeStartMarker = com.ixbevex.toyou.android.R.drawable.routeStartMarker;
    public static int scheduledAvailabilityIcon = com.ixbevex.toyou.android.R.drawable.scheduledAvailabilityIcon;
    public static int searchIcon = com.ixbevex.toyou.android.R.drawable.searchIcon;
    public static int secondaryButtonIcon = com.ixbevex.toyou.android.R.drawable.secondaryButtonIcon;
    public static int secondaryItemImage = com.ixbevex.toyou.android.R.drawable.secondaryItemImage;
    public static int sectionDivider = com.ixbevex.toyou.android.R.drawable.sectionDivider;
    public static int selectedAddressIcon = com.ixbevex.toyou.android.R.drawable.selectedAddressIcon;
    public static int shimmerItemBackground = com.ixbevex.toyou.android.R.drawable.shimmerItemBackground;
    public static int shoppingCartLoginIcon = com.ixbevex.toyou.android.R.drawable.shoppingCartLoginIcon;
    public static int sourceMarker = com.ixbevex.toyou.android.R.drawable.sourceMarker;
    public static int statusArrived = com.ixbevex.toyou.android.R.drawable.statusArrived;
    public static int statusAtPickUp = com.ixbevex.toyou.android.R.drawable.statusAtPickUp;
    /**
     * statusIcon and statusIconSelected are separate entries from the other status fields around
     * them.
     */
    public static int statusIcon = com.ixbevex.toyou.android.R.drawable.statusIcon;
    public static int statusIconSelected = com.ixbevex.toyou.android.R.drawable.statusIconSelected;
    public static int statusInProgress = com.ixbevex.toyou.android.R.drawable.statusInProgress;
    public static int statusLookingForRep = com.ixbevex.toyou.android.R.drawable.statusLookingForRep;
    public static int statusPreparing = com.ixbevex.toyou.android.R.drawable.statusPreparing;
    public static int statusPrepayment = com.ixbevex.toyou.android.R.drawable.statusPrepayment;
    public static int statusScheduled = com.ixbevex.toyou.android.R.drawable.statusScheduled;
    public static int statusSubscription = com.ixbevex.toyou.android.R.drawable.statusSubscription;
    public static int statusTaxiArrived = com.ixbevex.toyou.android.R.drawable.statusTaxiArrived;
    public static int statusTimeIcon = com.ixbevex.toyou.android.R.drawable.statusTimeIcon;
    public static int statusToDropOff = com.ixbevex.toyou.android.R.drawable.statusToDropOff;
    public static int statusToPickUp = com.ixbevex.toyou.android.R.drawable.statusToPickUp;
    public static int subscriptionIcon = com.ixbevex.toyou.android.R.drawable.subscriptionIcon;
    public static int subscriptionUpsellIcon = com.ixbevex.toyou.android.R.drawable.subscriptionUpsellIcon;
    public static int successIcon = com.ixbevex.toyou.android.R.drawable.successIcon;
    public static int suggestionIcon = com.ixbevex.toyou.android.R.drawable.suggestionIcon;
    public static int supportIcon = com.ixbevex.toyou.android.R.drawable.supportIcon;
    public static int supportSelectedIcon = com.ixbevex.toyou.android.R.drawable.supportSelectedIcon;
    public static int tabCloseIcon = com.ixbevex.toyou.android.R.drawable.tabCloseIcon;
    public static int tabbyBadge = com.ixbevex.toyou.android.R.drawable.tabbyBadge;
    public static int tabbyBannerIcon = com.ixbevex.toyou.android.R.drawable.tabbyBannerIcon;
    public static int tabbyLogo = com.ixbevex.toyou.android.R.drawable.tabbyLogo;
    public static int takePhotoIcon = com.ixbevex.toyou.android.R.drawable.takePhotoIcon;
    public static int tamaraBadge = com.ixbevex.toyou.android.R.drawable.tamaraBadge;
    public static int tamaraBannerIcon = com.ixbevex.toyou.android.R.drawable.tamaraBannerIcon;
    public static int tamaraLogo = com.ixbevex.toyou.android.R.drawable.tamaraLogo;
    /**
     * timer and timerIcon read two distinct entries.
     */
    public static int timer = com.ixbevex.toyou.android.R.drawable.timer;
    public static int timerIcon = com.ixbevex.toyou.android.R.drawable.timerIcon;
    public static int toolbarActionIcon = com.ixbevex.toyou.android.R.drawable.toolbarActionIcon;
    /**
     * ColorIds also has a toolbarIcon field, but it reads R.color. This one reads R.drawable, so
     * the two ints are unrelated.
     */
    public static int toolbarIcon = com.ixbevex.toyou.android.R.drawable.toolbarIcon;
    public static int totalHeaderIcon = com.ixbevex.toyou.android.R.drawable.totalHeaderIcon;
    public static int totalInfoIcon = com.ixbevex.toyou.android.R.drawable.totalInfoIcon;
    public static int trailingIcon = com.ixbevex.toyou.android.R.drawable.trailingIcon;
    public static int translationArabic = com.ixbevex.toyou.android.R.drawable.translationArabic;
    public static int translationDefault = com.ixbevex.toyou.android.R.drawable.translationDefault;
    public static int tryAgainImage = com.ixbevex.toyou.android.R.drawable.tryAgainImage;
    public static int undefinedLocationImage = com.ixbevex.toyou.android.R.drawable.undefinedLocationImage;
    public static int unknownCardBrand = com.ixbevex.toyou.android.R.drawable.unknownCardBrand;
    public static int unverifiedEmailIcon = com.ixbevex.toyou.android.R.drawable.unverifiedEmailIcon;
    public static int valueChangeIcon = com.ixbevex.toyou.android.R.drawable.valueChangeIcon;
    public static int visaCardIcon = com.ixbevex.toyou.android.R.drawable.visaCardIcon;
    public static int visaCardLabel = com.ixbevex.toyou.android.R.drawable.visaCardLabel;
    public static int walletIcon = com.ixbevex.toyou.android.R.drawable.walletIcon;
    public static int walletSelectedIcon = com.ixbevex.toyou.android.R.drawable.walletSelectedIcon;
    /**
     * widgetBackground also exists in ColorIds over R.color. This is the last initializer of the
     * class.
     */
    public static int widgetBackground = com.ixbevex.toyou.android.R.drawable.widgetBackground;
}
