package app.faq;

public abstract class DimenIds {
    /**
     * Dimension resource ids tied to the generated resources.
     */
    public static int resourceIdOne = 2131624116;
    public static int resourceIdTwo = 2131624510;
}
