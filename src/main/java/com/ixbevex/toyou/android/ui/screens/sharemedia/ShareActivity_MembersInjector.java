/*
 * Sets ShareActivity's keyboardStatusRelay and fileHelper fields, with assignment as the only
 * action. It works in two ways. An instance built from two providers pulls one value from each in
 * injectMembers. The static setters take ready values, as the share component does with what it
 * gets from the AppComponent.
 */
package com.ixbevex.toyou.android.ui.screens.sharemedia;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public ShareActivity_MembersInjector(Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new ShareActivity_MembersInjector(keyboardStatusRelayProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // Each injectMembers call asks both providers again. The relay is set before the file helper,
    // and neither value is checked for null here.
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
  }

  public static void injectKeyboardStatusRelay(ShareActivity instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    // Writes the field directly, so ShareActivity must keep it non-private and reachable from this
    // package.
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectFileHelper(ShareActivity instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
}
