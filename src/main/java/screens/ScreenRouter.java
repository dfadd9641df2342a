/*
 * Looks up screens by ID, builds flows from screen lists, and supplies initial and final screens.
 */
package screens;

import app.work3.Operation;
import async.Source;

import java.util.List;

public interface ScreenRouter {

  Operation getScreen(int screenId);

  Operation createFlow(List screens);

  Source getInitialScreen();

  Source getFinalScreen();
}
