/*
 * Holds one public static int that is not final, so an assignment anywhere changes the value every
 * later reader sees.
 */
package app.resources3;

public abstract class ImageIds {

    public static int placeholderImageRes = 2131231606;
}
