/*
 * Moxy view contract for screens told which SaveMode to show content for.
 */
package app.content;

import app.autosave.SaveMode;

import moxy.MvpView;

public interface ContentView extends MvpView {
    void showContent(SaveMode saveMode);
}
