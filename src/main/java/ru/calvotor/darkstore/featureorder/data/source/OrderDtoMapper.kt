/*
 * Turns order, task, history and picking data from the server's response objects into domain
 * models, and turns domain forms back into request objects. Each response is walked top-down: a
 * composite mapper such as createOrderTask calls smaller mappers for warehouses, products, boxes
 * and events, and those call the string-to-enum lookups at the bottom of the class. Each enum
 * lookup logs and falls back to an UNKNOWN constant rather than throwing, so one unexpected value
 * does not fail a whole response. The class has no fields, so calls share no state and may come in
 * any order.
 */
package ru.calvotor.darkstore.featureorder.data.source

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureorder.data.model.request.AdminDeliveryOrderRefuseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.CoordinatesFetchRequest
import ru.calvotor.darkstore.featureorder.data.model.request.CoordinatesRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderIdWithPartIdRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrdersRequest
import ru.calvotor.darkstore.featureorder.data.model.request.LocationDetailsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderCancellationFormRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderDeliveryTypeRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderHistoryCollectionsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderLocationDetailsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderShippingDetailsRequest
import ru.calvotor.darkstore.featureorder.data.model.response.ActiveOrdersResponse
import ru.calvotor.darkstore.featureorder.data.model.response.CancellationDictionaryResponse
import ru.calvotor.darkstore.featureorder.data.model.response.DeliveryOrderGroupsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderBagsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderBoxInfoResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderCollectionsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderCoordinatesResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDeliveryDestinationResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDeliveryIntervalResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDetailsCompactResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDetailsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupAdminListResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupAdminResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupDetailResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryBagsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryBoxItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryCollectionsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryDetailsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryOversizedItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryPackageItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryProductItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryPromoItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryTaskResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderPackageItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderPartResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderPartnerTaskResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProcessingEventResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProductItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProductOversizedResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProductResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderPromoItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderResponsibleResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskCompactResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderWarehouseResponse
import ru.calvotor.darkstore.featureorder.data.model.response.PickingSkipMarkReasonResponse
import ru.calvotor.darkstore.featureorder.data.model.response.ProductMeasurementsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.TakeoutRequestResponse
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDeliveryOrderRefuseForm
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminList
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryBagsInfo
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryBoxItem
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryOversizedItem
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryProductItem
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.AgeCategory
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBagsInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderContractor
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCustomer
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderOwnerType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartUserRole
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartnerTask
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPartsItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingEvent
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingEventType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingFlag
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProgress
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderVerification
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurements
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurementsUnit
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurementsWeight
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductNomenclatureCategory
import ru.calvotor.darkstore.featureorder.domain.model.order.TakeoutRequest
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReason
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonAction
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonType
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.AvailableCancellationReason
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryOrderGroups
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

/**
 * Stateless mapper, so one instance can be shared across callers. It is open, so subclasses may
 * override its public members. Any method may be called on its own, because each one gets
 * everything it needs from its arguments.
 */
open class OrderDtoMapper {

    /**
     * Builds the domain product that every product-bearing item shares: order items, oversized
     * items and history items all reach it. The four string fields for temperature mode,
     * nomenclature category, age category and measurement units go through the tolerant enum
     * lookups. So a product with unrecognised values still maps, with UNKNOWN in those fields.
     */
    private fun createOrderProduct(response: OrderProductResponse) = with(response) {
        OrderProduct(
                barcodes = barcodes,
                parentBarcodes = parentBarcodes,
                marking = marking.toMarkedOrderType(),
                name = name,
                photo = photo,
                productId = productId,
                temperatureMode = createTemperatureMode(temperatureMode),
                nomenclatureCategory = createProductNomenclatureCategory(nomenclatureCategory),
                measurements = createProductMeasurements(measurements),
                ageCategory = createAgeCategory(ageCategory)
        )
    }

    /**
     * Copies latitude and longitude one to one. It is used by both delivery destinations and
     * warehouses.
     */
    private fun createOrderCoordinates(response: OrderCoordinatesResponse) = with(response) {
        OrderCoordinates(
                latitude = latitude,
                longitude = longitude
        )
    }

