package com.ixbevex.chat

/**
 * @see MeltaDexFeature
 */
internal class MeltaDexFeatureArgsExternalSyntheticBackport0
