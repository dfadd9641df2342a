/*
 * Two visibility states, background or foreground, reported through AppStateInfo.
 */
package com.ixbevex.coreentity.entity.appinfo

enum class VisibilityState {
  BACKGROUND,
  FOREGROUND,
}
