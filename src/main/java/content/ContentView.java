/*
 * Moxy view contract for showing content with its initial and finishing save modes.
 */
package content;

import moxy.MvpView;

import app.autosave.SaveMode;

public interface ContentView extends MvpView {

   void showContent(SaveMode initialSaveMode, SaveMode finishSaveMode);
}
