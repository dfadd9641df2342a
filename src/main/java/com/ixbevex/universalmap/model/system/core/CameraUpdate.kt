/*
 * Opaque marker type for a camera change that implementations wrap.
 */
package com.ixbevex.universalmap.model.system.core

interface CameraUpdate