    /**
     * Maps a full order. taskType comes from the enclosing task or admin group and only affects
     * productsQuantity. Optional timestamps and the optional warehouse, interval, verification,
     * flags, partner tasks and parts stay null when absent. Missing partner readiness becomes
     * false, and a missing takeout still yields a TakeoutRequest object. Callers that map several
     * orders of one task pass the same taskType to each of them.
     */
    private fun createOrderDetails(response: OrderDetailsResponse, taskType: OrderTaskType) = with(response) {
        // The product items are mapped once into a local that shadows the response's own list. The
        // same domain items then feed both the products field and the productsQuantity sum below.
        val products = products.map(::createOrderProductItem)
        OrderDetails(
                orderId = orderId,
                acceptedAt = DateUtils.parseDateTimeFormat(acceptedAt, true),
                customer = OrderCustomer(customer.phone),
                deliveryDestination = createOrderDeliveryDestination(deliveryDestination),
                customerAddress = createOrderDeliveryDestination(customerAddress),
                intermediateWarehouse = intermediateWarehouse?.let { createOrderWarehouse(it) },
                dueDate = dueDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                deliveryTimeInterval = deliveryTimeInterval?.let { createOrderDeliveryInterval(it) },
                number = number,
                displayCode = displayCode,
                oversizedProducts = oversizedProducts.map(::createOrderProductOversized),
                packages = packages.map(::createOrderPackagesItem),
                products = products,
                progress = OrderProgress(
                        progress.total,
                        progress.processed
                ),
                promos = promos.map(::createOrderPromoItem),
                weightInKilograms = weightInKilograms,
                status = createOrderStatus(status),
                boxesInfo = boxesInfo.map(::createOrderBoxInfo),
                bags = bags.map(::createOrderBags),
                logisticalStrategy = createLogisticalStrategy(logisticalStrategy),
                productsQuantity = products.sumBy {
                    // The quantity counted per item depends on the stage. Picking-type stages
                    // count quantityExpected, and shipping, delivery and acceptance count
                    // quantityActual. Every other stage, UNKNOWN included, counts orderedQuantity.
                    // For example, for PICKING with items expecting 3 and 2 the total is 5, even
                    // if only 4 were actually picked.
                    when(taskType) {
                        OrderTaskType.PICKING, OrderTaskType.UNPICKING, OrderTaskType.HUB_PICKING -> it.quantityExpected
                        OrderTaskType.SHIPPING, OrderTaskType.DELIVERY, OrderTaskType.ACCEPTANCE -> it.quantityActual
                        else -> it.orderedQuantity
                    }
                },
                verification = verification?.let { OrderVerification(smsCodeHash = it.smsCodeHash) },
                isBeauty = isBeauty,
                hasPartnerProducts = hasPartnerProducts,
                completedAt = completedAt?.let { DateUtils.parseDateTimeFormat(it, true) },
                processingLog = this.processingLog.map(::createOrderProcessingEvent),
                orderProcessingFlags = this.orderProcessingFlags?.let { createOrderProcessingFlags(it) },
                arePartnersProductsReady = this.arePartnersProductsReady ?: false,
                partnerTasks = this.partnerTasks?.map(::createOrderPartnerTask),
                takeoutRequest = createTakeout(response.takeoutRequest),
                orderParts = this.orderParts?.let(::createOrderParts)

        )
    }

    /**
     * Always returns a TakeoutRequest, even when the response has none. A null response yields
     * requested = false and a null comment, so consumers need no null check for the object itself.
     */
    fun createTakeout(response: TakeoutRequestResponse?) =
            TakeoutRequest(
                    requested = response?.requested ?: false,
                    comment = response?.comment
            )

    /**
     * Public so the order mappers can pass it as a function reference. The status and contractor
     * strings fall back to UNKNOWN if unrecognised.
     */
    fun createOrderPartnerTask(response: OrderPartnerTaskResponse) = with(response) {
        OrderPartnerTask(
                taskId = taskId,
                status = createOrderTaskStatus(status),
                contractor = createOrderContractor(contractor)
        )
    }

    /**
     * Used for both the delivery destination and the customer address. Coordinates are required
     * here, while the remaining address parts are copied as given. clientPickUp read from
     * customerAddress is what the active-order filters below split groups on.
     */
    private fun createOrderDeliveryDestination(response: OrderDeliveryDestinationResponse) = with(response) {
        OrderDeliveryDestination(
                comment = comment,
                coordinates = createOrderCoordinates(coordinates),
                entrance = entrance,
                flat = flat,
                floor = floor,
                houseAddress = houseAddress,
                leaveAtTheDoor = leaveAtTheDoor,
                clientPickUp = clientPickUp,
                intercom = intercom
        )
    }

    private fun createOrderWarehouse(response: OrderWarehouseResponse) = with(response) {
        OrderWarehouse(
                id = id,
                name = name,
                coordinates = createOrderCoordinates(coordinates),
                phone = phone,
                routeDescription = routeDescription
        )
    }

