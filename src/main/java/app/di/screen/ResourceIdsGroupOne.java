/*
 * Copies three R.id values into public static fields at class initialisation. The fields are not
 * final, so any code can overwrite them.
 */
package app.di.screen;

public abstract class ResourceIdsGroupOne {

    public static int firstResourceId= R.id.action_stripe_card;
    public static int secondResourceId= R.id.action_stripe_verificaton;
    public static int thirdResourceId= R.id.action_stripe_verificaton_status;
}
