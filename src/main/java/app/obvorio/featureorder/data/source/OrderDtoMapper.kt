/*
 * Translates between the order feature's network DTOs and its domain models, in both directions.
 * Incoming responses are walked from the outer containers (task collections, active delivery
 * orders, history pages, admin group lists) down through orders, products, boxes and coordinates,
 * mostly by handing each nested object to the matching helper in this class. Outgoing forms become
 * request objects, with dates written through DateUtils and enums sent by name or string form.
 * Server text codes become enums through one shared try/uppercase/enumValueOf shape that falls
 * back to the enum's UNKNOWN constant, so an unrecognized code yields UNKNOWN instead of an
 * exception. The class holds no state, so its methods need no call order.
 */
package app.obvorio.featureorder.data.source

import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.model.request.CoordinatesFetchRequest
import app.obvorio.featureorder.data.model.request.CoordinatesRequest
import app.obvorio.featureorder.data.model.request.DeliveryOrdersRequest
import app.obvorio.featureorder.data.model.request.LocationDetailsRequest
import app.obvorio.featureorder.data.model.request.OrderCancellationFormRequest
import app.obvorio.featureorder.data.model.request.OrderDeliveryTypeRequest
import app.obvorio.featureorder.data.model.request.OrderHistoryCollectionsRequest
import app.obvorio.featureorder.data.model.request.OrderLocationDetailsRequest
import app.obvorio.featureorder.data.model.request.OrderShippingDetailsRequest
import app.obvorio.featureorder.data.model.response.ActiveOrdersResponse
import app.obvorio.featureorder.data.model.response.CancellationDictionaryResponse
import app.obvorio.featureorder.data.model.response.DeliveryOrderGroupsResponse
import app.obvorio.featureorder.data.model.response.OrderBagsResponse
import app.obvorio.featureorder.data.model.response.OrderBoxInfoResponse
import app.obvorio.featureorder.data.model.response.OrderCollectionsResponse
import app.obvorio.featureorder.data.model.response.OrderCoordinatesResponse
import app.obvorio.featureorder.data.model.response.OrderDeliveryDestinationResponse
import app.obvorio.featureorder.data.model.response.OrderDetailsCompactResponse
import app.obvorio.featureorder.data.model.response.OrderDetailsResponse
import app.obvorio.featureorder.data.model.response.OrderGroupAdminListResponse
import app.obvorio.featureorder.data.model.response.OrderGroupAdminResponse
import app.obvorio.featureorder.data.model.response.OrderGroupDetailResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryBagsResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryBoxItemResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryCollectionsResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryDetailsResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryOversizedItemResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryPackageItemResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryProductItemResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryPromoItemResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryTaskResponse
import app.obvorio.featureorder.data.model.response.OrderPackageItemResponse
import app.obvorio.featureorder.data.model.response.OrderPaymentResponse
import app.obvorio.featureorder.data.model.response.OrderProcessingEventResponse
import app.obvorio.featureorder.data.model.response.OrderProductItemResponse
import app.obvorio.featureorder.data.model.response.OrderProductOversizedResponse
import app.obvorio.featureorder.data.model.response.OrderProductResponse
import app.obvorio.featureorder.data.model.response.OrderPromoItemResponse
import app.obvorio.featureorder.data.model.response.OrderResponsibleResponse
import app.obvorio.featureorder.data.model.response.OrderTaskCompactResponse
import app.obvorio.featureorder.data.model.response.OrderTaskResponse
import app.obvorio.featureorder.data.model.response.OrderWarehouseResponse
import app.obvorio.featureorder.data.model.response.ProductMeasurementsResponse
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdminList
import app.obvorio.featureorder.domain.model.delivery.DeliveryOrdersForm
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom
import app.obvorio.featureorder.domain.model.history.OrderHistoryBagsInfo
import app.obvorio.featureorder.domain.model.history.OrderHistoryBoxItem
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistoryFilter
import app.obvorio.featureorder.domain.model.history.OrderHistoryOversizedItem
import app.obvorio.featureorder.domain.model.history.OrderHistoryPackageItem
import app.obvorio.featureorder.domain.model.history.OrderHistoryProductItem
import app.obvorio.featureorder.domain.model.history.OrderHistoryPromoItem
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.order.AgeCategory
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderBagsInfo
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderCoordinates
import app.obvorio.featureorder.domain.model.order.OrderCustomer
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.order.OrderPackageItem
import app.obvorio.featureorder.domain.model.order.OrderPayment
import app.obvorio.featureorder.domain.model.order.OrderProcessingEvent
import app.obvorio.featureorder.domain.model.order.OrderProcessingEventType
import app.obvorio.featureorder.domain.model.order.OrderProduct
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.order.OrderProgress
import app.obvorio.featureorder.domain.model.order.OrderPromoItem
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.order.OrderVerification
import app.obvorio.featureorder.domain.model.order.PaymentMethod
import app.obvorio.featureorder.domain.model.order.ProductMeasurements
import app.obvorio.featureorder.domain.model.order.ProductMeasurementsUnit
import app.obvorio.featureorder.domain.model.order.ProductMeasurementsWeight
import app.obvorio.featureorder.domain.model.order.ProductNomenclatureCategory
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.task.AvailableCancellationReason
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.DeliveryActiveOrder
import app.obvorio.featureorder.domain.model.task.DeliveryOrderGroups
import app.obvorio.featureorder.domain.model.task.OrderGroupDetails
import app.obvorio.featureorder.domain.model.task.OrderGroupStatus
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.OrderHistoryTaskCollections
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCollections
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderWarehouse
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm

