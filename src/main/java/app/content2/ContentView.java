/*
 * Declares the single view callback that receives a SaveMode to display.
 */
package app.content2;

import app.autosave.SaveMode;

import moxy.MvpView;

public interface ContentView extends MvpView {
    public void showContent(SaveMode content);
}
