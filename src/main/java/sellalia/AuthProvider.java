/*
 * Dagger-style provider that yields a ValueStream by asking its StateFactory for the default state
 * on every get call.
 */
package sellalia;

import auth.state.StateFactory;
import dagger.internal.Preconditions;
import app.provide.Provider;
import app.chat.state.ValueStream;

public final class AuthProvider implements Provider {
   private final StateFactory factory;

   public AuthProvider(StateFactory factory) {
      this.factory = factory;
   }

   public static AuthProvider create(StateFactory factory) {
      return new AuthProvider(factory);
   }

   public static ValueStream provideAuth(StateFactory factory) {
      // checkNotNullFromProvides throws NullPointerException if the factory returns null, so a
      // null never reaches the graph.
      return (ValueStream)Preconditions.checkNotNullFromProvides(factory.createDefaultState());
   }

   @Override
   public ValueStream get() {
      return provideAuth(this.factory);
   }
}
