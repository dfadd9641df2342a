package app.di

/**
 * Tag that a catalog adapter sets on its JsonReader before the nested action adapters read: the
 * block's or item's "context" object when it has one ([Data], the parsed JSON value), else
 * [NoContextTag]. Actions such as orderAgain or replaceBlocks take their payload from it.
 */
sealed class ContextTag {

    object NoContextTag : ContextTag()

    data class Data(val data: Any) : ContextTag()
}