import java.util.Calendar

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

/**
 * Declares no fields, so calls share nothing with each other and one instance can serve every
 * mapping.
 */
open class OrderDtoMapper {

    // Enum parsing

    fun createOrderTaskType(value: String?) = try {
        // This is the only enum parser here that accepts null. A null type becomes an empty name,
        // which enumValueOf cannot match, so the catch below returns UNKNOWN.
        val enumName = value?.uppercase() ?: ""
        // enumValueOf needs the exact constant name, which is why the value is uppercased first.
        // For example, "picking" becomes "PICKING" and yields OrderTaskType.PICKING, while "pick"
        // throws IllegalArgumentException.
        enumValueOf<OrderTaskType>(enumName)
    } catch (e: Exception) {
        // Catching Exception covers the IllegalArgumentException from an unmatched name. The
        // exception goes to Log.ec and the type degrades to UNKNOWN, which createOrderDetails then
        // counts through its else branch.
        Log.ec(e)
        OrderTaskType.UNKNOWN
    }

    /**
     * Same shape as above, but the parameter is non-null, so a missing status cannot reach this
     * parser. An unrecognized status returns UNKNOWN.
     */
    fun createOrderTaskStatus(value: String) = try {
        // Kotlin's uppercase() uses the invariant locale, so the resulting name does not depend on
        // the device language.
        val enumName = value.uppercase()
        enumValueOf<OrderTaskStatus>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        OrderTaskStatus.UNKNOWN
    }

    /**
     * Supplies the status of full, compact and history order details alike.
     */
    fun createOrderStatus(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<OrderStatus>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        OrderStatus.UNKNOWN
    }

    /**
     * Reached only through optional shippingMethod fields (processing events, history tasks, admin
     * groups). Each caller wraps it in let, so an absent method stays null rather than becoming
     * UNKNOWN.
     */
    private fun createOrderTaskShippingMethod(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<OrderTaskShippingMethod>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        OrderTaskShippingMethod.UNKNOWN
    }

    /**
     * Used by createOrderPayment for the payment method.
     */
    fun createPaymentMethod(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<PaymentMethod>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        PaymentMethod.UNKNOWN
    }

    /**
     * Parsed once per product in createOrderProduct.
     */
    private fun createAgeCategory(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<AgeCategory>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        AgeCategory.UNKNOWN
    }

    /**
     * Shared by products, current box info and history box items, so an unknown temperature code
     * shows up as UNKNOWN in all three.
     */
    private fun createTemperatureMode(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<TemperatureMode>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        TemperatureMode.UNKNOWN
    }

    /**
     * Shared by current box info and history box items.
     */
    private fun createBoxOwner(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<OrderBoxOwner>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        OrderBoxOwner.UNKNOWN
    }

    /**
     * Produces the LogisticalStrategy value for full, compact and history order details.
     */
    private fun createLogisticChainType(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<LogisticalStrategy>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        LogisticalStrategy.UNKNOWN
    }

