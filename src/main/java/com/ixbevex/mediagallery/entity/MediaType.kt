/*
 * Tells the two kinds of media item apart; MediaInfo derives isVideo from VIDEO.
 */
package com.ixbevex.mediagallery.entity

enum class MediaType {

  IMAGE,
  VIDEO,
}