    /**
     * Parses the group's dueDate unconditionally and maps its warehouse, which must therefore be
     * present. The group status lookup differs from the other lookups in how it matches names; see
     * createOrderGroupStatus.
     */
    private fun createOrderGroupDetails(response: OrderGroupDetailResponse) = with(response) {
        OrderGroupDetails(
                groupId = groupId,
                dueDate = DateUtils.parseDateTimeFormat(dueDate, true),
                orderIds = orderIds,
                status = createOrderGroupStatus(status),
                warehouse = createOrderWarehouse(warehouse)
        )
    }

    /**
     * Both ends of the interval are required strings and are parsed with the same DateUtils call
     * as every other timestamp in this class.
     */
    fun createOrderDeliveryInterval(response: OrderDeliveryIntervalResponse) = with(response) {
        OrderDeliveryTimeInterval(
                startTime = DateUtils.parseDateTimeFormat(startTime, true),
                endTime = DateUtils.parseDateTimeFormat(endTime, true)
        )
    }

    /**
     * Item quantities are copied untouched; createOrderDetails picks one of them per task type to
     * total. A null ownerType maps to UNKNOWN without going through the lookup, so nothing is
     * logged for it. An unrecognised ownerType is logged first and then also becomes UNKNOWN.
     */
    fun createOrderProductItem(response: OrderProductItemResponse) = with(response) {
        OrderProductItem(
                identificationMarks = identificationMarks,
                itemId = itemId,
                product = createOrderProduct(product),
                packSize = packSize,
                orderedQuantity = orderedQuantity,
                quantityActual = quantityActual,
                quantityExpected = quantityExpected,
                partnerId = partnerId,
                ownerType = ownerType?.let(::createOwnerType) ?: OrderOwnerType.UNKNOWN

        )
    }

    /**
     * Applies the same owner-type fallback as the regular product item. Oversized items carry no
     * ordered quantity, only the expected and actual ones.
     */
    fun createOrderProductOversized(response: OrderProductOversizedResponse) = with(response) {
        OrderProductOversized(

                product = createOrderProduct(product),
                ownerType = ownerType?.let(::createOwnerType) ?: OrderOwnerType.UNKNOWN,
                partnerId = partnerId,
                quantityActual = quantityActual,
                quantityExpected = quantityExpected

        )
    }

    fun createOrderPromoItem(response: OrderPromoItemResponse) = with(response) {
        OrderPromoItem(
                description = description,
                itemId = itemId,
                quantityActual = quantityActual,
                quantityExpected = quantityExpected
        )
    }

    /**
     * The owner and temperature mode strings are required. Each falls back to UNKNOWN through its
     * own lookup.
     */
    private fun createOrderBoxInfo(response: OrderBoxInfoResponse) = with(response) {
        OrderBoxInfo(
                itemId = itemId,
                number = number,
                owner = createBoxOwner(owner),
                quantityActual = quantityActual,
                quantityExpected = quantityExpected,
                temperatureMode = createTemperatureMode(temperatureMode),
                partnerId = partnerId
        )
    }

    private fun createOrderBags(response: OrderBagsResponse) = with(response) {
        OrderBagsInfo(
                itemId = itemId,
                number = number
        )
    }

    /**
     * The package's temperature mode is resolved with the same lookup that boxes and products use.
     */
    fun createOrderPackagesItem(response: OrderPackageItemResponse) = with(response) {
        OrderPackageItem(
                barcode = barcode,
                displayId = displayId,
                itemId = itemId,
                quantityActual = quantityActual,
                quantityExpected = quantityExpected,
                temperatureMode = createTemperatureMode(temperatureMode),
                cellNumber = cellNumber
        )
    }



    /**
     * Regroups the server's reason lists by reason type. The category keys are converted
     * case-insensitively, so "frozen" and "FROZEN" would land on the same key, and so would any
     * two unrecognised keys, which both become UNKNOWN.
     */
    fun createPickingSkipMarkReasonsDictionary(response: HashMap<String, List<PickingSkipMarkReasonResponse>>): PickingSkipMarkReasonsDictionary {
        val map = HashMap<PickingSkipMarkReasonType, List<PickingSkipMarkReason>>()
        // When two keys resolve to the same type, the later one overwrites the earlier one.
        // HashMap iteration order is unspecified, so which list survives is not fixed.
        for (category in response.keys) {
            // A key whose list is null still appears in the result, mapped to an empty list.
            map[createPickingSkipMarkReasonType(category)] =
                    response[category]?.map(::createPickingSkipMarkReason) ?: emptyList()
        }
        // Only the map built above is passed, so an empty response yields a dictionary with an
        // empty map.
        return PickingSkipMarkReasonsDictionary(map = map)
    }

