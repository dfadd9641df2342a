/*
 * Holds five public int tables that callers read and write directly. The constructor allocates
 * each table with sixteen zeroed entries.
 */
package crypto;

public class IntTables
{
    public int[] primaryTable;

    public int[] secondaryTable;

    public int[] tertiaryTable;

    public int[] quaternaryTable;

    public int[] quinaryTable;

    public IntTables()
    {
        primaryTable = new int[16];
        secondaryTable = new int[16];
        tertiaryTable = new int[16];
        quaternaryTable = new int[16];
        quinaryTable = new int[16];
    }
}
