/*
 * Adapts ProfileEditorFactory.AvatarStateFactory to Dagger's Factory so a ValueStream can be
 * requested through get(). Each get() calls createAvatarState() again and throws
 * NullPointerException if the result is null. A single shared instance comes only from a
 * DoubleCheck wrapper, as in ComponentFactory.
 */
package app.graph;

import app.chat.state.ValueStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarStateProvider
    implements Factory<ValueStream> {

  private final ProfileEditorFactory.AvatarStateFactory source;

  public AvatarStateProvider(
      final ProfileEditorFactory.AvatarStateFactory source) {
    this.source = source;
  }

  public static AvatarStateProvider of(
      final ProfileEditorFactory.AvatarStateFactory source) {
    return new AvatarStateProvider(source);
  }

  public static ValueStream resolve(
      final ProfileEditorFactory.AvatarStateFactory source) {
    return Preconditions.checkNotNullFromProvides(source.createAvatarState());
  }

  @Override
  public ValueStream get() {
    return resolve(source);
  }
}