    /**
     * Used only for the section of history tasks. The outgoing direction,
     * createOrderHistoryFilterRequest, sends section.name, which this parser accepts back after
     * uppercasing.
     */
    private fun createOrderHistorySection(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<OrderHistorySection>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        OrderHistorySection.UNKNOWN
    }

    /**
     * Besides products, compact details run this on each entry of nomenclatureCategories. One
     * unknown entry becomes UNKNOWN without dropping the rest of the list.
     */
    fun createProductNomenclatureCategory(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<ProductNomenclatureCategory>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        ProductNomenclatureCategory.UNKNOWN
    }

    /**
     * Reached only when a weight is present.
     */
    fun createProductMeasurementsUnit(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<ProductMeasurementsUnit>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        ProductMeasurementsUnit.UNKNOWN
    }

    /**
     * Coordinates are copied unchanged. Warehouses and delivery destinations both go through here.
     */
    fun createOrderCoordinates(
        response: OrderCoordinatesResponse
    ) = OrderCoordinates(
        latitude = response.latitude,
        longitude = response.longitude
    )

    /**
     * The nested coordinates are passed straight to createOrderCoordinates without a null check,
     * so a warehouse is always mapped with coordinates.
     */
    fun createOrderWarehouse(
        response: OrderWarehouseResponse
    ) = OrderWarehouse(
        id = response.id,
        name = response.name,
        coordinates = createOrderCoordinates(response.coordinates),
        phone = response.phone,
        routeDescription = response.routeDescription
    )

    /**
     * Used for both deliveryDestination and customerAddress in full and history order details, so
     * both addresses get the same shape.
     */
    fun createOrderDeliveryDestination(
        response: OrderDeliveryDestinationResponse
    ) = OrderDeliveryDestination(
        comment = response.comment,
        coordinates = createOrderCoordinates(response.coordinates),
        entrance = response.entrance,
        flat = response.flat,
        floor = response.floor,
        houseAddress = response.houseAddress,
        intercom = response.intercom
    )

    /**
     * Only weight is carried over. An absent weight leaves ProductMeasurements with a null weight
     * rather than a default.
     */
    fun createProductMeasurements(
        response: ProductMeasurementsResponse
    ) = ProductMeasurements(
        weight = response.weight?.let {
            // The value is copied as is; only the unit string goes through enum parsing.
            ProductMeasurementsWeight(
                value = it.value,
                unit = createProductMeasurementsUnit(it.unit)
            )
        }
    )

    /**
     * The three enum codes on a product (temperature mode, nomenclature category, age category)
     * each fall back to UNKNOWN on their own, so one bad code does not affect the others.
     */
    fun createOrderProduct(
        response: OrderProductResponse
    ) = OrderProduct(
        barcodes = response.barcodes,
        isMarked = response.isMarked,
        name = response.name,
        photo = response.photo,
        productId = response.productId,
        temperatureMode = createTemperatureMode(response.temperatureMode),
        productNomenclatureCategory = createProductNomenclatureCategory(
            response.nomenclatureCategory
        ),
        productMeasurements = createProductMeasurements(response.measurements),
        ageCategory = createAgeCategory(response.ageCategory),
        isPartner = response.isPartner
    )

    /**
     * All three quantities are kept. createOrderDetails picks among them per task type when it
     * totals the expected products.
     */
    fun createOrderProductItem(
        response: OrderProductItemResponse
    ) = OrderProductItem(
        identificationMarks = response.identificationMarks,
        itemId = response.itemId,
        product = createOrderProduct(response.product),
        orderedQuantity = response.orderedQuantity,
        quantityActual = response.quantityActual,
        quantityExpected = response.quantityExpected
    )

    /**
     * Oversized entries reuse the product mapping but carry only actual and expected quantities,
     * with no ordered quantity.
     */
    fun createOrderProductOversized(
        response: OrderProductOversizedResponse
    ) = OrderProductOversized(
        product = createOrderProduct(response.product),
        quantityActual = response.quantityActual,
        quantityExpected = response.quantityExpected
    )

    /**
     * Promo items have no product, only a description and quantities.
     */
    fun createOrderPromoItem(
        response: OrderPromoItemResponse
    ) = OrderPromoItem(
        description = response.description,
        itemId = response.itemId,
        quantityActual = response.quantityActual,
        quantityExpected = response.quantityExpected
    )

