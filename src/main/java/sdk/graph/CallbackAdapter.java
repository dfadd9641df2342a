/*
 * Bridges a z_2.a_2 callback to g_2.c. The listener, config, flag, three sets and owner are
 * captured at construction. When a(result) fires, all of them go to g_2.c together with the
 * result, with null in the third argument slot.
 */
package sdk.graph;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackAdapter implements z_2.a_2 {
    public final g_2.d_2 listener;
    public final a_2 config;
    public final AtomicBoolean flag;
    public final Set firstSet;
    public final Set secondSet;
    public final Set thirdSet;
    public final g_2 owner;

    public CallbackAdapter(g_2.d_2 listener, a_2 config, a_2.a_3 params, AtomicBoolean flag, Set firstSet, Set secondSet, Set thirdSet, g_2 owner) {
        this.listener = listener;
        this.config = config;
        this.flag = flag;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.thirdSet = thirdSet;
        this.owner = owner;
    }

    @Override
    public final void a(z_2 result) {
        g_2.c(this.listener, this.config, null, this.flag, this.firstSet, this.secondSet, this.thirdSet, this.owner, result);
    }
}
