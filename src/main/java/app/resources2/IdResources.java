/*
 * Holds twenty-five int values under id names in an abstract class, so callers read them
 * statically rather than through an instance.
 */
package app.resources2;

public abstract class IdResources {

	/**
	 * None of these fields is final, so any code can reassign one, and every later reader of that
	 * field sees the change.
	 */
	public static int idOne = 2131427418;
	public static int idTwo = 2131427570;
	public static int idThree = 2131427597;
	public static int idFour = 2131427727;
	public static int idFive = 2131427812;
	public static int idSix = 2131428091;
	public static int idSeven = 2131428388;
	public static int idEight = 2131428391;
	public static int idNine = 2131428533;
	public static int idTen = 2131428634;
	public static int idEleven = 2131428635;
	public static int idTwelve = 2131428796;
	public static int idThirteen = 2131429170;
	public static int idFourteen = 2131429180;
	public static int idFifteen = 2131429213;
	public static int idSixteen = 2131429559;
	public static int idSeventeen = 2131429592;
	public static int idEighteen = 2131429704;
	public static int idNineteen = 2131429709;
	public static int idTwenty = 2131429711;
	public static int idTwentyOne = 2131429735;
	public static int idTwentyTwo = 2131429737;
	public static int idTwentyThree = 2131429746;
	public static int idTwentyFour = 2131429853;
	public static int idTwentyFive = 2131430052;

}