    /**
     * Packages keep barcode, displayId and itemId. The history variant keeps only displayId and a
     * single quantity.
     */
    fun createOrderPackagesItem(
        response: OrderPackageItemResponse
    ) = OrderPackageItem(
        barcode = response.barcode,
        displayId = response.displayId,
        itemId = response.itemId,
        quantityActual = response.quantityActual,
        quantityExpected = response.quantityExpected
    )

    /**
     * Amounts become BigDecimal via toBigDecimal. totalAmount is always converted, while
     * deliveryAmount and discountAmount stay null when missing rather than turning into zero.
     */
    fun createOrderPayment(
        response: OrderPaymentResponse
    ) = OrderPayment(
        totalAmount = response.totalAmount.toBigDecimal(),
        method = createPaymentMethod(response.method),
        deliveryAmount = response.deliveryAmount?.toBigDecimal(),
        discountAmount = response.discountAmount?.toBigDecimal()
    )

    /**
     * Box owner and temperature mode are parsed independently, each with its own UNKNOWN fallback.
     */
    fun createOrderBoxInfo(
        response: OrderBoxInfoResponse
    ) = OrderBoxInfo(
        itemId = response.itemId,
        number = response.number,
        owner = createBoxOwner(response.owner),
        quantityActual = response.quantityActual,
        quantityExpected = response.quantityExpected,
        temperatureMode = createTemperatureMode(response.temperatureMode)
    )

    /**
     * Only itemId and number are taken from the bag response.
     */
    fun createOrderBags(
        response: OrderBagsResponse
    ) = OrderBagsInfo(
        itemId = response.itemId,
        number = response.number
    )

    /**
     * Builds the full domain order. taskType is the stage of the enclosing task or admin group,
     * and it affects only expectedProductsQuantity.
     */
    fun createOrderDetails(
        response: OrderDetailsResponse,
        taskType: OrderTaskType
    ): OrderDetails {
        // Mapped once into a local, so the same list feeds both the products field and the
        // quantity total below.
        val products = response.products.map { createOrderProductItem(it) }
        // The required acceptedAt is parsed directly. The optional dueDate and completedAt are
        // parsed only when present and otherwise stay null.
        return OrderDetails(
            orderId = response.orderId,
            acceptedAt = DateUtils.parseDateTimeFormat(
                date = response.acceptedAt,
                serversideDatetime = true
            ),
            customer = OrderCustomer(phone = response.customer.phone),
            deliveryDestination = createOrderDeliveryDestination(response.deliveryDestination),
            customerAddress = createOrderDeliveryDestination(response.customerAddress),
            intermediateWarehouse = response.intermediateWarehouse?.let {
                createOrderWarehouse(it)
            },
            dueDate = response.dueDate?.let {
                DateUtils.parseDateTimeFormat(
                    date = it,
                    serversideDatetime = true
                )
            },
            number = response.number,
            oversizedProducts = response.oversizedProducts.map {
                createOrderProductOversized(it)
            },
            packages = response.packages.map { createOrderPackagesItem(it) },
            products = products,
            processingLog = response.processingLog.map { createOrderProcessingEvent(it) },
            progress = OrderProgress(
                total = response.progress.total,
                processed = response.progress.processed
            ),
            promos = response.promos.map { createOrderPromoItem(it) },
            status = createOrderStatus(response.status),
            payment = response.payment?.let { createOrderPayment(it) },
            boxesInfo = response.boxesInfo.map { createOrderBoxInfo(it) },
            bags = response.bags.map { createOrderBags(it) },
            logisticalStrategy = createLogisticChainType(response.logisticalStrategy),
            // Which quantity is counted depends on the task stage
            expectedProductsQuantity = products.sumOf {
                // Worked example: two products with expected 3 and 2, actual 3 and 1, and ordered
                // 4 and 2. PICKING, UNPICKING and HUB_PICKING total 5; DELIVERY, SHIPPING and
                // ACCEPTANCE total 4; any other type, UNKNOWN included, totals 6.
                when (taskType) {
                    OrderTaskType.PICKING -> it.quantityExpected
                    OrderTaskType.UNPICKING -> it.quantityExpected
                    OrderTaskType.DELIVERY -> it.quantityActual
                    OrderTaskType.SHIPPING -> it.quantityActual
                    OrderTaskType.ACCEPTANCE -> it.quantityActual
                    OrderTaskType.HUB_PICKING -> it.quantityExpected
                    else -> it.orderedQuantity
                }
            },
            verification = response.verification?.let { OrderVerification(it.smsCodeHash) },
            isBeauty = response.isBeauty,
            completedAt = response.completedAt?.let {
                DateUtils.parseDateTimeFormat(it, true)
            }
        )
    }

