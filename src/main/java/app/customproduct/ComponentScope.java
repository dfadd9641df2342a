/*
 * Empty abstract class that declares no members and cannot be instantiated itself.
 */
package app.customproduct;

public abstract class ComponentScope {
}
