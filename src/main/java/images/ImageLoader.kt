package images

/**
 * The app's image loader as the Dagger graphs hand it on from component to component.
 */
interface ImageLoader