    /**
     * Counterpart of createOrderDetails with less detail. Boxes and bags shrink to their numbers,
     * deliveryDestination is passed through unmapped, and the product count is copied from
     * productsQuantity rather than summed, so no task type is needed.
     */
    fun createOrderDetailsCompact(
        response: OrderDetailsCompactResponse
    ) = OrderDetailsCompact(
        orderId = response.orderId,
        acceptedAt = DateUtils.parseDateTimeFormat(
            date = response.acceptedAt,
            serversideDatetime = true
        ),
        boxesInfo = response.boxesInfo.map { it.number },
        bags = response.bags.map { it.number },
        deliveryDestination = response.deliveryDestination,
        dueDate = response.dueDate?.let {
            DateUtils.parseDateTimeFormat(
                date = it,
                serversideDatetime = true
            )
        },
        number = response.number,
        oversizedProducts = response.oversizedProducts.map {
            createOrderProductOversized(it)
        },
        productsQuantity = response.productsQuantity,
        nomenclatureCategories = response.nomenclatureCategories.map {
            // Each category string is parsed on its own, and unknown ones become UNKNOWN entries
            // in place.
            createProductNomenclatureCategory(it)
        },
        status = createOrderStatus(response.status),
        logisticalStrategy = createLogisticChainType(response.logisticalStrategy),
        packages = response.packages.map { createOrderPackagesItem(it) },
        weightInKilograms = response.weightInKilograms,
        arePartnersProductsReady = response.arePartnersProductsReady,
        isBeauty = response.isBeauty,
        completedAt = response.completedAt?.let {
            DateUtils.parseDateTimeFormat(it, true)
        }
    )

    /**
     * Private parser for event types, following the same uppercase-and-fallback shape.
     */
    private fun createOrderProcessingEventType(value: String) = try {
        val enumName = value.uppercase()
        enumValueOf<OrderProcessingEventType>(enumName)
    } catch (e: Exception) {
        Log.ec(e)
        OrderProcessingEventType.UNKNOWN
    }

    /**
     * The event date comes from createdAt. Responsible and shipping method are optional, and a
     * missing shipping method stays null rather than becoming UNKNOWN.
     */
    fun createOrderProcessingEvent(
        response: OrderProcessingEventResponse
    ) = OrderProcessingEvent(
        type = createOrderProcessingEventType(response.type),
        date = DateUtils.parseDateTimeFormat(
            date = response.createdAt,
            serversideDatetime = true
        ),
        responsible = response.responsible?.let { createOrderResponsible(it) },
        method = response.shippingMethod?.let {
            createOrderTaskShippingMethod(it)
        }
    )

    // Groups

    fun createOrderResponsible(
        response: OrderResponsibleResponse
    ) = OrderResponsible(
        userId = response.userId,
        fullName = response.fullName,
        phone = response.phone
    )

    /**
     * Unlike the other parsers, this one does not uppercase, so the status must already match a
     * constant name exactly. A lowercase spelling of a valid name returns UNKNOWN.
     */
    private fun createOrderGroupStatus(value: String) = try {
        enumValueOf<OrderGroupStatus>(value)
    } catch (e: Exception) {
        // Hands the exception to Log.e, where the other parsers use Log.ec.
        Log.e(e)
        OrderGroupStatus.UNKNOWN
    }

    /**
     * The group dueDate is required here and parsed directly. The warehouse is required too and is
     * mapped through createOrderWarehouse, coordinates included.
     */
    fun createOrderGroupDetails(
        response: OrderGroupDetailResponse
    ) = OrderGroupDetails(
        groupId = response.groupId,
        dueDate = DateUtils.parseDateTimeFormat(
            date = response.dueDate,
            serversideDatetime = true
        ),
        orderIds = response.orderIds,
        status = createOrderGroupStatus(response.status),
        warehouse = createOrderWarehouse(response.warehouse)
    )

