package app.conversation.injection;

public abstract class IntegerIds {
    /**
     * Integer resource ids that must match the built resources.
     */
    public static int integerIdA = 2131951621;
    public static int integerIdB = 2131951622;

}
