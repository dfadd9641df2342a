/*
 * Converts between this OrderVideo and the coreentity OrderVideo, copying both URLs directly.
 */
@file:JvmName("OrderVideoKt")

package com.ixbevex.toyou.android.model.client.order

fun OrderVideo.toNew() = com.ixbevex.coreentity.entity.order.OrderVideo(videoUrl, thumbnailUrl)
fun com.ixbevex.coreentity.entity.order.OrderVideo.toOld() = OrderVideo(videoUrl, thumbnailUrl)