    fun createOrderTask(
        response: OrderTaskResponse
    ): OrderTask {
        // The stage is parsed once and reused: it becomes the task's type and is passed to every
        // order, so all orders in one task total their quantities by the same rule.
        val stage = createOrderTaskType(response.type)
        // Responsible and warehouse are optional at task level, unlike in group details, where the
        // warehouse is always mapped.
        return OrderTask(
            taskId = response.taskId,
            acceptedAt = DateUtils.parseDateTimeFormat(
                date = response.acceptedAt,
                serversideDatetime = true
            ),
            orders = response.orders.map { createOrderDetails(it, stage) },
            groups = response.groups.map { createOrderGroupDetails(it) },
            responsible = response.responsible?.let { createOrderResponsible(it) },
            status = createOrderTaskStatus(response.status),
            type = stage,
            dueDate = response.dueDate?.let {
                DateUtils.parseDateTimeFormat(
                    date = it,
                    serversideDatetime = true
                )
            },
            recommendedStartDate = response.recommendedStartDate?.let {
                DateUtils.parseDateTimeFormat(
                    date = it,
                    serversideDatetime = true
                )
            },
            warehouse = response.warehouse?.let { createOrderWarehouse(it) }
        )
    }

    /**
     * Orders here use createOrderDetailsCompact, so the parsed type only fills the type field and
     * no per-stage quantity total is computed.
     */
    fun createOrderTaskCompact(
        response: OrderTaskCompactResponse
    ) = OrderTaskCompact(
        taskId = response.taskId,
        type = createOrderTaskType(response.type),
        responsible = response.responsible?.let { createOrderResponsible(it) },
        status = createOrderTaskStatus(response.status),
        orders = response.orders.map { createOrderDetailsCompact(it) },
        dueDate = response.dueDate?.let {
            DateUtils.parseDateTimeFormat(
                date = it,
                serversideDatetime = true
            )
        },
        recommendedStartDate = response.recommendedStartDate?.let {
            DateUtils.parseDateTimeFormat(
                date = it,
                serversideDatetime = true
            )
        }
    )

    /**
     * Pending and running lists are mapped separately with the same compact mapper. Empty lists
     * stay empty.
     */
    fun createOrderTaskCollections(
        response: OrderCollectionsResponse
    ) = OrderTaskCollections(
        pendingTasks = response.pendingTasks.map { createOrderTaskCompact(it) },
        runningTasks = response.runningTasks.map { createOrderTaskCompact(it) }
    )

    // Delivery

    fun createDeliveryAcceptOrdersRequest(
        form: DeliveryOrdersForm
    ) = DeliveryOrdersRequest(form.orders)

    /**
     * transitionDate is the device's current time at the moment this method runs, formatted
     * through DateUtils in server-side mode. A request built early and sent later therefore
     * reports the earlier time. The status is the string form of deliveryMethod.
     */
    fun createOrderDeliveryTypeRequest(
        form: DeliveryTypeFrom
    ) = OrderDeliveryTypeRequest(
        status = form.deliveryMethod.toString(),
        transitionDate = DateUtils.toDateTimeFormat(
            date = Calendar.getInstance().time,
            serversideDatetime = true
        )
    )

    /**
     * Combines the server response with an assignment task supplied by the caller, which is stored
     * unchanged. A missing activeTask gives a null activeOrder, and both group lists go through
     * createDeliveryOrderGroups.
     */
    fun createDeliveryActiveOrders(
        response: ActiveOrdersResponse,
        assignmentTask: AssignmentTask?
    ) = DeliveryActiveOrder(
        activeOrder = response.activeTask?.let { createOrderTaskCompact(it) },
        activeAssignment = assignmentTask,
        pendingOrderGroups = response.pendingOrderGroups.map { createDeliveryOrderGroups(it) },
        recommendedOrderGroups = response.recommendedOrderGroups.map {
            createDeliveryOrderGroups(it)
        }
    )

    /**
     * Group orders use the compact mapper, and proposedResponsible stays null when absent.
     */
    fun createDeliveryOrderGroups(
        response: DeliveryOrderGroupsResponse
    ) = DeliveryOrderGroups(
        orders = response.orders.map { createOrderDetailsCompact(it) },
        proposedResponsible = response.proposedResponsible?.let {
            createOrderResponsible(it)
        }
    )

