/*
 * Builds a write-only adapter for ChatBotFlowRequestData. It checks the runtime subtype and hands
 * each value to Moshi's adapter for that exact subclass. Being abstract and holding only a
 * companion, the class serves as a holder for createAdapter.
 */
package app.payment.json

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

abstract class ChatBotFlowRequestAdapter {

    companion object {
        /**
         * Only toJson is supplied to fromFunctions. The cast throws ClassCastException if a value
         * of another type reaches it.
         */
        fun createAdapter(moshi: Moshi) =
            FunctionAdapters.fromFunctions(
                toJson = { writer, data -> writeRequest(moshi, writer, data as ChatBotFlowRequestData) },
            )

        private fun writeRequest(
            moshi: Moshi,
            writer: JsonWriter,
            data: ChatBotFlowRequestData,
        ) {
            // Looking up the adapter by the concrete class makes the output carry that subclass's
            // own properties, rather than only those visible on the parent type.
            when (data) {
                is ChatBotFlowRequestData.CustomTransactionsQuestions -> {
                    val adapter = moshi.adapter(
                        ChatBotFlowRequestData.CustomTransactionsQuestions::class.java,
                    )
                    adapter.toJson(writer, data)
                }
                is ChatBotFlowRequestData.CustomFAQ -> {
                    val adapter = moshi.adapter(
                        ChatBotFlowRequestData.CustomFAQ::class.java,
                    )
                    adapter.toJson(writer, data)
                }
                is ChatBotFlowRequestData.InquiryAboutTheRide -> {
                    val adapter = moshi.adapter(
                        ChatBotFlowRequestData.InquiryAboutTheRide::class.java,
                    )
                    adapter.toJson(writer, data)
                }
            }
        }
    }
}
