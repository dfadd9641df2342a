/*
 * Builds a write-only Moshi adapter for ChatBotFlowRequestData. It checks the runtime subtype of
 * each value and hands the value to the adapter Moshi provides for that concrete class. Reading is
 * left to the jsonAdapter default, which throws.
 */
@file:JvmName("ChatBotFlowRequestDataAdapterKt")

package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData.CustomFAQ
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData.CustomTransactionsQuestions
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData.InquiryAboutTheRide
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The jsonAdapter wrapper rejects null before this lambda runs, so value is never null in the
 * when.
 */
fun chatBotFlowRequestDataAdapter(moshi: Moshi): JsonAdapter<ChatBotFlowRequestData> =
    jsonAdapter<ChatBotFlowRequestData> { writer, value ->
        when (value) {
            is CustomTransactionsQuestions ->
                moshi.adapter(CustomTransactionsQuestions::class.java).toJson(writer, value)

            is CustomFAQ ->
                moshi.adapter(CustomFAQ::class.java).toJson(writer, value)

            is InquiryAboutTheRide ->
                moshi.adapter(InquiryAboutTheRide::class.java).toJson(writer, value)
        }
    }
