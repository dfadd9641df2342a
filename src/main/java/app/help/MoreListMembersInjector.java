/*
 * Static setters that write dependencies straight into fields of a MoreListFragment. injectAccount
 * stores a DateFormatter in the field named router.
 */
package app.help;

import com.ixbevex.core.model.data.locale.LocaleManager;
import app.ui.DateFormatter;

public abstract class MoreListMembersInjector {
    public static void injectSettings(MoreListFragment instance, LocaleManager settings) {
        instance.localeManager = settings;
    }

    public static void injectAccount(MoreListFragment instance, DateFormatter helper) {
        instance.router = helper;
    }
}
