/*
 * Converts Order values to and from JSON objects with Moshi. Each property is handed to an adapter
 * that is fetched once from the supplied Moshi instance and kept in a field, and properties of the
 * same type often share one adapter. Reading walks the object's keys and matches each against a
 * fixed options table by index, collecting values into locals. It then checks the required values
 * and builds the Order through the primary constructor, or through a reflected constructor that
 * takes bit masks when some defaulted properties were absent. Writing emits the same key names, so
 * toJson output is read back by fromJson under the same keys. The only mutable state is the lazily
 * cached reflected constructor.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.VehicleType
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.driver.Driver
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The Moshi instance is used only during construction, to look up delegate adapters. Moshi's
 * adapter() throws when it has no adapter for a requested type, so a missing adapter fails when
 * this class is created rather than on the first read.
 */
internal class OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson
     * depend on it. There are 41 names, at indices 0 to 40, and each index also equals the
     * matching Order constructor parameter position: "showETA" is 35 and "paymentPreauthorization"
     * is 40. Inserting or reordering a name shifts every later index, so the branches and the mask
     * bit numbers must move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cancellation",
        "cancelledBy", "cancelledReason", "catalogOrderItems", "catalogOrderPrice",
        "catalogServiceItems", "comment", "costs", "creator", "customOrderItems", "deliveryTime",
        "driver", "dropOff", "history", "welleLor", "orderKind", "orderNumber",
        "orderReference", "payment", "preauthPayment", "paymentInfo", "pickUp", "promoCodeInfo",
        "receiptImage", "route", "serviceItems", "status", "supportPhoneNumber", "supportStatus",
        "surprise", "vehicleType", "screenSaver", "etaForNowOnCreation",
        "etaForTimeSlotsAndSuspendedOrdersOnCreation", "showETA", "timer",
        "cancelledDueTimerExpiration", "expectedCustomOrderItemsPrice", "maskedOrderNumber",
        "paymentPreauthorization")

    /**
     * Shared by id and orderNumber, both required strings. The third argument only names the
     * property in Moshi's lookup errors, so it need not match the JSON key. A JSON null returned
     * here is turned into unexpectedNull by fromJson.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val cancellationAdapter: JsonAdapter<Cancellation?> =
        moshi.adapter(Cancellation::class.java, emptySet(), "cancellation")

    /**
     * Reads the "cancelledBy" key into the property cancelReason. Only the options table and the
     * name written in toJson decide which key is used on the wire.
     */
    private val cancelledByAdapter: JsonAdapter<OrderCancelReason?> =
        moshi.adapter(OrderCancelReason::class.java, emptySet(), "cancelReason")

    /**
     * This nullable String adapter is reused for comment, welleLor, orderReference,
     * receiptImage, supportPhoneNumber and maskedOrderNumber. Any change to it affects all of
     * those fields.
     */
    private val cancelledReasonAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "cancelledReason")

    /**
     * Types.newParameterizedType builds List<CatalogProductItem> at runtime, because
     * List::class.java alone would lose the element type and leave Moshi no way to choose an
     * element adapter. The same pattern is used for every list field below.
     */
    private val catalogOrderItemsAdapter: JsonAdapter<List<CatalogProductItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CatalogProductItem::class.java), emptySet(), "catalogItems")

    /**
     * catalogOrderPrice is required: a JSON null fails as soon as it is read, and an absent key
     * fails after the object ends. The optional expectedCustomOrderItemsPrice gets its own
     * BigDecimal adapter field further down.
     */
    private val catalogOrderPriceAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "catalogOrderPrice")

    private val catalogServiceItemsAdapter: JsonAdapter<List<CatalogServiceItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CatalogServiceItem::class.java), emptySet(), "catalogServiceItems")

    /**
     * costs and creator (the next field) are required in the same way as catalogOrderPrice. Both
     * are rejected on JSON null and on an absent key.
     */
    private val costsAdapter: JsonAdapter<OrderCosts> =
        moshi.adapter(OrderCosts::class.java,
            emptySet(), "costs")

    private val creatorAdapter: JsonAdapter<OrderUser> =
        moshi.adapter(OrderUser::class.java,
            emptySet(), "creator")

    private val customOrderItemsAdapter: JsonAdapter<List<CustomItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CustomItem::class.java), emptySet(), "customItems")

    /**
     * javaObjectType asks for java.lang.Long rather than the primitive long, so a JSON null
     * reaches the property as null. The key on the wire is "deliveryTime", while the property is
     * deliveryTimeSeconds.
     */
    private val deliveryTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
            "deliveryTimeSeconds")

    private val driverAdapter: JsonAdapter<Driver?> =
        moshi.adapter(Driver::class.java, emptySet(), "driver")

    /**
     * Shared by dropOff and pickUp, both optional OrderPlace values read under different keys.
     */
    private val dropOffAdapter: JsonAdapter<OrderPlace?> =
        moshi.adapter(OrderPlace::class.java, emptySet(), "dropOff")

    private val historyAdapter: JsonAdapter<List<OrderHistoryItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderHistoryItem::class.java), emptySet(), "history")

    /**
     * The JSON key is "orderKind" while the property is kind, so the error helpers in fromJson
     * pass both names.
     */
    private val orderKindAdapter: JsonAdapter<OrderKind> =
        moshi.adapter(OrderKind::class.java, emptySet(), "kind")

    private val paymentAdapter: JsonAdapter<OrderPayment> =
        moshi.adapter(OrderPayment::class.java, emptySet(), "payment")

    private val preauthPaymentAdapter: JsonAdapter<PreauthPayment?> =
        moshi.adapter(PreauthPayment::class.java, emptySet(), "preauthPayment")

    /**
     * Serves the last key, "paymentPreauthorization" at index 40, which fills a separate property
     * from preauthPayment.
     */
    private val paymentPreauthorizationAdapter: JsonAdapter<PaymentPreauthorization?> =
        moshi.adapter(PaymentPreauthorization::class.java, emptySet(), "paymentPreauthorization")

    private val paymentInfoAdapter: JsonAdapter<PaymentInfo> =
        moshi.adapter(PaymentInfo::class.java, emptySet(), "paymentInfo")

    private val promoCodeInfoAdapter: JsonAdapter<AppliedPromoCodeInfo?> =
        moshi.adapter(AppliedPromoCodeInfo::class.java, emptySet(), "promoCodeInfo")

    private val routeAdapter: JsonAdapter<DirectionsRoute?> =
        moshi.adapter(DirectionsRoute::class.java, emptySet(), "route")

    private val serviceItemsAdapter: JsonAdapter<List<ServiceItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ServiceItem::class.java), emptySet(), "serviceItems")

    private val statusAdapter: JsonAdapter<OrderStatus> =
        moshi.adapter(OrderStatus::class.java, emptySet(), "status")

    private val supportStatusAdapter: JsonAdapter<SupportStatus> =
        moshi.adapter(SupportStatus::class.java, emptySet(), "supportStatus")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class. This one adapter reads and
     * writes both surprise and showEta.
     */
    private val surpriseAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "surprise")

    private val vehicleTypeAdapter: JsonAdapter<VehicleType?> =
        moshi.adapter(VehicleType::class.java, emptySet(), "vehicleType")

    /**
     * Reads and writes the "screenSaver" key into the property videoParams.
     */
    private val screenSaverAdapter: JsonAdapter<OrderVideoParams?> =
        moshi.adapter(OrderVideoParams::class.java, emptySet(), "videoParams")

    private val etaForNowOnCreationAdapter: JsonAdapter<Eta?> =
        moshi.adapter(Eta::class.java, emptySet(), "etaForNowOnCreation")

    private val etaForTimeSlotsAndSuspendedOrdersOnCreationAdapter: JsonAdapter<DeliveryEta?> =
        moshi.adapter(DeliveryEta::class.java, emptySet(),
            "etaForTimeSlotsAndSuspendedOrdersOnCreation")

    private val timerAdapter: JsonAdapter<OrderTimer?> =
        moshi.adapter(OrderTimer::class.java, emptySet(), "timer")

    /**
     * Uses the boxed Boolean, unlike surpriseAdapter, so cancelledDueTimerExpiration can hold
     * null.
     */
    private val cancelledDueTimerExpirationAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelledDueTimerExpiration")

    private val expectedCustomOrderItemsPriceAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "expectedCustomOrderItemsPrice")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    /**
     * 27 is the exact length of "GeneratedJsonAdapter(Order)" (20 + 1 + 5 + 1), so the builder
     * never has to grow.
     */
    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter").append('(').append("Order").append(')')
        }


    /**
     * The reader must be positioned at a JSON object, but its keys may come in any order. Null
     * handling has two stages. A key present with JSON null fails at once through unexpectedNull.
     * A required key that never appears fails only after endObject, through missingProperty. If a
     * key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): Order {
        // Starts as false because it is passed to the defaults constructor even when "showETA" is
        // absent. In that case bit 3 of mask0 stays set, and the constructor replaces this
        // placeholder with the property's default.
        var showEta = false
        reader.beginObject()
        var id: String? = null
        var cancellation: Cancellation? = null
        var cancelledBy: OrderCancelReason? = null
        var cancelledReason: String? = null
        var catalogOrderItems: List<CatalogProductItem>? = null
        var catalogOrderPrice: BigDecimal? = null
        var catalogServiceItems: List<CatalogServiceItem>? = null
        var comment: String? = null
        var costs: OrderCosts? = null
        var creator: OrderUser? = null
        var customOrderItems: List<CustomItem>? = null
        var deliveryTimeSeconds: Long? = null
        var driver: Driver? = null
        var dropOff: OrderPlace? = null
        var history: List<OrderHistoryItem>? = null
        var welleLor: String? = null
        var orderKind: OrderKind? = null
        var orderNumber: String? = null
        var orderReference: String? = null
        var payment: OrderPayment? = null
        var preauthPayment: PreauthPayment? = null
        var paymentInfo: PaymentInfo? = null
        var pickUp: OrderPlace? = null
        var promoCodeInfo: AppliedPromoCodeInfo? = null
        var receiptImage: String? = null
        var route: DirectionsRoute? = null
        var serviceItems: List<ServiceItem>? = null
        var status: OrderStatus? = null
        var supportPhoneNumber: String? = null
        var supportStatus: SupportStatus? = null
        var surprise: Boolean? = null
        var vehicleType: VehicleType? = null
        var videoParams: OrderVideoParams? = null
        var etaForNowOnCreation: Eta? = null
        var etaForTimeSlotsAndSuspendedOrdersOnCreation: DeliveryEta? = null
        var timer: OrderTimer? = null
        var cancelledDueTimerExpiration: Boolean? = null
        var expectedCustomOrderItemsPrice: BigDecimal? = null
        var maskedOrderNumber: String? = null
        var paymentPreauthorization: PaymentPreauthorization? = null
        // Each set bit leaves the matching constructor parameter (counted from 32) at its default value
        var mask0 = -1
        // Loops until the object has no more names, so an empty object {} skips straight to
        // endObject and then fails on the first missing required property, id.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched key, both skip calls are needed so the reader moves past
                    // the whole name/value pair before the next selectName. Extra keys in the
                    // input are therefore ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull and missingProperty take the property name first and the JSON key
                // second, for example ("kind", "orderKind") and ("showEta", "showETA").
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cancellation = cancellationAdapter.fromJson(reader)
                2 -> cancelledBy = cancelledByAdapter.fromJson(reader)
                3 -> cancelledReason = cancelledReasonAdapter.fromJson(reader)
                4 -> catalogOrderItems = catalogOrderItemsAdapter.fromJson(reader)
                5 -> catalogOrderPrice = catalogOrderPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogOrderPrice", "catalogOrderPrice", reader)
                6 -> catalogServiceItems = catalogServiceItemsAdapter.fromJson(reader)
                // comment, welleLor and other nullable strings use cancelledReasonAdapter.
                // Only the key index tells them apart.
                7 -> comment = cancelledReasonAdapter.fromJson(reader)
                8 -> costs = costsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costs", "costs", reader)
                9 -> creator = creatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creator", "creator", reader)
                10 -> customOrderItems = customOrderItemsAdapter.fromJson(reader)
                11 -> deliveryTimeSeconds = deliveryTimeAdapter.fromJson(reader)
                12 -> driver = driverAdapter.fromJson(reader)
                13 -> dropOff = dropOffAdapter.fromJson(reader)
                14 -> history = historyAdapter.fromJson(reader)
                15 -> welleLor = cancelledReasonAdapter.fromJson(reader)
                16 -> orderKind = orderKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "orderKind", reader)
                // orderNumber reuses idAdapter and, like id, rejects a JSON null here.
                17 -> orderNumber = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber", "orderNumber", reader)
                18 -> orderReference = cancelledReasonAdapter.fromJson(reader)
                19 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                20 -> preauthPayment = preauthPaymentAdapter.fromJson(reader)
                21 -> paymentInfo = paymentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentInfo", "paymentInfo", reader)
                // pickUp reuses dropOffAdapter, since both properties are OrderPlace.
                22 -> pickUp = dropOffAdapter.fromJson(reader)
                23 -> promoCodeInfo = promoCodeInfoAdapter.fromJson(reader)
                24 -> receiptImage = cancelledReasonAdapter.fromJson(reader)
                25 -> route = routeAdapter.fromJson(reader)
                26 -> serviceItems = serviceItemsAdapter.fromJson(reader)
                27 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                28 -> supportPhoneNumber = cancelledReasonAdapter.fromJson(reader)
                29 -> supportStatus = supportStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportStatus", "supportStatus", reader)
                30 -> surprise = surpriseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surprise", "surprise", reader)
                31 -> vehicleType = vehicleTypeAdapter.fromJson(reader)
                32 -> videoParams = screenSaverAdapter.fromJson(reader)
                33 -> etaForNowOnCreation = etaForNowOnCreationAdapter.fromJson(reader)
                34 -> etaForTimeSlotsAndSuspendedOrdersOnCreation =
                    etaForTimeSlotsAndSuspendedOrdersOnCreationAdapter.fromJson(reader)
                35 -> {
                    // Reuses surpriseAdapter. Unlike surprise, an absent "showETA" key is not an
                    // error, because the bit below records whether a value was read.
                    showEta = surpriseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showEta", "showETA", reader)
                    // Clearing bit 3 (35 − 32) marks parameter 35, showEta, as read. Starting from
                    // -1, mask0 becomes -1 and -9 = -9, binary ...11110111.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                36 -> timer = timerAdapter.fromJson(reader)
                37 -> cancelledDueTimerExpiration = cancelledDueTimerExpirationAdapter.fromJson(reader)
                38 -> expectedCustomOrderItemsPrice = expectedCustomOrderItemsPriceAdapter.fromJson(reader)
                39 -> {
                    maskedOrderNumber = cancelledReasonAdapter.fromJson(reader)
                    // Bit 7 matches parameter 39, maskedOrderNumber. It is cleared even when the
                    // value read is JSON null, so an explicit null replaces the default rather
                    // than falling back to it.
                    mask0 = mask0 and (1 shl 7).inv()
                }
                40 -> {
                    paymentPreauthorization = paymentPreauthorizationAdapter.fromJson(reader)
                    // Bit 8 matches parameter 40, paymentPreauthorization, the last constructor
                    // parameter.
                    mask0 = mask0 and (1 shl 8).inv()
                }
            }
        }
        // Consumes the closing brace. The checks for required properties below run only after the
        // whole object has been read.
        reader.endObject()
        // True only when showETA, maskedOrderNumber and paymentPreauthorization were all present:
        // mask0 then equals -1 − 8 − 128 − 256 = -393. If, say, paymentPreauthorization is
        // missing, mask0 is -1 − 8 − 128 = -137 and the reflective path below is taken.
        if (mask0 == (1 shl 3).inv() and (1 shl 7).inv() and (1 shl 8).inv()) {
            // Every defaulted parameter was read, so the primary constructor is called directly
            return Order(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                cancellation = cancellation,
                cancelReason = cancelledBy,
                cancelledReason = cancelledReason,
                catalogItems = catalogOrderItems,
                catalogOrderPrice = catalogOrderPrice ?: throw Util.missingProperty("catalogOrderPrice", "catalogOrderPrice", reader),
                catalogServiceItems = catalogServiceItems,
                comment = comment,
                costs = costs ?: throw Util.missingProperty("costs", "costs", reader),
                creator = creator ?: throw Util.missingProperty("creator", "creator", reader),
                customItems = customOrderItems,
                deliveryTimeSeconds = deliveryTimeSeconds,
                driver = driver,
                dropOff = dropOff,
                history = history,
                welleLor = welleLor,
                kind = orderKind ?: throw Util.missingProperty("kind", "orderKind", reader),
                orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
                orderReference = orderReference,
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                preauthPayment = preauthPayment,
                paymentInfo = paymentInfo ?: throw Util.missingProperty("paymentInfo", "paymentInfo", reader),
                pickUp = pickUp,
                promoCodeInfo = promoCodeInfo,
                receiptImage = receiptImage,
                route = route,
                serviceItems = serviceItems,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                supportPhoneNumber = supportPhoneNumber,
                supportStatus = supportStatus ?: throw Util.missingProperty("supportStatus", "supportStatus", reader),
                surprise = surprise ?: throw Util.missingProperty("surprise", "surprise", reader),
                vehicleType = vehicleType,
                videoParams = videoParams,
                etaForNowOnCreation = etaForNowOnCreation,
                etaForTimeSlotsAndSuspendedOrdersOnCreation = etaForTimeSlotsAndSuspendedOrdersOnCreation,
                showEta = showEta,
                timer = timer,
                cancelledDueTimerExpiration = cancelledDueTimerExpiration,
                expectedCustomOrderItemsPrice = expectedCustomOrderItemsPrice,
                maskedOrderNumber = maskedOrderNumber,
                paymentPreauthorization = paymentPreauthorization
            )
        }
        // Otherwise the synthetic defaults constructor fills in the parameters left unread
        val localConstructor: Constructor<Order> = this.constructorRef
            ?: Order::class.java.getDeclaredConstructor(
                String::class.java,
                Cancellation::class.java,
                OrderCancelReason::class.java,
                String::class.java,
                List::class.java,
                BigDecimal::class.java,
                List::class.java,
                String::class.java,
                OrderCosts::class.java,
                OrderUser::class.java,
                List::class.java,
                Long::class.javaObjectType,
                Driver::class.java,
                OrderPlace::class.java,
                List::class.java,
                String::class.java,
                OrderKind::class.java,
                String::class.java,
                String::class.java,
                OrderPayment::class.java,
                PreauthPayment::class.java,
                PaymentInfo::class.java,
                OrderPlace::class.java,
                AppliedPromoCodeInfo::class.java,
                String::class.java,
                DirectionsRoute::class.java,
                List::class.java,
                OrderStatus::class.java,
                String::class.java,
                SupportStatus::class.java,
                Boolean::class.javaPrimitiveType,
                VehicleType::class.java,
                OrderVideoParams::class.java,
                Eta::class.java,
                DeliveryEta::class.java,
                Boolean::class.javaPrimitiveType,
                OrderTimer::class.java,
                Boolean::class.javaObjectType,
                BigDecimal::class.java,
                String::class.java,
                PaymentPreauthorization::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the 41 constructor parameters in declaration order, then two masks and
        // a null marker. The types listed for getDeclaredConstructor must match Order's parameters
        // exactly, including primitive boolean at positions 30 and 35. A mismatch surfaces as
        // NoSuchMethodException on the first read that needs defaults. Required values still throw
        // missingProperty before the call. An exception thrown inside the Order constructor
        // arrives wrapped in InvocationTargetException, as with any reflective call.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            cancellation,
            cancelledBy,
            cancelledReason,
            catalogOrderItems,
            catalogOrderPrice ?: throw Util.missingProperty("catalogOrderPrice", "catalogOrderPrice", reader),
            catalogServiceItems,
            comment,
            costs ?: throw Util.missingProperty("costs", "costs", reader),
            creator ?: throw Util.missingProperty("creator", "creator", reader),
            customOrderItems,
            deliveryTimeSeconds,
            driver,
            dropOff,
            history,
            welleLor,
            orderKind ?: throw Util.missingProperty("kind", "orderKind", reader),
            orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
            orderReference,
            payment ?: throw Util.missingProperty("payment", "payment", reader),
            preauthPayment,
            paymentInfo ?: throw Util.missingProperty("paymentInfo", "paymentInfo", reader),
            pickUp,
            promoCodeInfo,
            receiptImage,
            route,
            serviceItems,
            status ?: throw Util.missingProperty("status", "status", reader),
            supportPhoneNumber,
            supportStatus ?: throw Util.missingProperty("supportStatus", "supportStatus", reader),
            surprise ?: throw Util.missingProperty("surprise", "surprise", reader),
            vehicleType,
            videoParams,
            etaForNowOnCreation,
            etaForTimeSlotsAndSuspendedOrdersOnCreation,
            showEta,
            timer,
            cancelledDueTimerExpiration,
            expectedCustomOrderItemsPrice,
            maskedOrderNumber,
            paymentPreauthorization,
            -1,
            mask0,
            null
        )
    }

    /**
     * Writes every property under the same key fromJson matches, in the options order, though
     * fromJson does not depend on that order. Whether a null value keeps its name is decided by
     * the writer's serializeNulls setting, not here.
     */
    override fun toJson(writer: JsonWriter, value: Order?) {
        // Handles only a non-null Order. Nullable use needs the nullSafe() wrapper that the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("cancellation")
        cancellationAdapter.toJson(writer, value.cancellation)
        writer.name("cancelledBy")
        // The property cancelReason is written under "cancelledBy", the key fromJson matches at
        // index 2.
        cancelledByAdapter.toJson(writer, value.cancelReason)
        writer.name("cancelledReason")
        cancelledReasonAdapter.toJson(writer, value.cancelledReason)
        writer.name("catalogOrderItems")
        catalogOrderItemsAdapter.toJson(writer, value.catalogItems)
        writer.name("catalogOrderPrice")
        catalogOrderPriceAdapter.toJson(writer, value.catalogOrderPrice)
        writer.name("catalogServiceItems")
        catalogServiceItemsAdapter.toJson(writer, value.catalogServiceItems)
        writer.name("comment")
        cancelledReasonAdapter.toJson(writer, value.comment)
        writer.name("costs")
        costsAdapter.toJson(writer, value.costs)
        writer.name("creator")
        creatorAdapter.toJson(writer, value.creator)
        writer.name("customOrderItems")
        customOrderItemsAdapter.toJson(writer, value.customItems)
        // deliveryTimeSeconds is written under "deliveryTime". The number is passed through
        // unchanged, with no unit conversion in this adapter.
        writer.name("deliveryTime")
        deliveryTimeAdapter.toJson(writer, value.deliveryTimeSeconds)
        writer.name("driver")
        driverAdapter.toJson(writer, value.driver)
        writer.name("dropOff")
        dropOffAdapter.toJson(writer, value.dropOff)
        writer.name("history")
        historyAdapter.toJson(writer, value.history)
        writer.name("welleLor")
        cancelledReasonAdapter.toJson(writer, value.welleLor)
        writer.name("orderKind")
        orderKindAdapter.toJson(writer, value.kind)
        writer.name("orderNumber")
        idAdapter.toJson(writer, value.orderNumber)
        writer.name("orderReference")
        cancelledReasonAdapter.toJson(writer, value.orderReference)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("preauthPayment")
        preauthPaymentAdapter.toJson(writer, value.preauthPayment)
        writer.name("paymentInfo")
        paymentInfoAdapter.toJson(writer, value.paymentInfo)
        writer.name("pickUp")
        dropOffAdapter.toJson(writer, value.pickUp)
        writer.name("promoCodeInfo")
        promoCodeInfoAdapter.toJson(writer, value.promoCodeInfo)
        writer.name("receiptImage")
        cancelledReasonAdapter.toJson(writer, value.receiptImage)
        writer.name("route")
        routeAdapter.toJson(writer, value.route)
        writer.name("serviceItems")
        serviceItemsAdapter.toJson(writer, value.serviceItems)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("supportPhoneNumber")
        cancelledReasonAdapter.toJson(writer, value.supportPhoneNumber)
        writer.name("supportStatus")
        supportStatusAdapter.toJson(writer, value.supportStatus)
        writer.name("surprise")
        surpriseAdapter.toJson(writer, value.surprise)
        writer.name("vehicleType")
        vehicleTypeAdapter.toJson(writer, value.vehicleType)
        writer.name("screenSaver")
        // videoParams is written under "screenSaver", the key matched at index 32.
        screenSaverAdapter.toJson(writer, value.videoParams)
        writer.name("etaForNowOnCreation")
        etaForNowOnCreationAdapter.toJson(writer, value.etaForNowOnCreation)
        writer.name("etaForTimeSlotsAndSuspendedOrdersOnCreation")
        etaForTimeSlotsAndSuspendedOrdersOnCreationAdapter.toJson(
            writer,
            value.etaForTimeSlotsAndSuspendedOrdersOnCreation
        )
        writer.name("showETA")
        // showEta is written with the same primitive boolean adapter as surprise, under "showETA".
        surpriseAdapter.toJson(writer, value.showEta)
        writer.name("timer")
        timerAdapter.toJson(writer, value.timer)
        writer.name("cancelledDueTimerExpiration")
        cancelledDueTimerExpirationAdapter.toJson(writer, value.cancelledDueTimerExpiration)
        writer.name("expectedCustomOrderItemsPrice")
        expectedCustomOrderItemsPriceAdapter.toJson(
            writer,
            value.expectedCustomOrderItemsPrice
        )
        writer.name("maskedOrderNumber")
        // maskedOrderNumber is written even when it holds its default, so reading the output back
        // finds the key and clears bit 7 instead of using the default again.
        cancelledReasonAdapter.toJson(writer, value.maskedOrderNumber)
        writer.name("paymentPreauthorization")
        paymentPreauthorizationAdapter.toJson(writer, value.paymentPreauthorization)
        writer.endObject()
    }
}