    // Shipping

    fun createOrderLocationDetailsRequest(
        form: LocationDetails
    ) = OrderLocationDetailsRequest(
        locationDetailsRequest = LocationDetailsRequest(
            coordinatesFetchError = form.coordinatesFetchError?.name,
            location = form.location?.let {
                // Location data is copied into request objects only when a location exists, and
                // coordinatesFetchError is sent by its name, or null when absent.
                // createOrderShippingDetailsRequest builds an identical LocationDetailsRequest, so
                // a change to this layout must be mirrored there.
                CoordinatesFetchRequest(
                    accuracy = it.accuracy,
                    coordinates = CoordinatesRequest(
                        latitude = it.coordinates.latitude,
                        longitude = it.coordinates.longitude
                    )
                )
            }
        )
    )

    /**
     * Wraps the same location structure as createOrderLocationDetailsRequest under locationDetails
     * and adds the shipping method as its toString() text.
     */
    fun createOrderShippingDetailsRequest(
        form: LocationDetails,
        method: DeliveryShippingMethod
    ) = OrderShippingDetailsRequest(
        locationDetails = LocationDetailsRequest(
            coordinatesFetchError = form.coordinatesFetchError?.name,
            location = form.location?.let {
                CoordinatesFetchRequest(
                    accuracy = it.accuracy,
                    coordinates = CoordinatesRequest(
                        latitude = it.coordinates.latitude,
                        longitude = it.coordinates.longitude
                    )
                )
            }
        ),
        shippingMethod = method.toString()
    )

    // History

    fun createOrderHistoryProductItem(
        response: OrderHistoryProductItemResponse
    ) = OrderHistoryProductItem(
        orderedQuantity = response.orderedQuantity,
        product = createOrderProduct(response.product),
        quantity = response.quantity
    )

    /**
     * History packages drop barcode and itemId, keeping displayId and one quantity.
     */
    fun createOrderHistoryPackageItem(
        response: OrderHistoryPackageItemResponse
    ) = OrderHistoryPackageItem(
        displayId = response.displayId,
        quantity = response.quantity
    )

    /**
     * Only the bag number is kept in history.
     */
    fun createOrderHistoryBagsInfo(
        response: OrderHistoryBagsResponse
    ) = OrderHistoryBagsInfo(
        number = response.number
    )

    /**
     * History box items carry a single quantity instead of actual and expected counts; owner and
     * temperature mode are parsed as for current boxes.
     */
    fun createOrderHistoryBoxItem(
        response: OrderHistoryBoxItemResponse
    ) = OrderHistoryBoxItem(
        number = response.number,
        owner = createBoxOwner(response.owner),
        quantity = response.quantity,
        temperatureMode = createTemperatureMode(response.temperatureMode)
    )

    /**
     * Reuses createOrderProduct, so history oversized products get the same enum fallbacks as
     * current ones.
     */
    fun createOrderHistoryOversizedItem(
        response: OrderHistoryOversizedItemResponse
    ) = OrderHistoryOversizedItem(
        product = createOrderProduct(response.product),
        quantity = response.quantity
    )

    fun createOrderHistoryPromoItem(
        response: OrderHistoryPromoItemResponse
    ) = OrderHistoryPromoItem(
        description = response.description,
        quantity = response.quantity
    )

    /**
     * History counterpart of createOrderDetails. dueDate is required and parsed directly,
     * completedAt is optional, and there is no task type. expectedProductsQuantity simply sums
     * each product response's quantity; for example, quantities 2 and 5 give 7.
     */
    fun createOrderHistoryDetails(
        response: OrderHistoryDetailsResponse
    ) = OrderHistoryDetails(
        orderId = response.orderId,
        acceptedAt = DateUtils.parseDateTimeFormat(
            date = response.acceptedAt,
            serversideDatetime = true
        ),
        completedAt = response.completedAt?.let {
            DateUtils.parseDateTimeFormat(
                date = it,
                serversideDatetime = true
            )
        },
        customer = OrderCustomer(phone = response.customer.phone),
        deliveryDestination = createOrderDeliveryDestination(response.deliveryDestination),
        customerAddress = createOrderDeliveryDestination(response.customerAddress),
        intermediateWarehouse = response.intermediateWarehouse?.let {
            createOrderWarehouse(it)
        },
        dueDate = DateUtils.parseDateTimeFormat(
            date = response.dueDate,
            serversideDatetime = true
        ),
        number = response.number,
        payment = response.payment?.let { createOrderPayment(it) },
        status = createOrderStatus(response.status),
        logisticalStrategy = createLogisticChainType(response.logisticalStrategy),
        boxes = response.boxes.map { createOrderHistoryBoxItem(it) },
        oversizedProducts = response.oversizedProducts.map {
            createOrderHistoryOversizedItem(it)
        },
        bags = response.bags.map { createOrderHistoryBagsInfo(it) },
        packages = response.packages.map { createOrderHistoryPackageItem(it) },
        products = response.products.map { createOrderHistoryProductItem(it) },
        processingLog = response.processingLog.map { createOrderProcessingEvent(it) },
        promos = response.promos.map { createOrderHistoryPromoItem(it) },
        expectedProductsQuantity = response.products.sumOf { it.quantity }
    )