    /**
     * Orders are mapped with the compact mapper, so their productsQuantity is the server's value
     * rather than a sum. The responsible user and the start date are optional.
     */
    private fun createDeliveryOrderGroups(response: DeliveryOrderGroupsResponse) = DeliveryOrderGroups(
            orders = response.orders.map(::createOrderDetailsCompact),
            proposedResponsible = response.proposedResponsible?.let(::createOrderResponsible),
            recommendedStartDate = response.recommendedStartDate?.let { DateUtils.parseDateTimeFormat(it, true) }
    )

    // Groups that contain at least one order not picked up by the client
    private fun mapActiveOrderGroups(groups: List<DeliveryOrderGroupsResponse>) =
            groups.filter { group -> group.orders.any { !it.customerAddress.clientPickUp } }
                    .map(::createDeliveryOrderGroups)

    // Groups that contain at least one order picked up by the client
    private fun mapSelfPickupActiveOrders(groups: List<DeliveryOrderGroupsResponse>) =
            groups.filter { group -> group.orders.any { it.customerAddress.clientPickUp } }
                    .map(::createDeliveryOrderGroups)

    /**
     * Keeps groups with any order not picked up by the client, in both the pending and the
     * recommended lists. Whole groups are kept, so a mixed group still contains its self-pickup
     * orders, and a group with no orders is dropped. The assignment task is passed through
     * unchanged.
     */
    fun createDeliveryActiveOrders(response: ActiveOrdersResponse, assignmentTask: AssignmentTask?) =
            DeliveryActiveOrder(
                    activeTask = response.activeTask?.let(::createOrderTaskCompact),
                    assignmentTask = assignmentTask,
                    pendingOrderGroups = mapActiveOrderGroups(response.pendingOrderGroups),
                    recommendedOrderGroups = mapActiveOrderGroups(response.recommendedOrderGroups)
            )

    /**
     * The self-pickup counterpart of createDeliveryActiveOrders. A group mixing both kinds of
     * order appears in the results of both methods, because each filter needs only one matching
     * order.
     */
    fun createSelfPickupActiveOrders(response: ActiveOrdersResponse, assignmentTask: AssignmentTask?) =
            DeliveryActiveOrder(
                    activeTask = response.activeTask?.let(::createOrderTaskCompact),
                    assignmentTask = assignmentTask,
                    pendingOrderGroups = mapSelfPickupActiveOrders(response.pendingOrderGroups),
                    recommendedOrderGroups = mapSelfPickupActiveOrders(response.recommendedOrderGroups)
            )

    /**
     * Copies the user id, full name and phone; used wherever a responsible or proposed responsible
     * person appears.
     */
    private fun createOrderResponsible(response: OrderResponsibleResponse) = OrderResponsible(
            userId = response.userId,
            fullName = response.fullName,
            phone = response.phone
    )

    /**
     * Lighter order mapping for lists. Boxes and bags are reduced to their numbers,
     * productsQuantity and arePartnersProductsReady are taken from the server as they are, and
     * deliveryDestination is passed through without conversion. customerAddress, however, is
     * mapped like in the full order.
     */
    fun createOrderDetailsCompact(response: OrderDetailsCompactResponse) = with(response) {
        OrderDetailsCompact(
                orderId = orderId,
                acceptedAt = DateUtils.parseDateTimeFormat(acceptedAt, true),
                boxes = boxesInfo.map { it.number },
                bags = bags.map { it.number },
                deliveryDestination = deliveryDestination,
                dueDate = dueDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                deliveryTimeInterval = deliveryTimeInterval?.let(::createOrderDeliveryInterval),
                number = number,
                oversizedProducts = oversizedProducts.map(::createOrderProductOversized),
                productsQuantity = productsQuantity,
                status = createOrderStatus(status),
                logisticalStrategy = createLogisticalStrategy(logisticalStrategy),
                packages = packages.map(::createOrderPackagesItem),
                weightInKilograms = weightInKilograms,
                arePartnersProductsReady = arePartnersProductsReady,
                isBeauty = isBeauty,
                hasPartnerProducts = hasPartnerProducts,
                completedAt = completedAt?.let { DateUtils.parseDateTimeFormat(it, true) },
                customerAddress = createOrderDeliveryDestination(customerAddress),
                intermediateWarehouse = intermediateWarehouse?.let(::createOrderWarehouse),
                orderProcessingFlags = orderProcessingFlags?.let(::createOrderProcessingFlags),
                partnerTasks = partnerTasks?.map( ::createOrderPartnerTask),
                takeoutRequest = createTakeout(takeoutRequest),
                orderParts = orderParts?.let(::createOrderParts)
        )
    }

