/*
 * Adds nothing to AppDependencies; it is the type that PayNowComponent.Factory.create accepts.
 */
package app.paynow4;

public interface ComponentDependencies extends AppDependencies {}
