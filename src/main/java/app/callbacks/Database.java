/*
 * Abstracts a SQL database. Statements run through execute, and queries through executeQuery,
 * which returns a Cursor2. Each call takes an optional identifier, a parameter count and a
 * callback that binds values through a ParamBinder. DatabaseCallback carries a schema version, and
 * create and upgrade hooks that receive the database. DatabaseDefaults bridges Kotlin default
 * arguments onto the two statement methods.
 */
package app.callbacks;

import app.sql.SqlDialects;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Database extends Closeable {

    /**
     * Supplies the target schema version, and the hooks that build the schema or migrate it
     * between oldVersion and newVersion.
     */
    public interface DatabaseCallback {
        int getVersion();

        void onCreate(Database database);

        void onUpgrade(Database database, int oldVersion, int newVersion);
    }

    void execute(Integer identifier, String sql, int parameters, Function1<? super ParamBinder, Unit> binders);

    Cursor2 executeQuery(Integer identifier, String sql, int parameters, Function1<? super ParamBinder, Unit> binders);

    SqlDialects.Dialect getDialect();

    SqlDialects.Dialect getMigrationDialect();

    public static abstract class DatabaseDefaults {
        // Bit 8 of the mask marks the binders argument as omitted.
        public static void execute$default(Database database, Integer num, String str, int i, Function1 function1, int i2, Object obj) {
            // A non-null trailing argument marks a super call, which this bridge refuses before
            // doing anything else.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            // A mask of 8 or 9 replaces any supplied callback with null, while a mask of 0
            // forwards it unchanged.
            if ((i2 & 8) != 0) {
                function1 = null;
            }
            database.execute(num, str, i, function1);
        }

        /**
         * Mirrors execute$default for queries and returns the Cursor2 unchanged.
         */
        public static Cursor2 executeQuery$default(Database database, Integer num, String str, int i, Function1 function1, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeQuery");
            }
            if ((i2 & 8) != 0) {
                function1 = null;
            }
            return database.executeQuery(num, str, i, function1);
        }
    }
}
