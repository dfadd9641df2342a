/*
 * Table of integer view IDs kept as public static fields, each named after the value it holds. The
 * fields are not final, so they are not compile-time constants. Any code may reassign them, and
 * they cannot be used as switch case labels.
 */
package app.courier.di;

public abstract class IdRes {
    /**
     * The values ascend with gaps, running from 2131428983 to 2131429051.
     */
    public static int viewId2131428983 = 2131428983;
    public static int viewId2131428984 = 2131428984;
    public static int viewId2131428986 = 2131428986;
    public static int viewId2131428987 = 2131428987;
    public static int viewId2131428988 = 2131428988;
    public static int viewId2131429020 = 2131429020;
    public static int viewId2131429022 = 2131429022;
    public static int viewId2131429024 = 2131429024;
    public static int viewId2131429025 = 2131429025;
    public static int viewId2131429026 = 2131429026;
    public static int viewId2131429027 = 2131429027;
    public static int viewId2131429028 = 2131429028;
    public static int viewId2131429030 = 2131429030;
    public static int viewId2131429036 = 2131429036;
    public static int viewId2131429037 = 2131429037;
    public static int viewId2131429038 = 2131429038;
    public static int viewId2131429040 = 2131429040;
    public static int viewId2131429041 = 2131429041;
    public static int viewId2131429046 = 2131429046;
    public static int viewId2131429047 = 2131429047;
    public static int viewId2131429049 = 2131429049;
    public static int viewId2131429050 = 2131429050;
    public static int viewId2131429051 = 2131429051;

}