    /**
     * The type string goes through createOrderTaskType, so a null or unrecognised type becomes
     * UNKNOWN. Nested orders use the compact mapper, not createOrderDetails.
     */
    fun createOrderTaskCompact(response: OrderTaskCompactResponse) = with(response) {
        OrderTaskCompact(
                taskId = taskId,
                type = createOrderTaskType(type),
                responsible = response.responsible?.let(::createOrderResponsible),
                status = createOrderTaskStatus(status),
                orders = orders.map(::createOrderDetailsCompact),
                dueDate = dueDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                recommendedStartDate = recommendedStartDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                shippingMethod = shippingMethod?.let(::createOrderTaskShippingMethod)
        )
    }

    /**
     * Always wraps exactly one order in the list. A missing part id is sent as an empty string
     * rather than being left out.
     */
    fun createDeliveryOrdersIdWithPartIdRequest(form: AdminDeliveryOrderRefuseForm) = with(form) {
        AdminDeliveryOrderRefuseRequest(orderIdsWithParts = listOf(
                DeliveryOrderIdWithPartIdRequest(
                        orderId = orderId,
                        orderPartId = orderPartId ?: ""
                )
        ))
    }

    /**
     * Passes the form's order list through as it is.
     */
    fun createDeliveryAcceptOrdersRequest(form: DeliveryOrdersForm) =
            DeliveryOrdersRequest(orders = form.orders)

    /**
     * Copies the comment and reason value into the request without any checks; whether a comment
     * is required is carried by the dictionary below, not enforced here.
     */
    fun createTaskCancellationFormRequest(request: TaskCancellationForm) = with(request) {
        OrderCancellationFormRequest(
                comment = comment,
                reasonValue = reasonValue
        )
    }

    /**
     * Maps each available reason one to one and keeps the server's order, so the reasons appear in
     * the sequence received.
     */
    fun createCancellationDictionary(response: CancellationDictionaryResponse) =
            CancellationDictionary(
                    reasons = response.reasons.map {
                        AvailableCancellationReason(
                                commentRequired = it.commentRequired,
                                description = it.description,
                                reasonId = it.reasonId
                        )
                    }
            )

    /**
     * dispatchedAt is stamped with the device clock at the moment this mapper runs, not a time
     * from the form. Build the request right when dispatch happens. The delivery method is sent as
     * its toString() result.
     */
    fun createOrderDeliveryTypeRequest(form: DeliveryTypeFrom) = with(form) {
        OrderDeliveryTypeRequest(
                deliveryMethod = deliveryMethod.toString(),
                dispatchedAt = DateUtils.toDateTimeFormat(
                        Calendar.getInstance().time,
                        true
                )
        )
    }

