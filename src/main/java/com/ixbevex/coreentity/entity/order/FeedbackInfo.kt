/*
 * Models feedback context for three kinds of order as a sealed hierarchy, so a when over
 * FeedbackInfo can cover Courier, Delivery and Taxi exhaustively. Every variant carries an
 * orderKind, a deliveryTime Long, a Driver and representativeFeedbackReasons. Each variant has its
 * own Moshi-generated adapter.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.driver.Driver

public sealed class FeedbackInfo {
  /**
   * Every variant reads this value from the JSON key driverFeedbackReasons, so the shared name
   * always holds the driver's reasons.
   */
  public abstract val representativeFeedbackReasons: FeedbackReasons

  public abstract val orderKind: OrderKind

  @JsonClass(generateAdapter = true)
  public data class Courier(
    @Json(name = "orderKind")
    public override val orderKind: OrderKind,
    @Json(name = "deliveryTime")
    public val deliveryTime: Long,
    @Json(name = "driver")
    public val driver: Driver,
    @Json(name = "driverFeedbackReasons")
    public override val representativeFeedbackReasons: FeedbackReasons,
  ) : FeedbackInfo()

  /**
   * Delivery is the only variant with merchant name, merchant image and a separate
   * merchantFeedbackReasons value besides the driver reasons.
   */
  @JsonClass(generateAdapter = true)
  public data class Delivery(
    @Json(name = "orderKind")
    public override val orderKind: OrderKind,
    @Json(name = "deliveryTime")
    public val deliveryTime: Long,
    @Json(name = "merchantName")
    public val merchantName: String,
    @Json(name = "merchantImage")
    public val merchantImage: String,
    @Json(name = "driver")
    public val driver: Driver,
    @Json(name = "merchantFeedbackReasons")
    public val merchantFeedbackReasons: FeedbackReasons,
    @Json(name = "driverFeedbackReasons")
    public override val representativeFeedbackReasons: FeedbackReasons,
  ) : FeedbackInfo()

  /**
   * Taxi is the only variant that names a taxi service and requires a non-null isDriverPreferred
   * flag.
   */
  @JsonClass(generateAdapter = true)
  public data class Taxi(
    @Json(name = "orderKind")
    public override val orderKind: OrderKind,
    @Json(name = "deliveryTime")
    public val deliveryTime: Long,
    @Json(name = "taxiServiceName")
    public val taxiServiceName: String,
    @Json(name = "driver")
    public val driver: Driver,
    @Json(name = "isDriverPreferred")
    public val isDriverPreferred: Boolean,
    @Json(name = "driverFeedbackReasons")
    public override val representativeFeedbackReasons: FeedbackReasons,
  ) : FeedbackInfo()
}
