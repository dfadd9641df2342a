/*
 * Fragment base for screens with a map view that ties the map's lifecycle and Moxy's presenter
 * delegate to the fragment's own. The subclass supplies the layout and map view id. onViewCreated
 * restores the map from saved state and asks for the map asynchronously. Presenters attach only
 * after onMapReady has run. onDestroy destroys them when the activity is finishing. Otherwise it
 * destroys them only when no state was saved and this fragment or an ancestor is being removed.
 */
package com.ixbevex.coreui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.ui.view.UniversalMapView

import moxy.MvpDelegate
import moxy.MvpDelegateHolder

import org.intellij.lang.annotations.Identifier

abstract class BaseMapFragment : Fragment(), MvpDelegateHolder {

    companion object {
        private const val KEY_MAP_VIEW_OUT_STATE = "mapview_state"
    }

    protected var mapView: UniversalMapView? = null

    /**
     * Reset on each new view and set in onMapReady; onStart and onResume attach presenters only
     * when it is true.
     */
    private var isMapReady = false
    /**
     * Set in onSaveInstanceState and cleared in onStart and onResume, so onDestroy can tell a
     * saved fragment from one that is going away.
     */
    private var isMyStateSaved = false
    private val _mvpDelegate: MvpDelegate<BaseMapFragment> by lazy {
        MvpDelegate(this)
    }
    /**
     * Skips onMapReady when the map arrives after the fragment's view is already gone.
     */
    private val onMapReadyCallback: (UniversalMap) -> Unit = { universalMap ->
        if (view != null) {
            onMapReady(universalMap)
        }
    }

    protected abstract fun getFragmentLayout(): Int

    @Identifier
    protected abstract fun getMapViewId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getFragmentLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view with getMapViewId() in the layout from getFragmentLayout() must be a
        // UniversalMapView.
        mapView = view.findViewById<View>(getMapViewId()) as UniversalMapView
        if (mapView != null) {
            mapView?.disallowIntercept = true
            // Map state comes from the bundle that onSaveInstanceState stored under
            // KEY_MAP_VIEW_OUT_STATE.
            if (savedInstanceState == null) {
                mapView?.onCreate(null)
            } else {
                mapView?.onCreate(savedInstanceState.getBundle(KEY_MAP_VIEW_OUT_STATE))
            }
            isMapReady = false
            mapView?.getMapAsync(onMapReadyCallback)
        }
    }

    override fun onStart() {
        super.onStart()
        isMyStateSaved = false
        if (isMapReady) {
            mvpDelegate.onAttach()
        }
    }

    override fun onResume() {
        super.onResume()
        isMyStateSaved = false
        if (isMapReady) {
            mvpDelegate.onAttach()
        }
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenters lose their view here, and the map is destroyed and its reference cleared so
        // no view outlives this call.
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks run in order. A finishing activity always destroys presenters. Otherwise saved
        // state keeps them, and only then does removal of this fragment or any ancestor decide.
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }
        if (isMyStateSaved) {
            isMyStateSaved = false
            return
        }
        // Walks up the parent chain and stops at the first parent being removed.
        var anyParentIsRemoving = false
        var parent = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
        mapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isMyStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        // Detached after saving; onStart or onResume attach again once the map is ready.
        mvpDelegate.onDetach()
        val mapViewOutState = Bundle()
        mapView?.onSaveInstanceState(mapViewOutState)
        outState.putBundle(KEY_MAP_VIEW_OUT_STATE, mapViewOutState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun getMvpDelegate(): MvpDelegate<out BaseMapFragment> = _mvpDelegate

    /**
     * Subclasses overriding this must call super, or isMapReady stays false and presenters never
     * attach.
     */
    open fun onMapReady(universalMap: UniversalMap) {
        isMapReady = true
        mvpDelegate.onAttach()
    }
}
