/*
 * Times screen phases with Firebase Performance traces driven by callbacks. onClose starts the
 * load and data loading traces, onDismiss ends data loading and starts data handling, onRetry ends
 * data handling and starts rendering, and onConfirm ends rendering and load with a success result.
 * onCancel stops every trace with a failure result.
 */
package soldenex

import app.callbacks5.Callbacks
import com.google.firebase.perf.metrics.Trace

class SoldeNexTracker(private val screenName: String) : Callbacks {

    /**
     * Each trace stays null until its phase first starts, so the safe calls skip phases not yet
     * begun.
     */
    private var loadTrace: Trace? = null
    private var dataLoadingTrace: Trace? = null
    private var dataHandlingTrace: Trace? = null
    private var renderingTrace: Trace? = null

    override fun onConfirm() {
        renderingTrace?.putResult(true)
        renderingTrace?.stop()
        loadTrace?.putResult(true)
        loadTrace?.stop()
    }

    override fun onCancel() {
        loadTrace?.putResult(false)
        loadTrace?.stop()

        dataLoadingTrace?.putResult(false)
        dataLoadingTrace?.stop()

        dataHandlingTrace?.putResult(false)
        dataHandlingTrace?.stop()

        renderingTrace?.putResult(false)
        renderingTrace?.stop()
    }

    override fun onDismiss() {
        dataLoadingTrace?.putResult(true)
        dataLoadingTrace?.stop()
        // Stops any earlier data handling trace before the field is replaced, so it is not left
        // running unreferenced.
        dataHandlingTrace?.stop()

        // startTrace only creates the trace; the start call on the next line begins timing, named
        // for example ScrT.Home.data_handling_time.
        dataHandlingTrace = startTrace(screenName, "data_handling_time")
        dataHandlingTrace?.start()
    }

    override fun onRetry() {
        dataHandlingTrace?.putResult(true)
        dataHandlingTrace?.stop()
        renderingTrace?.stop()

        renderingTrace = startTrace(screenName, "rendering_time")
        renderingTrace?.start()
    }

    /**
     * A second onClose restarts both the load and data loading timing from this point.
     */
    override fun onClose() {
        loadTrace?.stop()
        loadTrace = startTrace(screenName, "load_time")
        loadTrace?.start()
        dataLoadingTrace?.stop()
        dataLoadingTrace = startTrace(screenName, "data_loading_time")
        dataLoadingTrace?.start()
    }
}
