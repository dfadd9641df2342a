/*
 * Holds a fixed set of int values as public static fields, with no behavior. The fields are not
 * final, so Java does not inline them into reading code. Any code can reassign them at run time,
 * and every later reader sees the new value.
 */
package app.inject.component;

public abstract class ResourceIdsGroupOne {
    /**
     * The AA to AD entries are declared first, but declaration order has no effect on how the
     * values are read.
     */
    public static int resourceIdAA = 2131428470;
    public static int resourceIdAB = 2131428516;
    public static int resourceIdAC = 2131428574;
    public static int resourceIdAD = 2131429753;
    /**
     * Values from A through X rise by one per field, while Y and Z break that run, so a new field
     * cannot assume the next number.
     */
    public static int resourceIdA = 2131427358;
    public static int resourceIdB = 2131427359;
    public static int resourceIdC = 2131427360;
    public static int resourceIdD = 2131427361;
    public static int resourceIdE = 2131427362;
    public static int resourceIdF = 2131427363;
    public static int resourceIdG = 2131427364;
    public static int resourceIdH = 2131427365;
    public static int resourceIdI = 2131427366;
    public static int resourceIdJ = 2131427367;
    public static int resourceIdK = 2131427368;
    public static int resourceIdL = 2131427369;
    public static int resourceIdM = 2131427370;
    public static int resourceIdN = 2131427371;
    public static int resourceIdO = 2131427372;
    public static int resourceIdP = 2131427373;
    public static int resourceIdQ = 2131427374;
    public static int resourceIdR = 2131427375;
    public static int resourceIdS = 2131427376;
    public static int resourceIdT = 2131427377;
    public static int resourceIdU = 2131427378;
    public static int resourceIdV = 2131427379;
    public static int resourceIdW = 2131427380;
    public static int resourceIdX = 2131427381;
    public static int resourceIdY = 2131427812;
    public static int resourceIdZ = 2131427815;
}