    /**
     * The location part is built the same way as in createOrderLocationDetailsRequest, with the
     * shipping method added as its toString() result. A fetch error is sent by enum name, and both
     * the error and the location are null when absent.
     */
    fun createOrderShippingDetailsRequest(
            form: LocationDetails,
            method: DeliveryShippingMethod
    ) = with(form) {
        OrderShippingDetailsRequest(
                locationDetails = LocationDetailsRequest(
                        coordinatesFetchError = coordinatesFetchError?.name,
                        location = location?.let {
                            // Built only when a location exists. Its accuracy and the nested
                            // latitude and longitude are copied directly from that location.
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
    }

    /**
     * Same location payload as the shipping request, without a shipping method. The two may be
     * null independently; when both are null, the request still holds an empty
     * LocationDetailsRequest.
     */
    fun createOrderLocationDetailsRequest(form: LocationDetails) = with(form) {
        OrderLocationDetailsRequest(
                locationDetails = LocationDetailsRequest(
                        coordinatesFetchError = coordinatesFetchError?.name,
                        location = location?.let {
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
    }

    /**
     * Maps each admin group in server order.
     */
    fun createOrderGroupAdminList(response: OrderGroupAdminListResponse) = OrderGroupAdminList(
            groups = response.groups.map(::createOrderGroupAdmin)
    )

    /**
     * The group's stage string drives both the stage field and how each order's productsQuantity
     * is counted.
     */
    fun createOrderGroupAdmin(response: OrderGroupAdminResponse) = with(response) {
        // Resolved once so every order in the group and the stage field share the same value, with
        // one log entry at most if the stage is unrecognised.
        val taskType = createOrderTaskType(response.stage)
        OrderGroupAdmin(
                orders = orders.map { createOrderDetails(it, taskType) },
                groups = groups.map(::createOrderGroupDetails),
                responsible = responsible?.let(::createOrderResponsible),
                proposedResponsible = proposedResponsible?.let(::createOrderResponsible),
                groupId = groupId,
                stage = taskType,
                status = createOrderTaskStatus(status),
                operationMode = createOrderOperationMode(operationMode),
                shippingMethod = shippingMethod?.let(::createOrderTaskShippingMethod),
                recommendedStartDate = recommendedStartDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                plannedPackBagDatetime = plannedPackBagDatetime?.let { DateUtils.parseDateTimeFormat(it, true) },
                plannedExitDatetime = plannedExitDatetime?.let { DateUtils.parseDateTimeFormat(it, true) }

        )
    }

    /**
     * Full task mapping. acceptedAt is required, while the other dates and the warehouse are
     * optional.
     */
    fun createOrderTask(response: OrderTaskResponse) = with(response) {
        // As in the admin group, the task type is resolved once and passed to each order, so all
        // orders in a task count quantities the same way.
        val taskType = createOrderTaskType(response.type)
        OrderTask(
                taskId = taskId,
                acceptedAt = DateUtils.parseDateTimeFormat(acceptedAt, true),
                orders = orders.map { createOrderDetails(it, taskType) },
                groups = groups.map(::createOrderGroupDetails),
                responsible = responsible?.let(::createOrderResponsible),
                status = createOrderTaskStatus(status),
                type = taskType,
                dueDate = dueDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                recommendedStartDate = recommendedStartDate?.let { DateUtils.parseDateTimeFormat(it, true) },
                plannedPackBagDatetime = plannedPackBagDatetime?.let { DateUtils.parseDateTimeFormat(it, true) },
                plannedExitDatetime = plannedExitDatetime?.let { DateUtils.parseDateTimeFormat(it, true) },
                warehouse = warehouse?.let(::createOrderWarehouse)
        )
    }

    /**
     * Pending and running tasks are kept in separate lists, each mapped with the compact mapper.
     */
    fun createOrderTaskCollections(response: OrderCollectionsResponse) = OrderTaskCollections(
            pendingTasks = response.pendingTasks.map(::createOrderTaskCompact),
            runningTasks = response.runningTasks.map(::createOrderTaskCompact)
    )

    /**
     * total is copied from the server and is not the size of the mapped history list.
     */
    fun createOrderHistoryTaskCollections(response: OrderHistoryCollectionsResponse) =
            OrderHistoryTaskCollections(
                    history = response.history.map(::createOrderHistoryTask),
                    total = response.total
            )

    /**
     * History tasks use the history order mapper, whose productsQuantity does not depend on any
     * task type.
     */
    fun createOrderHistoryTask(response: OrderHistoryTaskResponse) = with(response) {
        OrderHistoryTask(
                groupId = groupId,
                acceptedAt = DateUtils.parseDateTimeFormat(acceptedAt, true),
                completedAt = completedAt?.let { DateUtils.parseDateTimeFormat(it, true) },
                orders = orders.map(::createOrderHistoryDetails),
                responsible = responsible?.let(::createOrderResponsible),
                section = createOrderHistorySection(section),
                shippingMethod = shippingMethod?.let(::createOrderTaskShippingMethod)
        )
    }

    /**
     * History orders differ from live ones: dueDate is required and parsed unconditionally, and
     * the item types carry a single quantity.
     */
    fun createOrderHistoryDetails(response: OrderHistoryDetailsResponse) = with(response) {
        // Mapped once so productsQuantity sums the same items stored in products. For example, two
        // items with quantities 4 and 1 give 5.
        val products = products.map(::createOrderHistoryProductItem)
        OrderHistoryDetails(
                orderId = orderId,
                acceptedAt = DateUtils.parseDateTimeFormat(acceptedAt, true),
                completedAt = completedAt?.let { DateUtils.parseDateTimeFormat(it, true) },
                customer = OrderCustomer(customer.phone),
                deliveryDestination = createOrderDeliveryDestination(deliveryDestination),
                customerAddress = createOrderDeliveryDestination(customerAddress),
                intermediateWarehouse = intermediateWarehouse?.let { createOrderWarehouse(it) },
                dueDate = DateUtils.parseDateTimeFormat(dueDate, true),
                deliveryTimeInterval = deliveryTimeInterval?.let { createOrderDeliveryInterval(it) },
                number = number,
                status = createOrderStatus(status),
                logisticalStrategy = createLogisticalStrategy(logisticalStrategy),
                boxes = boxes.map(::createOrderHistoryBoxItem),
                oversizedProducts = oversizedProducts.map(::createOrderHistoryOversizedItem),
                bags = bags.map(::createOrderHistoryBagsInfo),
                products = products,
                promos = promos.map(::createOrderHistoryPromoItem),
                productsQuantity = products.sumBy { it.quantity },
                packages = packages.map(::createOrderHistoryPackageItem),
                processingLog = processingLog.map(::createOrderProcessingEvent)
        )
    }

    /**
     * The section is sent by enum name, and completedBefore is formatted with the same DateUtils
     * flag used for parsing.
     */
    fun createOrderHistoryFilterRequest(request: OrderHistoryFilter) =
            OrderHistoryCollectionsRequest.OrderHistoryFilterRequest(
                    responsibleId = request.responsibleId,
                    section = request.section.name,
                    completedBefore = DateUtils.toDateTimeFormat(request.completedBefore, true)
            )

    /**
     * The history variants for oversized items, products, promos, packages, boxes and bags keep
     * only a final quantity. Boxes still resolve the owner and temperature strings through the
     * tolerant lookups.
     */
    fun createOrderHistoryOversizedItem(response: OrderHistoryOversizedItemResponse) = with(response) {
        OrderHistoryOversizedItem(
                product = createOrderProduct(product),
                quantity = quantity
        )
    }

    fun createOrderHistoryProductItem(response: OrderHistoryProductItemResponse) = with(response) {
        OrderHistoryProductItem(
                orderedQuantity = orderedQuantity,
                product = createOrderProduct(product),
                quantity = quantity
        )
    }

    fun createOrderHistoryPromoItem(response: OrderHistoryPromoItemResponse) = with(response) {
        OrderHistoryPromoItem(
                description = description,
                quantity = quantity
        )
    }

    fun createOrderHistoryPackageItem(response: OrderHistoryPackageItemResponse) = with(response) {
        OrderHistoryPackageItem(
                barcode = barcode,
                displayId = displayId,
                quantity = quantity
        )
    }

    fun createOrderHistoryBoxItem(response: OrderHistoryBoxItemResponse) = with(response) {
        OrderHistoryBoxItem(
                number = number,
                owner = createBoxOwner(owner),
                quantity = quantity,
                temperatureMode = createTemperatureMode(temperatureMode)
        )
    }

    fun createOrderHistoryBagsInfo(response: OrderHistoryBagsResponse) = with(response) {
        OrderHistoryBagsInfo(
                number = number
        )
    }

    /**
     * Maps each part in list order. An unrecognised user role becomes UNKNOWN; the other fields
     * are copied.
     */
    fun createOrderParts(response: List<OrderPartResponse>) =
        response.map {
            OrderPartsItem(
                orderPartId = it.orderPartId,
                userId = it.userId,
                userRole = createOrderPartUserRole(it.userRole),
                fullName = it.fullName,
                taskId = it.taskId
            )
        }

    /**
     * The server's description becomes the reason's name. The action string is resolved
     * tolerantly.
     */
    private fun createPickingSkipMarkReason(response: PickingSkipMarkReasonResponse) =
            PickingSkipMarkReason(
                    id = response.id,
                    name = response.description,
                    action = createPickingSkipMarkReasonActionType(response.action)
            )

    /**
     * Each of the three weights is optional and mapped on its own. A missing one stays null, and
     * each present one resolves its unit separately.
     */
    private fun createProductMeasurements(response: ProductMeasurementsResponse) = with(response) {
        ProductMeasurements(
                weight = weight?.let { weight ->
                    ProductMeasurementsWeight(
                            value = weight.value,
                            unit = createProductMeasurementsUnit(weight.unit)
                    )
                },
                minWeight = minWeight?.let { minWeight ->
                    ProductMeasurementsWeight(
                            value = minWeight.value,
                            unit = createProductMeasurementsUnit(minWeight.unit)
                    )
                },
                meanWeight = meanWeight?.let { meanWeight ->
                    ProductMeasurementsWeight(
                            value = meanWeight.value,
                            unit = createProductMeasurementsUnit(meanWeight.unit)
                    )
                }
        )
    }

    /**
     * Any exception from the lookup is caught, including the IllegalArgumentException valueOf
     * throws for an unknown name. A value added on the server side logs an error and yields
     * UNKNOWN instead of failing the whole mapping. This lookup upper-cases with Locale.ROOT.
     */
    private fun createProductMeasurementsUnit(source: String) = try {
        ProductMeasurementsUnit.valueOf(source.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        ProductMeasurementsUnit.UNKNOWN
    }

    /**
     * The same upper-case lookup with an UNKNOWN fallback is repeated for every enum below.
     * Locale.ROOT keeps upper-casing independent of the device language; some locales map letters
     * such as "i" to different capitals, which would break valueOf.
     */
    private fun createPickingSkipMarkReasonActionType(source: String) =
            try {
                PickingSkipMarkReasonAction.valueOf(source.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Log.ec(e)
                PickingSkipMarkReasonAction.UNKNOWN
            }

    /**
     * Its results become the dictionary keys in createPickingSkipMarkReasonsDictionary, so every
     * unrecognised category collapses onto the single UNKNOWN key.
     */
    private fun createPickingSkipMarkReasonType(reasonType: String) =
            try {
                PickingSkipMarkReasonType.valueOf(reasonType.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Log.ec(e)
                PickingSkipMarkReasonType.UNKNOWN
            }

    /**
     * Used for both live boxes and history boxes.
     */
    private fun createBoxOwner(source: String) =
            try {
                OrderBoxOwner.valueOf(source.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Log.ec(e)
                OrderBoxOwner.UNKNOWN
            }

    /**
     * Shared by products, boxes and packages.
     */
    private fun createTemperatureMode(source: String) =
            try {
                TemperatureMode.valueOf(source.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Log.ec(e)
                TemperatureMode.UNKNOWN
            }

    /**
     * Shared by full, compact and history orders.
     */
    private fun createOrderStatus(source: String) =
            try {
                OrderStatus.valueOf(source.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Log.ec(e)
                OrderStatus.UNKNOWN
            }

    private fun createOrderContractor(source: String) = try {
        OrderContractor.valueOf(source.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderContractor.UNKNOWN
    }

    private fun createOrderPartUserRole(source: String) = try {
        OrderPartUserRole.valueOf(source.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderPartUserRole.UNKNOWN
    }

    private fun createLogisticalStrategy(logisticalStrategy: String) = try {
        LogisticalStrategy.valueOf(logisticalStrategy.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        LogisticalStrategy.UNKNOWN
    }

    private fun createProductNomenclatureCategory(source: String) = try {
        ProductNomenclatureCategory.valueOf(source.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        ProductNomenclatureCategory.UNKNOWN
    }

    private fun createAgeCategory(source: String) = try {
        AgeCategory.valueOf(source.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        AgeCategory.UNKNOWN
    }

    /**
     * Public and accepts null. A null source becomes an empty name, which matches no constant, so
     * it takes the same logged UNKNOWN path as an unrecognised string.
     */
    fun createOrderTaskType(source: String?) = try {
        OrderTaskType.valueOf(source?.uppercase(Locale.ROOT) ?: "")
    } catch (e: Exception) {
        Log.ec(e)
        OrderTaskType.UNKNOWN
    }

    /**
     * Matches the name exactly as received, without upper-casing, so a lower-case value falls back
     * to UNKNOWN here even where the other lookups would accept it. Its failure is logged with
     * Log.e rather than Log.ec.
     */
    private fun createOrderGroupStatus(source: String) = try {
        OrderGroupStatus.valueOf(source)
    } catch (e: Exception) {
        Log.e(e)
        OrderGroupStatus.UNKNOWN
    }

    /**
     * Called only with non-null strings; the item mappers turn a null owner type into UNKNOWN
     * before reaching it.
     */
    private fun createOwnerType(ownerType: String) = try {
        OrderOwnerType.valueOf(ownerType.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderOwnerType.UNKNOWN
    }

    /**
     * Shared by tasks, admin groups and partner tasks.
     */
    private fun createOrderTaskStatus(status: String) = try {
        OrderTaskStatus.valueOf(status.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderTaskStatus.UNKNOWN
    }

    /**
     * Callers skip it when the shipping method is null, so only present but unrecognised values
     * are logged.
     */
    private fun createOrderTaskShippingMethod(shippingMethod: String) = try {
        OrderTaskShippingMethod.valueOf(shippingMethod.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderTaskShippingMethod.UNKNOWN
    }

    private fun createOrderHistorySection(section: String) = try {
        OrderHistorySection.valueOf(section.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderHistorySection.UNKNOWN
    }

    private fun createOrderOperationMode(operationMode: String) = try {
        OrderOperationMode.valueOf(operationMode.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderOperationMode.UNKNOWN
    }

    /**
     * The event type and createdAt are required. The responsible person and the shipping method
     * are optional and stay null when absent.
     */
    fun createOrderProcessingEvent(response: OrderProcessingEventResponse) = with(response) {
        OrderProcessingEvent(
            type = createOrderProcessingEventType(type),
            createdAt = DateUtils.parseDateTimeFormat(createdAt, true),
            responsible = response.responsible?.let(::createOrderResponsible),
            shippingMethod = shippingMethod?.let(::createOrderTaskShippingMethod)
        )
    }

    private fun createOrderProcessingEventType(source: String) = try {
        OrderProcessingEventType.valueOf(source.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderProcessingEventType.UNKNOWN
    }

    /**
     * Collecting into a set merges duplicates after conversion. For example, two different
     * unrecognised flags both become UNKNOWN, so the set holds that constant only once.
     */
    private fun createOrderProcessingFlags(flags: Set<String>) = flags.map(::createOrderProcessingFlag).toSet()

    private fun createOrderProcessingFlag(flag: String) = try {
        OrderProcessingFlag.valueOf(flag.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        Log.ec(e)
        OrderProcessingFlag.UNKNOWN
    }
}
