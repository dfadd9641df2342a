/*
 * Declares an empty interface whose implementations FlowableAdapter looks up through
 * ServiceLoader.
 */
package coroutines;

public abstract interface ContextPlugin
{
}
