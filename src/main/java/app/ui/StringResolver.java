/*
 * Declares lookups of string, string array and plural resources by id.
 */
package app.ui;

public interface StringResolver
{
    String[] getStringArray(int resId) ;

    String getString(int resId, Object ... formatArgs) ;

    String getQuantityString(int resId, int quantity, Object ... formatArgs) ;
}
