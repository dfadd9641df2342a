/*
 * Declares a pair of pause and resume callbacks for implementers.
 */
package app.ui;

public interface LifecycleListener
{
    void onPause() ;

    void onResume() ;
}