    /**
     * groupId, section and the optional shipping method come from the response, and each order
     * goes through createOrderHistoryDetails.
     */
    fun createOrderHistoryTask(
        response: OrderHistoryTaskResponse
    ) = OrderHistoryTask(
        groupId = response.groupId,
        acceptedAt = DateUtils.parseDateTimeFormat(
            date = response.acceptedAt,
            serversideDatetime = true
        ),
        completedAt = response.completedAt?.let {
            DateUtils.parseDateTimeFormat(
                date = it,
                serversideDatetime = true
            )
        },
        orders = response.orders.map { createOrderHistoryDetails(it) },
        responsible = response.responsible?.let { createOrderResponsible(it) },
        section = createOrderHistorySection(response.section),
        shippingMethod = response.shippingMethod?.let {
            createOrderTaskShippingMethod(it)
        }
    )

    /**
     * total is copied from the response rather than counted from the mapped history list.
     */
    fun createOrderHistoryTaskCollections(
        response: OrderHistoryCollectionsResponse
    ) = OrderHistoryTaskCollections(
        history = response.history.map { createOrderHistoryTask(it) },
        total = response.total
    )

    /**
     * Outgoing filter for history requests. completedBefore is formatted as a server-side datetime
     * string, and section is sent by its name.
     */
    fun createOrderHistoryFilterRequest(
        request: OrderHistoryFilter
    ) = OrderHistoryCollectionsRequest.OrderHistoryFilterRequest(
        completedBefore = DateUtils.toDateTimeFormat(
            date = request.completedBefore,
            serversideDatetime = true
        ),
        responsibleId = request.responsibleId,
        section = request.section.name
    )

    // Cancellation

    fun createCancellationDictionary(
        response: CancellationDictionaryResponse
    ) = CancellationDictionary(
        reasons = response.reasons.map {
            // Each reason is copied field for field; no enum parsing is involved.
            AvailableCancellationReason(
                commentRequired = it.commentRequired,
                description = it.description,
                reasonId = it.reasonId
            )
        }
    )

    /**
     * Comment and reason value are passed through unchanged.
     */
    fun createTaskCancellationFormRequest(
        request: TaskCancellationForm
    ) = OrderCancellationFormRequest(
        comment = request.comment,
        reasonValue = request.reasonValue
    )

    // Admin

    fun createOrderGroupAdminList(
        response: OrderGroupAdminListResponse
    ) = OrderGroupAdminList(
        groups = response.groups.map { createOrderGroupAdmin(it) }
    )

    /**
     * Like createOrderTask, this parses the stage once, stores it, and passes it to every order,
     * so their quantity totals follow that stage. A missing shipping method stays null.
     */
    fun createOrderGroupAdmin(
        response: OrderGroupAdminResponse
    ): OrderGroupAdmin {
        val stage = createOrderTaskType(response.stage)
        return OrderGroupAdmin(
            groups = response.groups.map { createOrderGroupDetails(it) },
            orders = response.orders.map { createOrderDetails(it, stage) },
            responsible = response.responsible?.let { createOrderResponsible(it) },
            proposedResponsible = response.proposedResponsible?.let {
                createOrderResponsible(it)
            },
            status = createOrderTaskStatus(response.status),
            shippingMethod = response.shippingMethod?.let { createOrderTaskShippingMethod(it) },
            stage = stage
        )
    }

}
