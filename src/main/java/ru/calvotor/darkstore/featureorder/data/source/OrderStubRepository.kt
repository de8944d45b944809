/*
 * Implements OrderDataSource entirely in memory. loadOrdersData builds ten order tasks from
 * hard-coded response objects, converts them to domain models through OrderDtoMapper and stores
 * them in ordersList; createHistoryData then copies the delivery tasks into historyList. Reads
 * look tasks up in ordersList, while most write calls change the found task, its orders or their
 * item quantities in place and return that same object, so any holder of it sees the change. Some
 * entry points fill ordersList on demand when it is empty; the rest, getOrderTask included, expect
 * it to be filled already and throw when nothing matches. Nothing touches the network or storage,
 * and the partner methods keep no data.
 */
package ru.calvotor.darkstore.featureorder.data.source

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import kotlin.math.min

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.data.order.MarkedOrderResponse
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.model.response.CancellationDictionaryResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderBagsCompactResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderBagsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderBoxInfoCompactResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderBoxInfoResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderCoordinatesResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderCustomerResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDeliveryDestinationResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDeliveryIntervalResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDetailsCompactResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDetailsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupDetailResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderPackageItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProductItemResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProductOversizedResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProductResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderProgressResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderResponsibleResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderVerificationResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderWarehouseResponse
import ru.calvotor.darkstore.featureorder.data.model.response.ProductMeasurementsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.ProductMeasurementsWeightResponse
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
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderConsolidationForm
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReason
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonAction
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonType
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryGroupsForm
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryOrderGroups
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

/**
 * All state lives in the fields below for the lifetime of one instance, and nothing guards them,
 * so concurrent callers share and change the same lists and task objects. Random UUIDs are drawn
 * for every task, order, group, box, bag and warehouse, so two instances, or two loads on one
 * instance, never produce matching ids.
 */
class OrderStubRepository : OrderDataSource {

    /**
     * Turns the raw response objects built here into domain models. Only createOrderTask,
     * createGroupList and getCancellationDictionary go through it; every other method works on
     * domain objects directly.
     */
    private val orderDtoAdapter = OrderDtoMapper()
    /**
     * Source of truth for every task lookup. It stays empty until loadOrdersData runs, and
     * loadOrdersData appends rather than replaces, so the lazy-loading callers check isEmpty first
     * to avoid doubling its contents.
     */
    private val ordersList = ArrayList<OrderTask>()
    /**
     * Filled only by createHistoryData and paged by getOrderHistoryTasks. Its entries are built
     * once, when createHistoryData runs, so later changes to tasks in ordersList are not copied
     * into it.
     */
    private val historyList = ArrayList<OrderHistoryTask>()

    /**
     * Builds two bags, each with a fresh random itemId. Every call yields new ids, so two orders
     * never share a bag id even though their bag numbers match.
     */
    private fun createBagsInfoList(): List<OrderBagsResponse> {

        val bagsInfoList: MutableList<OrderBagsResponse> = mutableListOf()

        repeat(2) {
            val uid = UUID.randomUUID().toString()
            val index = it + 1
            // The number is index * 106 written as text, so the two bags are numbered "106" (index
            // 1) and "212" (index 2).
            val numberText = (index * 100 + index * 5 + index).toString()
            val newBagInfo = OrderBagsResponse(
                itemId = uid,
                number = numberText,
            )
            bagsInfoList.add(newBagInfo)
        }

        return bagsInfoList
    }

    /**
     * Returns three boxes in a fixed order: two FREEZING boxes owned by DIRECT_WAREHOUSE, then one
     * REGULAR box owned by PARTNER. Each has expected and actual quantities of 1 and an empty
     * partnerId, and each call draws new random item ids.
     */
    private fun createBoxInfoList(): List<OrderBoxInfoResponse> {

        val boxesInfoList: MutableList<OrderBoxInfoResponse> = mutableListOf()

        repeat(2) {
            val uid = UUID.randomUUID().toString()
            val index = it + 1
            // The number is index * 12, so the looped boxes are numbered "12" and "24".
            val numberText = (index * 10 + index * 2).toString()
            val newBoxInfo = OrderBoxInfoResponse(
                itemId = uid,
                number = numberText,
                temperatureMode = "FREEZING",
                quantityExpected = 1,
                quantityActual = 1,
                owner = "DIRECT_WAREHOUSE",
                partnerId = ""
            )
            boxesInfoList.add(newBoxInfo)
        }

        // The partner box lies outside the loop, so there is always exactly one of it, always
        // numbered "70" and always last in the list.
        val uid = UUID.randomUUID().toString()
        val newBoxInfo = OrderBoxInfoResponse(
            itemId = uid,
            number = "70",
            temperatureMode = "REGULAR",
            quantityExpected = 1,
            quantityActual = 1,
            owner = "PARTNER",
            partnerId = ""
        )
        boxesInfoList.add(newBoxInfo)

        return boxesInfoList
    }

    /**
     * Builds the compact form of one order under the given id. Apart from that id and the random
     * ids inside its bags, boxes and warehouse, every value is fixed, so all compact orders look
     * alike. createGroupList is its only caller.
     */
    private fun createOrderDetailsCompactResponse(
        orderId: String,
    ): OrderDetailsCompactResponse {

        val acceptedAt = "2020-07-08T14:00:00Z"
        val dueDate = "2020-06-21T16:00:00Z"
        val status = "IN_PROGRESS"
        val number = "1345"
        val customerAddress = "Ленинградская 7"
        val strategy = "DIRECT"
        val packages = 2
        val vehicleTypes: List<String> = listOf("UNKNOWN")
        val weightInKilograms = BigDecimal.valueOf(11)
        val hasBoxesWithUnknownTemperature = false
        val hasCage = true
        val containsRankedGoods = false
        val containsBlackBox = false
        // One package item of quantity 1 with REGULAR temperature. The compact response carries it
        // as is, without deriving it from the boxes or bags.
        val packageItemsResponseList: List<OrderPackageItemResponse> =
            listOf(OrderPackageItemResponse("barcode", "RP2157206", "item1", 0, 1, "REGULAR", null))

        // A full bag list is built and then reduced to its numbers, so the random bag ids are
        // dropped here; the compact bags are "106" and "212".
        val bags: List<OrderBagsCompactResponse> =
            createBagsInfoList().map { OrderBagsCompactResponse(number = it.number) }

        val deliveryTimeInterval: OrderDeliveryIntervalResponse = OrderDeliveryIntervalResponse(
            "2022-06-20T08:00:00Z",
            "2022-06-20T10:00:00Z",
        )

        // Only number and owner survive the mapping, giving three compact boxes: "12" and "24" for
        // DIRECT_WAREHOUSE and "70" for PARTNER. Temperature, quantities and item ids are dropped.
        val boxesInfo: List<OrderBoxInfoCompactResponse> =
            createBoxInfoList().map { OrderBoxInfoCompactResponse(number = it.number, owner = it.owner) }

        // A single oversized product with expected and actual quantities of 2, no owner type and
        // no partner id. Its marking is MARKED_ALLOW_SKIP, while the regular product in the full
        // order uses NONE.
        val oversizedProductsCompactResponseList: List<OrderProductOversizedResponse> =
            listOf(
                OrderProductOversizedResponse(
                    product = OrderProductResponse(
                        barcodes = listOf("094523958273"),
                        parentBarcodes = listOf("582730945239"),
                        marking = MarkedOrderResponse.MARKED_ALLOW_SKIP,
                        name = "Сок J7 | лайм и личи, 970 мл",
                        photo = "https://coffee-break.pro/291-large_default/sokosoderzhashhij-napitok-j7-lajm-lichi-mango-guava-970ml.jpg",
                        productId = "product1",
                        2,
                        showcaseCategory = "",
                        temperatureMode = "FREEZING",
                        nomenclatureCategory = "UNKNOWN",
                        measurements = ProductMeasurementsResponse(
                            minWeight = ProductMeasurementsWeightResponse(
                                BigDecimal(5),
                                "KILOGRAMS"
                            ),
                            meanWeight = ProductMeasurementsWeightResponse(
                                BigDecimal(180),
                                "GRAMS"
                            ),
                            weight = ProductMeasurementsWeightResponse(
                                BigDecimal(190),
                                "GRAMS"
                            )
                        ),
                        ageCategory = "NONE"
                    ),
                    ownerType = null,
                    partnerId = null,
                    quantityExpected = 2,
                    quantityActual = 2
                )
            )

        // The structured address object. It is handed to the response's customerAddress field,
        // while the plain street string above goes into deliveryDestination.
        val deliveryDestinationResponse = OrderDeliveryDestinationResponse(
            comment = "Прошу положить игрушку за 1р. Спасибо",
            coordinates = OrderCoordinatesResponse(
                latitude = 59.96545f,
                longitude = 30.313734f,
            ),
            flat = "1Б",
            entrance = "158",
            floor = "13",
            houseAddress = "Московская 8",
            leaveAtTheDoor = false,
            clientPickUp = false,
            intercom = "2"
        )

        // Each call makes a new warehouse id, so orders built by separate calls never share an
        // intermediate warehouse id, even though name and coordinates match.
        val intermediateWarehouse = OrderWarehouseResponse(
            id = UUID.randomUUID().toString(),
            name = "СПБ Лахта тест",
            coordinates = OrderCoordinatesResponse(
                latitude = 59.96545f,
                longitude = 30.313734f,
            ),
            phone = "+7999999999",
            routeDescription = "Слева от перекрестка",
        )

        // A takeout request that is already marked as requested, with a comment, so every compact
        // order built here shows one.
        val takeoutRequest = TakeoutRequestResponse(
            requested = true,
            comment = "Я приехал, синяя машина 123, слева от входа",
        )

        // The local names don't match the fields they fill; go by the field.
        // arePartnersProductsReady gets false, isBeauty gets true, hasPartnerProducts gets false
        // and clientPickUp gets false. productsQuantity is 2, completedAt, orderProcessingFlags
        // and partnerTasks are null, and orderParts is empty.
        return OrderDetailsCompactResponse(
            orderId = orderId,
            acceptedAt = acceptedAt,
            dueDate = dueDate,
            deliveryTimeInterval = deliveryTimeInterval,
            completedAt = null,
            status = status,
            number = number,
            deliveryDestination = customerAddress,
            logisticalStrategy = strategy,
            productsQuantity = packages,
            nomenclatureCategories = vehicleTypes,
            weightInKilograms = weightInKilograms,
            arePartnersProductsReady = hasBoxesWithUnknownTemperature,
            isBeauty = hasCage,
            hasPartnerProducts = containsRankedGoods,
            clientPickUp = containsBlackBox,
            packages = packageItemsResponseList,
            boxesInfo = boxesInfo,
            oversizedProducts = oversizedProductsCompactResponseList,
            bags = bags,
            customerAddress = deliveryDestinationResponse,
            intermediateWarehouse = intermediateWarehouse,
            orderProcessingFlags = null,
            partnerTasks = null,
            takeoutRequest = takeoutRequest,
            orderParts = listOf()
        )
    }

    /**
     * Builds the full form of one order under the given id. Its lists (bags, boxes, oversized and
     * regular products) are the ones the process methods below later find by id and change. Each
     * call draws fresh random ids for bags, boxes and the intermediate warehouse.
     */
    private fun createOrderDetailsResponse(orderId: String): OrderDetailsResponse {
        val acceptedAt = "2020-07-08T14:00:00Z"
        val dueDate = "2020-06-21T16:00:00Z"
        val status = "IN_PROGRESS"
        val number = "1345"
        val customerNumber = "6475"
        val strategy = "DIRECT"
        val weightInKilograms = BigDecimal.valueOf(11)

        // Unlike the compact form, the bag objects are kept whole here, with their random item
        // ids.
        val bags: List<OrderBagsResponse> = createBagsInfoList()
        val deliveryTimeInterval: OrderDeliveryIntervalResponse = OrderDeliveryIntervalResponse(
            "2022-06-20T08:00:00Z",
            "2022-06-20T10:00:00Z",
        )
        // Full box objects with item ids and quantities. postOrderTaskBoxProcess,
        // putPickingBoxesInfo and deletePickingBoxItem later find boxes by those item ids or
        // numbers.
        val boxesInfo: List<OrderBoxInfoResponse> = createBoxInfoList()
        val oversizedProductsResponseList: List<OrderProductOversizedResponse> =
            listOf(
                OrderProductOversizedResponse(
                    product = OrderProductResponse(
                        barcodes = listOf("094523958273"),
                        parentBarcodes = listOf("582730945239"),
                        marking = MarkedOrderResponse.MARKED_ALLOW_SKIP,
                        name = "Сок J7 | лайм и личи, 970 мл",
                        photo = "https://coffee-break.pro/291-large_default/sokosoderzhashhij-napitok-j7-lajm-lichi-mango-guava-970ml.jpg",
                        productId = "product1",
                        2,
                        showcaseCategory = "",
                        temperatureMode = "FREEZING",
                        nomenclatureCategory = "UNKNOWN",
                        measurements = ProductMeasurementsResponse(
                            minWeight = ProductMeasurementsWeightResponse(
                                BigDecimal(5),
                                "KILOGRAMS"
                            ),
                            meanWeight = ProductMeasurementsWeightResponse(
                                BigDecimal(180),
                                "GRAMS"
                            ),
                            weight = ProductMeasurementsWeightResponse(
                                BigDecimal(190),
                                "GRAMS"
                            )
                        ),
                        ageCategory = "NONE"
                    ),
                    ownerType = null,
                    partnerId = null,
                    quantityExpected = 2,
                    quantityActual = 2
                )
            )

        // The one regular product of the order, with itemId "item1" and expected, actual and
        // ordered quantities of 2. postOrderTaskItemProcess finds it by that itemId, and the
        // marked-item methods find it through its barcode list.
        val productItemsResponseList: List<OrderProductItemResponse> =
            listOf(
                OrderProductItemResponse(
                    identificationMarks = listOf(),
                    itemId = "item1",
                    product = OrderProductResponse(
                        barcodes = listOf("094523958273"),
                        parentBarcodes = listOf("582730945239"),
                        marking = MarkedOrderResponse.NONE,
                        name = "Сок J7 | лайм и личи, 970 мл",
                        photo = "https://coffee-break.pro/291-large_default/sokosoderzhashhij-napitok-j7-lajm-lichi-mango-guava-970ml.jpg",
                        productId = "product1",
                        2,
                        showcaseCategory = "",
                        temperatureMode = "FREEZING",
                        nomenclatureCategory = "UNKNOWN",
                        measurements = ProductMeasurementsResponse(
                            minWeight = ProductMeasurementsWeightResponse(
                                BigDecimal(5),
                                "KILOGRAMS"
                            ),
                            meanWeight = ProductMeasurementsWeightResponse(
                                BigDecimal(180),
                                "GRAMS"
                            ),
                            weight = ProductMeasurementsWeightResponse(
                                BigDecimal(190),
                                "GRAMS"
                            )
                        ),
                        ageCategory = "NONE"
                    ),
                    null,
                    orderedQuantity = 2,
                    quantityActual = 2,
                    quantityExpected = 2,
                    partnerId = null,
                    ownerType = null
                )
            )

        // Progress reports 2 of 2 processed, and this doesn't change when item quantities are
        // changed later.
        val progressResponse = OrderProgressResponse(
            processed = 2,
            total = 2,
        )

        val customerResponse = OrderCustomerResponse(
            phone = "80000000000"
        )

        val deliveryDestinationResponse = OrderDeliveryDestinationResponse(
            comment = "Прошу положить игрушку за 1р, не нашла, где положить в корзину\n(персонаж из истории игрушек). Домофон 207. После звонка в домофон повесить пакетик\nна крючок у моей входной двери 207.Спасибо",
            coordinates = OrderCoordinatesResponse(
                latitude = 59.96545f,
                longitude = 30.313734f,
            ),
            flat = "1Б",
            entrance = "158",
            floor = "13",
            houseAddress = "Ленинградская 7",
            leaveAtTheDoor = false,
            clientPickUp = false,
            intercom = "2"
        )

        val intermediateWarehouse = OrderWarehouseResponse(
            id = UUID.randomUUID().toString(),
            name = "СПБ Лахта тест",
            coordinates = OrderCoordinatesResponse(
                latitude = 59.96545f,
                longitude = 30.313734f,
            ),
            phone = "+7999999999",
            routeDescription = "Справа от перекрестка",
        )

        val purchaseKey: String? = null

        val verification = OrderVerificationResponse(
            smsCodeHash = "8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92",
        )

        val takeoutRequest = TakeoutRequestResponse(
            requested = true,
            comment = "Я приехал, синяя машина 123, слева от входа",
        )

        // The same destination object is passed as both deliveryDestination and customerAddress.
        // The positional arguments keep the constructor's parameter order, so any reordering of
        // that constructor has to be matched here.
        return OrderDetailsResponse(
            orderId = orderId,
            acceptedAt = acceptedAt,
            dueDate = dueDate,
            deliveryTimeInterval = deliveryTimeInterval,
            completedAt = null,
            status = status,
            number = number,
            displayCode = customerNumber,
            customer = customerResponse,
            deliveryDestination = deliveryDestinationResponse,
            customerAddress = deliveryDestinationResponse,
            intermediateWarehouse = intermediateWarehouse,
            logisticalStrategy = strategy,
            weightInKilograms = weightInKilograms,
            progress = progressResponse,
            listOf(),
            products = productItemsResponseList,
            listOf(),
            boxesInfo,
            oversizedProducts = oversizedProductsResponseList,
            bags = bags,
            verification = verification,
            true,
            false,
            listOf(),
            null,
            null,
            false,
            takeoutRequest = takeoutRequest,
            orderParts = listOf()
        )
    }

    /**
     * Splits the orders into groups of two, each with its own randomly identified warehouse. The
     * input needs at least two orders, and when it has more than two it needs at least four,
     * otherwise subList throws IndexOutOfBoundsException. createOrderTask always passes exactly
     * four, which gives two groups.
     */
    private fun createOrderGroups(orders: List<OrderDetailsResponse>): List<OrderGroupDetailResponse> {

        val ordersGroups: MutableList<OrderGroupDetailResponse> = mutableListOf()
        var uid = UUID.randomUUID().toString()
        // The first group always takes the orders at positions 0 and 1.
        var orderIds = orders.subList(0, 2).map { order ->
            order.orderId
        }
        val status = "IN_PROGRESS"
        val updatedAt = "2020-07-08T14:00:00Z"
        val uid2 = UUID.randomUUID().toString()
        val coordinates = OrderCoordinatesResponse(
            latitude = 59.96545f,
            longitude = 30.313734f,
        )
        val partnerId = uid2
        val partnerName = "СПБ Лахта тест"
        val partnerPhone = "+7999999999"
        val partnerAddress = "Слева от пятерочки"

        val warehouse = OrderWarehouseResponse(
            id = partnerId,
            name = partnerName,
            coordinates = coordinates,
            phone = partnerPhone,
            routeDescription = partnerAddress,
        )

        val group1 =
            OrderGroupDetailResponse(
                groupId = uid,
                status = status,
                dueDate = updatedAt,
                orderIds = orderIds,
                warehouse = warehouse,
            )
        ordersGroups.add(group1)

        // With four orders the second group takes positions 2 and 3, gets a fresh group id and a
        // separate warehouse, and shares the first group's status and due date. A fifth order or
        // more would be left out of every group.
        if (orders.size > 2) {
            uid = UUID.randomUUID().toString()
            orderIds = orders.subList(2, 4).map { order ->
                order.orderId
            }

            val uid3 = UUID.randomUUID().toString()
            val partnerId2 = uid3
            val partnerName2 = "СПБ НеЛахта нетест"
            val partnerPhone2 = "+7999999999"
            val partnerAddress2 = "Справа от шестерочки"
            val coordinates2 = OrderCoordinatesResponse(
                latitude = 59.96545f,
                longitude = 30.313734f,
            )

            val warehouse2 = OrderWarehouseResponse(
                id = partnerId2,
                name = partnerName2,
                coordinates = coordinates2,
                phone = partnerPhone2,
                routeDescription = partnerAddress2,
            )
            val group2 =
                OrderGroupDetailResponse(
                    groupId = uid,
                    status = status,
                    dueDate = updatedAt,
                    orderIds = orderIds,
                    warehouse = warehouse2,
                )
            ordersGroups.add(group2)
        }
        return ordersGroups
    }

    /**
     * Builds one task of the given type and id with four freshly made orders split into two
     * groups, then turns it into a domain OrderTask through the mapper. The status is passed as a
     * string, "PENDING" unless the caller gives another.
     */
    private fun createOrderTask(
        taskType: OrderTaskType,
        taskId: String,
        position: Int,
        status: String = "PENDING",
    ): OrderTask {

        // Four separate builds, so each order has its own random orderId, bag ids, box ids and
        // warehouse id, while all other values match.
        val order1 = createOrderDetailsResponse(UUID.randomUUID().toString())
        val order2 = createOrderDetailsResponse(UUID.randomUUID().toString())
        val order3 = createOrderDetailsResponse(UUID.randomUUID().toString())
        val order4 = createOrderDetailsResponse(UUID.randomUUID().toString())
        val orderList: List<OrderDetailsResponse> = listOf(order1, order2, order3, order4)

        // Group order ids come from these same order objects, so each group's orderIds match ids
        // that exist in the task's orders; postTaskShippingGroupFinish depends on this when it
        // finishes a group's orders.
        val orderGroups: List<OrderGroupDetailResponse> = createOrderGroups(orderList)

        val responsibleNumber = "80000000000"
        // The position only shows up in the responsible person's display name, so position 0 gives
        // "0 Name Name". Every task shares the same responsible code and phone.
        val responsibleName = "$position Name Name"
        val responsibleCode = "b9de61f1-d829-4cbd-b808-c1559105d1c0"

        val responsibleResponse =
            OrderResponsibleResponse(responsibleCode, responsibleName, responsibleNumber)
        val startedAt = "2020-07-08T14:00:00Z"
        val dueDate = "2020-07-08T14:00:00Z"
        val recommendedTime: String = "2021-05-04T13:01:00Z"
        val plannedPackBagDatetime: String = "2022-05-04T13:01:00Z"
        val plannedExitDatetime: String = "2023-05-04T13:01:00Z"
        // The task type goes into the response as the enum's string form, for the mapper to read
        // back.
        val type = taskType.toString()

        val uid3 = UUID.randomUUID().toString()
        val partnerId2 = uid3
        val partnerName2 = "СПБ Лахта тест"
        val partnerPhone2 = "+7999999999"
        val partnerAddress2 = "Слева от пятерочки"
        val coordinates2 = OrderCoordinatesResponse(
            latitude = 59.96545f,
            longitude = 30.313734f,
        )

        val warehouse2 = OrderWarehouseResponse(
            id = partnerId2,
            name = partnerName2,
            coordinates = coordinates2,
            phone = partnerPhone2,
            routeDescription = partnerAddress2,
        )

        // The response carries all four orders and both groups; the task's own warehouse is
        // separate from the two group warehouses.
        val orderTaskStartResponse = OrderTaskResponse(
            taskId = taskId,
            acceptedAt = startedAt,
            dueDate = dueDate,
            recommendedStartDate = recommendedTime,
            plannedPackBagDatetime = plannedPackBagDatetime,
            plannedExitDatetime = plannedExitDatetime,
            type = type,
            orders = orderList,
            groups = orderGroups,
            responsible = responsibleResponse,
            status = status,
            warehouse = warehouse2,
        )

        return orderDtoAdapter.createOrderTask(orderTaskStartResponse)
    }

    /**
     * Builds compact views of every task in ordersList that matches both type and status, in list
     * order. It returns an empty list when none match or when ordersList has not been loaded,
     * because it never loads data itself.
     */
    private fun getOrderTaskCompactList(
        taskType: OrderTaskType,
        taskStatus: OrderTaskStatus,
    ): List<OrderTaskCompact> {
        val orderTaskList: MutableList<OrderTaskCompact> = mutableListOf()
        ordersList.forEach { orderTask ->
            if (orderTask.type == taskType && orderTask.status == taskStatus) {

                // The compact task is a new object but copies references to the task's responsible
                // and dates, and its orders are rebuilt from the full orders each time this runs.
                val orderTaskCompact = OrderTaskCompact(
                    taskId = orderTask.taskId,
                    type = orderTask.type,
                    responsible = orderTask.responsible,
                    status = orderTask.status,
                    orders = orderTask.orders.map {
                        // Several compact fields are fixed here instead of copied:
                        // deliveryTimeInterval null, logisticalStrategy DIRECT,
                        // arePartnersProductsReady false, isBeauty true, hasPartnerProducts false.
                        // productsQuantity counts product lines, not units, so one line of
                        // quantity 2 gives 1. Boxes and bags shrink to their numbers.
                        OrderDetailsCompact(
                            orderId = it.orderId,
                            acceptedAt = it.acceptedAt,
                            boxes = it.boxesInfo.map { boxInfo -> boxInfo.number },
                            bags = it.bags.map { bagInfo -> bagInfo.number },
                            customerAddress = it.customerAddress,
                            dueDate = it.dueDate,
                            deliveryTimeInterval = null,
                            number = it.number,
                            oversizedProducts = it.oversizedProducts,
                            productsQuantity = it.products.size,
                            status = it.status,
                            logisticalStrategy = LogisticalStrategy.DIRECT,
                            packages = it.packages,
                            weightInKilograms = it.weightInKilograms,
                            arePartnersProductsReady = false,
                            isBeauty = true,
                            hasPartnerProducts = false,
                            completedAt = it.completedAt,
                            deliveryDestination = it.deliveryDestination.houseAddress,
                            intermediateWarehouse = it.intermediateWarehouse,
                            partnerTasks = null,
                            orderProcessingFlags = null,
                            takeoutRequest = it.takeoutRequest,
                            orderParts = listOf(),
                        )
                    },
                    dueDate = orderTask.dueDate,
                    recommendedStartDate = orderTask.recommendedStartDate,
                    shippingMethod = null,
                )
                orderTaskList.add(orderTaskCompact)
            }
        }
        return orderTaskList
    }

    /**
     * Appends quantity new compact orders, each with a fresh random id, to the list it is given,
     * and returns that same list instance. A quantity of 0 returns the list unchanged.
     */
    fun createGroupList(
        list: MutableList<OrderDetailsCompact>,
        quantity: Int,
    ): MutableList<OrderDetailsCompact> {
        repeat(quantity) {
            val orderId = UUID.randomUUID().toString()
            val orderDetailsCompactResponse = createOrderDetailsCompactResponse(orderId)
            // Each order is built as a response and then converted by the mapper, so compact
            // orders here go through the same conversion as the orders of real tasks.
            list.add(orderDtoAdapter.createOrderDetailsCompact(orderDetailsCompactResponse))
        }
        return list
    }

    /**
     * Copies every DELIVERY task in ordersList into historyList, one history entry per task, with
     * the task id as the group id. It appends without checking what is already there, so a second
     * call adds the same tasks again under the same ids. After one load there are two delivery
     * tasks, so two entries are added.
     */
    suspend fun createHistoryData() {
        // Both completion times are set to the moment of the call, and a missing order due date
        // also falls back to that moment. Strategy is always CROSS_DOCKING and every box owner is
        // DIRECT_WAREHOUSE, whatever the source order holds.
        val orderHistoryList =
            ordersList.filter { it.type == OrderTaskType.DELIVERY }.map { orderTask ->
                OrderHistoryTask(
                    groupId = orderTask.taskId,
                    acceptedAt = orderTask.acceptedAt,
                    completedAt = Date(),
                    orders = orderTask.orders.map { order ->
                        OrderHistoryDetails(
                            orderId = order.orderId,
                            acceptedAt = order.acceptedAt,
                            completedAt = Date(),
                            customer = order.customer,
                            deliveryDestination = order.deliveryDestination,
                            customerAddress = order.customerAddress,
                            intermediateWarehouse = order.intermediateWarehouse,
                            dueDate = order.dueDate ?: Date(),
                            deliveryTimeInterval = order.deliveryTimeInterval,
                            number = order.number,
                            status = order.status,
                            logisticalStrategy = LogisticalStrategy.CROSS_DOCKING,
                            boxes = order.boxesInfo.map { box ->
                                OrderHistoryBoxItem(
                                    number = box.number,
                                    owner = OrderBoxOwner.DIRECT_WAREHOUSE,
                                    quantity = box.quantityActual,
                                    temperatureMode = box.temperatureMode,
                                )
                            },
                            oversizedProducts = order.oversizedProducts.map { product ->
                                OrderHistoryOversizedItem(
                                    product = product.product,
                                    quantity = product.quantityActual,
                                )
                            },
                            bags = order.bags.map { bagInfo ->
                                OrderHistoryBagsInfo(
                                    number = bagInfo.number,
                                )
                            },
                            products = order.products.map { product ->
                                OrderHistoryProductItem(
                                    orderedQuantity = product.orderedQuantity,
                                    product = product.product,
                                    quantity = product.quantityActual,
                                )
                            },
                            promos = order.promos.map { promo ->
                                OrderHistoryPromoItem(
                                    description = promo.description,
                                    quantity = promo.quantityActual,
                                )
                            },
                            productsQuantity = order.productsQuantity,
                            packages = order.packages.map { packageItem ->
                                OrderHistoryPackageItem(
                                    barcode = packageItem.barcode,
                                    displayId = packageItem.displayId,
                                    quantity = packageItem.quantityExpected,
                                )
                            },
                            processingLog = order.processingLog,
                        )
                    },
                    responsible = orderTask.responsible,
                    section = OrderHistorySection.DELIVERY,
                    null,
                )
            }
        // Box, oversized, product and promo quantities come from quantityActual, while package
        // quantities come from quantityExpected; all are read at the time of this call.
        historyList.addAll(orderHistoryList)
    }

    /**
     * Finds a task by id alone; taskType plays no part, so a matching id of another type is still
     * returned. It never loads data: on an empty list, or with an unknown id, the !! throws
     * NullPointerException. Most write methods below start here, so they share this precondition.
     */
    override suspend fun getOrderTask(taskType: OrderTaskType, taskId: String): OrderTask {
        return ordersList.find { it.taskId == taskId }!!
    }

    /**
     * Loads data if needed, then returns the chosen active delivery task together with two lists
     * of newly built compact order groups. The group lists are not taken from ordersList, so they
     * don't reflect any finished or cancelled orders.
     */
    override suspend fun getDeliveryActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        // Lazy load: runs only when ordersList is empty, which keeps a second call from
        // duplicating the tasks and the history.
        if (ordersList.isEmpty()) loadOrdersData()

        val pendingGroupedOrdersList: MutableList<DeliveryOrderGroups> = mutableListOf()
        // Each call builds fresh compact orders with new random ids, so repeated calls never
        // return the same orderIds. Each list gets groups of 3, 1 and 1 orders.
        pendingGroupedOrdersList.add(DeliveryOrderGroups(createGroupList(mutableListOf(), 3), null, null))
        pendingGroupedOrdersList.add(DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null, null))
        pendingGroupedOrdersList.add(DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null, null))

        val deliveredOrdersList: MutableList<DeliveryOrderGroups> = mutableListOf()

        deliveredOrdersList.add(DeliveryOrderGroups(createGroupList(mutableListOf(), 3), null, null))
        deliveredOrdersList.add(DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null, null))
        deliveredOrdersList.add(DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null, null))

        // Prefers a task of this type that is in POST_PROCESSING, which is where
        // postOrderDeliveryFinish puts a delivery task once it has no active order. If there is
        // none, it takes the first RUNNING task, else the first PENDING one. When every task of
        // this type is FINISHED, there is no active task.
        val deliveryOrderTask =
            getOrderTaskCompactList(taskType, OrderTaskStatus.POST_PROCESSING).firstOrNull()
                ?: getOrderTaskCompactList(taskType, OrderTaskStatus.RUNNING).firstOrNull()
                ?: getOrderTaskCompactList(taskType, OrderTaskStatus.PENDING).firstOrNull()

        // The active task is null when no task of the type is in POST_PROCESSING, RUNNING or
        // PENDING; the second argument is always null.
        return DeliveryActiveOrder(
            deliveryOrderTask,
            null,
            pendingGroupedOrdersList,
            deliveredOrdersList,
        )
    }

    /**
     * A cold flow: nothing runs until it is collected, and each collection calls
     * getDeliveryActiveOrders again, emits one Success with freshly built groups and then
     * completes. Exceptions from that call surface in the collector rather than here.
     */
    override suspend fun getDeliveryActiveOrdersFlow(taskType: OrderTaskType): Flow<Response<DeliveryActiveOrder>> {
        return flow {
            emit(Response.Success(getDeliveryActiveOrders(taskType)))
        }
    }

    /**
     * Keeps no partners: the remote list is always empty, the cached lookup always returns null,
     * and saving or deleting does nothing, so a saved partner can never be read back.
     */
    override suspend fun getRemotePartners(): List<Partner> {
        return emptyList()
    }

    override fun getCachedPartner(partnerId: String): Partner? {
        return null
    }

    override fun savePartner(remotePartner: Partner) = Unit

    override fun deletePartner(partnerId: String) = Unit

    /**
     * Only writes the order id and phone to the debug log; nothing is stored and no state changes.
     */
    override suspend fun postCustomerCommunicationRequest(orderId: String, employeePhone: String?) {
        Log.d("postCustomerCommunicationRequest orderId: $orderId employeePhone: $employeePhone")
    }

    /**
     * Ignores stage and form and builds an admin view of the first task in ordersList, which after
     * a fresh load is the ACCEPTANCE task loaded with the default status. No task is changed, and
     * proposedResponsible, groupId and shippingMethod are always null with operationMode UNKNOWN.
     */
    override suspend fun postRefuseOrderAdmin(
        stage: OrderTaskType,
        orders: DeliveryOrdersForm,
    ): OrderGroupAdmin {
        if (ordersList.isEmpty()) loadOrdersData()
        // The load above ensures the list is not empty before first() runs, so this step throws
        // only if the load itself fails.
        val orderTask = ordersList.first()
        return OrderGroupAdmin(
            groups = orderTask.groups,
            orders = orderTask.orders,
            responsible = orderTask.responsible,
            proposedResponsible = null,
            groupId = null,
            stage = orderTask.type,
            status = orderTask.status,
            operationMode = OrderOperationMode.UNKNOWN,
            shippingMethod = null,
            recommendedStartDate = orderTask.recommendedStartDate,
            plannedPackBagDatetime = orderTask.plannedPackBagDatetime,
            plannedExitDatetime = orderTask.plannedExitDatetime,
        )
    }

    /**
     * Same result as postRefuseOrderAdmin: the first task as an admin view. The order id and
     * cancellation form are ignored, and no order is marked cancelled.
     */
    override suspend fun postCancelOrderAdmin(
        stage: OrderTaskType,
        orderId: String,
        cancellationForm: TaskCancellationForm,
    ): OrderGroupAdmin {
        if (ordersList.isEmpty()) loadOrdersData()
        val orderTask = ordersList.first()
        return OrderGroupAdmin(
            groups = orderTask.groups,
            orders = orderTask.orders,
            responsible = orderTask.responsible,
            proposedResponsible = null,
            groupId = null,
            stage = orderTask.type,
            status = orderTask.status,
            operationMode = OrderOperationMode.UNKNOWN,
            shippingMethod = null,
            recommendedStartDate = orderTask.recommendedStartDate,
            plannedPackBagDatetime = orderTask.plannedPackBagDatetime,
            plannedExitDatetime = orderTask.plannedExitDatetime,
        )
    }

    /**
     * Returns the same admin view of the first task as the two methods above, and the refuse form
     * has no effect.
     */
    override suspend fun postRefuseDeliveryOrderAdmin(adminDeliveryOrderRefuseForm: AdminDeliveryOrderRefuseForm): OrderGroupAdmin {
        if (ordersList.isEmpty()) loadOrdersData()
        val orderTask = ordersList.first()
        return OrderGroupAdmin(
            groups = orderTask.groups,
            orders = orderTask.orders,
            responsible = orderTask.responsible,
            proposedResponsible = null,
            groupId = null,
            stage = orderTask.type,
            status = orderTask.status,
            operationMode = OrderOperationMode.UNKNOWN,
            shippingMethod = null,
            recommendedStartDate = orderTask.recommendedStartDate,
            plannedPackBagDatetime = orderTask.plannedPackBagDatetime,
            plannedExitDatetime = orderTask.plannedExitDatetime,
        )
    }

    /**
     * Loads data if needed and maps every task in ordersList, of all types and statuses, to an
     * admin view in list order, with the same fixed null and UNKNOWN fields as the single-task
     * admin methods.
     */
    override suspend fun getAdminTaskCollections(): OrderGroupAdminList {
        if (ordersList.isEmpty()) loadOrdersData()
        return OrderGroupAdminList(
            ordersList.map { orderTask ->
                OrderGroupAdmin(
                    groups = orderTask.groups,
                    orders = orderTask.orders,
                    responsible = orderTask.responsible,
                    proposedResponsible = null,
                    groupId = null,
                    stage = orderTask.type,
                    status = orderTask.status,
                    operationMode = OrderOperationMode.UNKNOWN,
                    shippingMethod = null,
                    recommendedStartDate = orderTask.recommendedStartDate,
                    plannedPackBagDatetime = orderTask.plannedPackBagDatetime,
                    plannedExitDatetime = orderTask.plannedExitDatetime,
                )
            },
        )
    }

    /**
     * Returns the first task of the given type and changes nothing; the form is ignored. It
     * doesn't load data, so on an empty list or a missing type the !! throws NullPointerException.
     */
    override suspend fun postAcceptOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm,
    ): OrderTask {
        return ordersList.find { it.type == taskType }!!
    }

    /**
     * Behaves the same as postAcceptOrdersDelivery: first task of the type, no change, and a
     * NullPointerException when none exists.
     */
    override suspend fun postRefuseOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm,
    ): OrderTask {
        return ordersList.find { it.type == taskType }!!
    }

    /**
     * Returns the delivery task with this id unchanged; the requested order in the form is not
     * applied to its orders.
     */
    override suspend fun postReorderOrdersDelivery(
        taskId: String,
        orders: DeliveryOrdersForm,
    ): OrderTask {
        return getOrderTask(OrderTaskType.DELIVERY, taskId)
    }

    /**
     * Loads data if needed and gathers compact tasks into two lists. Within each list the blocks
     * come in a fixed order, PICKING, ACCEPTANCE, HUB_PICKING, UNPICKING, and keep ordersList
     * order inside each block. Other statuses, such as POST_PROCESSING and FINISHED, appear in
     * neither list, nor do DELIVERY and SHIPPING tasks.
     */
    override suspend fun getPickingTasksCollections(): OrderTaskCollections {
        if (ordersList.isEmpty()) loadOrdersData()
        val pendingList = mutableListOf<OrderTaskCompact>()
        pendingList.addAll(getOrderTaskCompactList(OrderTaskType.PICKING, OrderTaskStatus.PENDING))
        pendingList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.ACCEPTANCE,
                OrderTaskStatus.PENDING,
            ),
        )
        pendingList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.HUB_PICKING,
                OrderTaskStatus.PENDING,
            ),
        )
        pendingList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.UNPICKING,
                OrderTaskStatus.PENDING,
            ),
        )
        val runningList = mutableListOf<OrderTaskCompact>()
        runningList.addAll(getOrderTaskCompactList(OrderTaskType.PICKING, OrderTaskStatus.RUNNING))
        runningList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.ACCEPTANCE,
                OrderTaskStatus.RUNNING,
            ),
        )
        runningList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.HUB_PICKING,
                OrderTaskStatus.RUNNING,
            ),
        )
        runningList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.UNPICKING,
                OrderTaskStatus.RUNNING,
            ),
        )
        return OrderTaskCollections(
            pendingTasks = pendingList,
            runningTasks = runningList,
        )
    }

    /**
     * Not part of the interface. It is the ACCEPTANCE-only form of getPickingTasksCollections and
     * loads data on the same terms.
     */
    suspend fun getAcceptanceTasksCollections(): OrderTaskCollections {
        if (ordersList.isEmpty()) loadOrdersData()
        val pendingList = mutableListOf<OrderTaskCompact>()
        pendingList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.ACCEPTANCE,
                OrderTaskStatus.PENDING,
            ),
        )
        val runningList = mutableListOf<OrderTaskCompact>()
        runningList.addAll(
            getOrderTaskCompactList(
                OrderTaskType.ACCEPTANCE,
                OrderTaskStatus.RUNNING,
            ),
        )
        return OrderTaskCollections(
            pendingTasks = pendingList,
            runningTasks = runningList,
        )
    }

    /**
     * Ignores its arguments and returns the first task unchanged. It doesn't load data, so first()
     * throws NoSuchElementException while ordersList is empty.
     */
    override suspend fun postDeliveryOrderPackageAccept(
        orderId: String,
        packageId: String,
        barcode: String,
    ): OrderTask {
        return ordersList.first()
    }

    /**
     * first() runs inside the flow block, so it is evaluated only when the flow is collected; on
     * an empty list the NoSuchElementException reaches the collector. The package is not removed.
     */
    override suspend fun postDeliveryOrderPackageRemove(
        orderId: String,
        packageId: String,
    ): Flow<Response<OrderTask>> {
        return flow {
            emit(Response.Success(ordersList.first()))
        }
    }

    /**
     * The location is dropped; starting a delivery task is the same as any task start and sets it
     * to RUNNING.
     */
    override suspend fun postDeliveryTaskStart(
        taskType: OrderTaskType,
        taskId: String,
        locationDetails: LocationDetails?,
    ): OrderTask {
        return postOrderTaskStart(taskType, taskId)
    }

    /**
     * Returns the delivery task unchanged; the dispatch parameters are not recorded.
     */
    override suspend fun postOrderDeliveryDispatched(
        taskId: String,
        params: DeliveryTypeFrom,
    ): OrderTask {
        return getOrderTask(OrderTaskType.DELIVERY, taskId)
    }

    /**
     * Marks one order FINISHED and, once the task reports no active order, moves the task to
     * POST_PROCESSING instead of FINISHED, so the task stays eligible as the active delivery task
     * until postTaskDeliveryFinish closes it.
     */
    override suspend fun postOrderDeliveryFinish(
        taskId: String,
        orderId: String,
        locationDetails: LocationDetails,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.DELIVERY, taskId)
        // An unknown order id changes no order, but the task-level check below still runs.
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.FINISHED
        }
        // Whether the task counts as done is left to OrderTask.hasActiveOrder, so which order
        // statuses count as active is decided there, not here.
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.POST_PROCESSING
        }
        return task
    }

    /**
     * Sets the delivery task to FINISHED at once, whatever state its orders are in; the location
     * is ignored.
     */
    override suspend fun postTaskDeliveryFinish(
        taskId: String,
        locationDetails: LocationDetails,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.DELIVERY, taskId)
        task.status = OrderTaskStatus.FINISHED
        return task
    }

    /**
     * Same lookup as getOrderTask, but deferred until collection: one Success is emitted per
     * collection, and a missing id throws NullPointerException in the collector. Later changes to
     * the task are not emitted again.
     */
    override suspend fun getObservableOrderTask(
        taskType: OrderTaskType,
        taskId: String,
    ): Flow<Response<OrderTask>> {
        return flow {
            emit(Response.Success(ordersList.find { it.taskId == taskId }!!))
        }
    }

    /**
     * Sets RUNNING whatever the current status is, including FINISHED, so a finished task can be
     * started again.
     */
    override suspend fun postOrderTaskStart(taskType: OrderTaskType, taskId: String): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.status = OrderTaskStatus.RUNNING
        return task
    }

    /**
     * Finishes one order and closes the whole task as FINISHED when no active order remains. The
     * ACCEPTANCE, PICKING and UNPICKING variants below follow the same two steps and differ only
     * in the type passed to getOrderTask, which the lookup ignores.
     */
    override suspend fun postOrderHubPickingFinish(taskId: String, orderId: String): OrderTask {
        val task = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.FINISHED
        }
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.FINISHED
        }
        return task
    }

    /**
     * Same pattern as postOrderHubPickingFinish: the order becomes FINISHED, then the task does
     * too once hasActiveOrder reports false.
     */
    override suspend fun postOrderAcceptanceFinish(taskId: String, orderId: String): OrderTask {
        val task = getOrderTask(OrderTaskType.ACCEPTANCE, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.FINISHED
        }
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.FINISHED
        }
        return task
    }

    /**
     * Same pattern again for PICKING; with four orders per task, the task is closed by the call
     * that finishes the last active order.
     */
    override suspend fun postOrderPickingFinish(taskId: String, orderId: String): OrderTask {
        val task = getOrderTask(OrderTaskType.PICKING, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.FINISHED
        }
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.FINISHED
        }
        return task
    }

    /**
     * Has no task id, so it scans every task for one containing the order id and uses the first
     * such task; an id found in no task throws NullPointerException. Packing then finishes the
     * order and, if nothing stays active, the task.
     */
    override suspend fun postOrderPack(orderId: String): OrderTask {
        val task = ordersList.find { task -> task.orders.any { it.orderId == orderId } }!!
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.FINISHED
        }
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.FINISHED
        }
        return task
    }

    /**
     * Same finish pattern as the other order-finish methods, applied to an UNPICKING task.
     */
    override suspend fun postOrderUnpickingFinish(taskId: String, orderId: String): OrderTask {
        val task = getOrderTask(OrderTaskType.UNPICKING, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.FINISHED
        }
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.FINISHED
        }
        return task
    }

    /**
     * Adds the increment to the actual quantity of the product with this item id. There is no cap
     * at the expected quantity and no floor at zero: starting from 2, an increment of 1 gives 3
     * and an increment of -3 gives -1. Unknown order or item ids leave the task unchanged, and
     * identificationIgnoreReason is ignored.
     */
    override suspend fun postOrderTaskItemProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        identificationIgnoreReason: Int?,
        params: ItemQuantityIncrease,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.products.find { it.itemId == itemId }?.let { productItem ->
                productItem.quantityActual += params.increment
            }
        }
        return task
    }

    /**
     * Ignores every argument and returns the first task unchanged; an empty list throws
     * NoSuchElementException.
     */
    override suspend fun postOrderTaskWeightingItemProcess(
        taskType: OrderTaskType,
        orderId: String,
        weightingIdentifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
    ): OrderTask {
        return ordersList.first()
    }

    /**
     * Marks the order CANCELLED, not FINISHED, then closes the task as FINISHED once
     * hasActiveOrder reports false. Whether a cancelled order still counts as active is decided by
     * hasActiveOrder.
     */
    override suspend fun postOrderTaskCancel(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        cancellationForm: TaskCancellationForm,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.status = OrderStatus.CANCELLED
        }
        if (!task.hasActiveOrder()) {
            task.status = OrderTaskStatus.FINISHED
        }
        return task
    }

    /**
     * Finds the task that holds the order, the same way postOrderPack does, but resets nothing;
     * quantities stay as they were.
     */
    override suspend fun postOrderTaskItemReset(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String,
    ): OrderTask {
        return ordersList.find { task -> task.orders.any { it.orderId == orderId } }!!
    }

    /**
     * Adds the increment to the actual quantity of the box with this item id, unchecked against
     * the expected quantity; a box at 1 with increment 1 ends at 2.
     */
    override suspend fun postOrderTaskBoxProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        boxItemId: String,
        params: ItemQuantityIncrease,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.boxesInfo?.find { it.itemId == boxItemId }?.let { box ->
                box.quantityActual = box.quantityActual + params.increment
            }
        }
        return task
    }

    /**
     * Returns the task unchanged; the modify request is not applied to any item.
     */
    override suspend fun patchOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        modify: ItemQuantityModify,
    ): OrderTask {
        return getOrderTask(taskType, taskId)
    }

    /**
     * Returns the task unchanged; the item is not removed.
     */
    override suspend fun deleteOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
    ): OrderTask {
        return getOrderTask(taskType, taskId)
    }

    /**
     * Adds one to the first product of the order whose barcode list contains the extracted slice.
     * A mark where no product barcode matches changes nothing.
     */
    override suspend fun postOrderTaskItemMarkedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        // The product barcode is embedded in the identification mark
        val barcode = identificationMark.subSequence(3, 17)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.products?.find { it.product.barcodes.contains(barcode) }
                ?.let { productItem ->
                    productItem.quantityActual = productItem.quantityActual + 1
                }
        }
        return task
    }

    /**
     * Undoes marked scans by setting the matching product's actual quantity straight to 0, not by
     * subtracting one, so a product at 3 drops to 0 after a single removal.
     */
    override suspend fun postOrderTaskMarkedItemRemove(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        // Same 14-character slice, with the same length precondition, as in
        // postOrderTaskItemMarkedProcess.
        val desiredBarcode = identificationMark.subSequence(3, 17)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.products?.find { it.product.barcodes.contains(desiredBarcode) }
                ?.let { productItem ->
                    productItem.quantityActual = 0
                }
        }
        return task
    }

    /**
     * Finds the oversized entry by its product id rather than an item id and adds the increment to
     * its actual quantity only; the expected quantity stays put.
     */
    override suspend fun postOrderTaskOversizedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        params: ItemQuantityIncrease,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.oversizedProducts?.find { it.product.productId == productId }
                ?.let { oversizedProduct ->
                    oversizedProduct.quantityActual =
                        oversizedProduct.quantityActual + params.increment
                }
        }
        return task
    }

    /**
     * Adds the increment to the package item with this item id; the cell number is ignored.
     */
    override suspend fun postOrderTaskPackageProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        cellNumber: String?,
        params: ItemQuantityIncrease,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.packages?.find { it.itemId == itemId }?.let { packageItem ->
                packageItem.quantityActual =
                    packageItem.quantityActual + params.increment
            }
        }
        return task
    }

    /**
     * Adds the increment to the promo whose item id equals promoId. Promos are matched by item id,
     * so a promo absent from the order leaves the task unchanged.
     */
    override suspend fun postOrderTaskPromoProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        promoId: String,
        params: ItemQuantityIncrease,
    ): OrderTask {
        val task = getOrderTask(taskType, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            order.promos?.find { it.itemId == promoId }?.let { promoItem ->
                promoItem.quantityActual =
                    promoItem.quantityActual + params.increment
            }
        }
        return task
    }

    /**
     * Shifts an oversized product by difference, changing actual and expected quantities together.
     * An existing entry that reaches 0 is removed: with both at 2, a difference of -2 removes it,
     * and +1 leaves 3 and 3. A product not yet oversized gets a new entry whose quantities both
     * equal difference.
     */
    override suspend fun postOrderTaskOversizedProduct(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        difference: Int,
    ): OrderTask {
        // The HUB_PICKING type passed here doesn't restrict the lookup, because getOrderTask
        // matches on task id alone.
        val task = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        task.orders.find { it.orderId == orderId }?.let { order ->
            val updateQuantity: (OrderProductOversized) -> Unit = { item ->
                item.quantityActual += difference
                item.quantityExpected += difference
            }
            order.oversizedProducts.find { it.product.productId == productId }?.let {
                updateQuantity(it)
                // Only actual quantity decides removal, so an entry at 0 actual but nonzero
                // expected quantity is dropped as well.
                if (it.quantityActual == 0) {
                    order.oversizedProducts = order.oversizedProducts.filter { oversizedProduct ->
                        oversizedProduct.product.productId != productId
                    }
                }
            } ?: let {
                // Not yet oversized: move the regular product into the oversized list
                order.oversizedProducts = order.oversizedProducts.toMutableList().also { list ->
                    order.products.find { it.product.productId == productId }?.let { productItem ->
                        OrderProductOversized(
                            product = productItem.product,
                            ownerType = null,
                            partnerId = null,
                            quantityExpected = difference,
                            quantityActual = difference,
                        ).also { list.add(it) }
                    }
                }
            }
        }
        return task
    }

    /**
     * Ignores its arguments and returns the first task unchanged, as do the two unpicking package
     * methods below; each throws NoSuchElementException on an empty list.
     */
    override suspend fun postOrderUnpickingPackageAccept(
        orderId: String,
        packageId: String,
        barcode: String,
        cellNumber: String?,
    ): OrderTask {
        return ordersList.first()
    }

    override suspend fun postOrderUnpickingPackageChangeCellNumber(
        orderId: String,
        itemId: String,
        barcode: String,
        cellNumber: String,
    ): OrderTask {
        return ordersList.first()
    }

    override suspend fun postOrderUnpickingPackageReset(
        orderId: String,
        itemId: String,
        barcode: String,
    ): OrderTask {
        return ordersList.first()
    }

    /**
     * Self pickup uses the same result as delivery, including the newly built group lists and the
     * choice of active task.
     */
    override suspend fun getSelfPickupActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        return getDeliveryActiveOrders(taskType)
    }

    /**
     * Always returns the same seven reasons, with ids 0 to 6, whatever task type or logistical
     * strategy is given. Only the last one, id 6, requires a comment. The mapper converts them
     * into the domain dictionary.
     */
    override suspend fun getCancellationDictionary(
        taskType: OrderTaskType,
        logisticalStrategy: LogisticalStrategy,
    ): CancellationDictionary {
        val mockResponse = CancellationDictionaryResponse(
            arrayListOf(
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = false,
                    description = "Не удалось связаться",
                    reasonId = 0,
                ),
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = false,
                    description = "Клиент отказался (брак и пр.)",
                    reasonId = 1,
                ),
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = false,
                    description = "Ожидал скидку",
                    reasonId = 2,
                ),
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = false,
                    description = "Заказал по ошибке",
                    reasonId = 3,
                ),
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = false,
                    description = "Не тот способ оплаты",
                    reasonId = 4,
                ),
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = false,
                    description = "Не хватает курьеров",
                    reasonId = 5,
                ),
                CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                    commentRequired = true,
                    description = "Другое",
                    reasonId = 6,
                ),
            ),
        )

        return orderDtoAdapter.createCancellationDictionary(
            response = mockResponse,
        )
    }

    /**
     * Closes the whole shipping task at once: every order FINISHED, every group COMPLETED, task
     * FINISHED. Unlike postTaskShippingGroupFinish, it skips POST_PROCESSING.
     */
    override suspend fun postTaskShippingFinish(
        taskId: String,
        locationDetails: LocationDetails,
        shippingMethod: DeliveryShippingMethod,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.SHIPPING, taskId)
        task.orders.forEach { order ->
            order.status = OrderStatus.FINISHED
        }
        task.groups.forEach { group ->
            group.status = OrderGroupStatus.COMPLETED
        }
        task.status = OrderTaskStatus.FINISHED
        return task
    }

    /**
     * Completes one group and finishes the orders whose ids it lists. Once hasActiveGroup reports
     * false, the task moves to POST_PROCESSING, leaving postTaskShippingFinish to close it.
     */
    override suspend fun postTaskShippingGroupFinish(
        taskId: String,
        groupId: String,
        locationDetails: LocationDetails,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.SHIPPING, taskId)
        // An unknown group id completes nothing and finishes no order, yet the task-level check
        // below still runs.
        task.groups.find { it.groupId == groupId }?.let { orderGroup ->
            orderGroup.status = OrderGroupStatus.COMPLETED
            task.orders?.filter { orderGroup.orderIds.contains(it.orderId) }
                ?.forEach {
                    it.status = OrderStatus.FINISHED
                }
        }
        if (!task.hasActiveGroup()) {
            task.status = OrderTaskStatus.POST_PROCESSING
        }
        return task
    }

    /**
     * Rebuilds the group list in the order of the given ids. Groups left out of the form are
     * dropped from the task, a repeated id repeats the same group object, and an id that isn't in
     * the task throws NullPointerException. With groups [A, B] and ids [B, A] the result is [B,
     * A].
     */
    override suspend fun postTaskShippingGroupReorder(
        taskId: String,
        groupsList: DeliveryGroupsForm,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.SHIPPING, taskId)
        // The lookups inside map read the old list, since map finishes before the assignment
        // replaces task.groups.
        task.groups = groupsList.groupIds.map { groupId ->
            task.groups.find { it.groupId == groupId }!!
        }
        return task
    }

    /**
     * Loads data if needed, then pages historyList. The filter is ignored, and the total is always
     * the full list size. With the two entries of a fresh load, limit 10 and offset 0 return both;
     * offset 2 returns none, still with a total of 2.
     */
    override suspend fun getOrderHistoryTasks(
        limit: Int,
        offset: Int,
        historyFilter: OrderHistoryFilter,
    ): OrderHistoryTaskCollections {
        if (ordersList.isEmpty()) loadOrdersData()
        // Offset must be non-negative and limit must not be negative, otherwise subList throws. An
        // offset at or past the end takes this branch and returns an empty page.
        return if (offset >= historyList.size) {
            OrderHistoryTaskCollections(emptyList(), historyList.size)
        } else {
            // The upper bound is capped at the list size, so limit 5 with offset 1 over two
            // entries returns subList(1, 2), a single entry. The page is a view of historyList,
            // not a copy.
            OrderHistoryTaskCollections(
                historyList.subList(
                    offset,
                    min(limit + offset, historyList.size),
                ),
                historyList.size,
            )
        }
    }

    /**
     * Fixed dictionary with two reason types of two reasons each; in both lists the first reason
     * is ACCEPTABLE and the second BLOCKED. Ids 0 to 3 are unique across both types.
     */
    override suspend fun getPickingSkipMarkReasonsDictionary(): PickingSkipMarkReasonsDictionary {
        return PickingSkipMarkReasonsDictionary(
            hashMapOf(
                PickingSkipMarkReasonType.NOT_MARKED_ITEMS to listOf(
                    PickingSkipMarkReason(
                        0,
                        "Произведён с 7.04.22 по 11.04.22",
                        PickingSkipMarkReasonAction.ACCEPTABLE,
                    ),
                    PickingSkipMarkReason(
                        1,
                        "Причины нет в списке",
                        PickingSkipMarkReasonAction.BLOCKED,
                    ),
                ),
                PickingSkipMarkReasonType.MARKED_ITEMS to listOf(
                    PickingSkipMarkReason(
                        2,
                        "Единица уже продана",
                        PickingSkipMarkReasonAction.ACCEPTABLE,
                    ),
                    PickingSkipMarkReason(
                        3,
                        "Причины нет в списке",
                        PickingSkipMarkReasonAction.BLOCKED,
                    ),
                ),
            ),
        )
    }

    /**
     * Adds a new box for each box in the form whose number the order doesn't already have. New
     * boxes get a random item id, quantities of 1 and an empty partner id; owner and temperature
     * mode come from the form.
     */
    override suspend fun putPickingBoxesInfo(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        consolidationForm: OrderConsolidationForm,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        task.orders.find { it.orderId == orderId }?.let {
            // The boxes are copied into a new mutable list before any change and then assigned
            // back, so the old list object stays as it was.
            it.boxesInfo = it.boxesInfo.toMutableList().apply {
                // none checks the growing copy, so duplicates inside the form are skipped as well:
                // with existing numbers "12", "24", "70" and form numbers "24", "90", "90", only
                // one box "90" is added.
                consolidationForm.boxes.forEach { form ->
                    if (none { item -> item.number == form.number }) {
                        val newBox = OrderBoxInfo(
                            itemId = UUID.randomUUID().toString(),
                            number = form.number,
                            owner = form.owner,
                            quantityExpected = 1,
                            quantityActual = 1,
                            temperatureMode = form.mode,
                            partnerId = "",
                        )
                        add(newBox)
                    }
                }
            }
        }
        return task
    }

    /**
     * Finds the task holding the order and returns it unchanged; the given bag numbers are not
     * stored.
     */
    override suspend fun putPickingBags(
        taskType: OrderTaskType,
        orderId: String,
        bags: List<String>,
    ): OrderTask {
        return ordersList.find { task -> task.orders.any { it.orderId == orderId } }!!
    }

    /**
     * Drops every box whose item id matches. An unknown id keeps all boxes but still replaces the
     * list with a new ArrayList holding the same items.
     */
    override suspend fun deletePickingBoxItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
    ): OrderTask {
        val task = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        task.orders.find { it.orderId == orderId }?.let {
            it.boxesInfo = ArrayList(it.boxesInfo.filter { boxItem -> boxItem.itemId != itemId })
        }
        return task
    }

    /**
     * Finds the task holding the order and returns it unchanged; no bag is removed.
     */
    override suspend fun deletePickingBags(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String,
    ): OrderTask {
        return ordersList.find { task -> task.orders.any { it.orderId == orderId } }!!
    }

    /**
     * Appends ten tasks in this order: two ACCEPTANCE (one default status, one "RUNNING"), two
     * DELIVERY, two SHIPPING, one HUB_PICKING, one PICKING and two UNPICKING, then builds the
     * history. Nothing is cleared first, so each extra call adds another ten tasks and repeats the
     * history for every delivery task in the list.
     */
    suspend fun loadOrdersData() {
        ordersList.add(
            createOrderTask(
                OrderTaskType.ACCEPTANCE,
                taskId = UUID.randomUUID().toString(),
                0,
            ),
        )
        ordersList.add(
            createOrderTask(
                OrderTaskType.ACCEPTANCE,
                taskId = UUID.randomUUID().toString(),
                0,
                "RUNNING",
            ),
        )
        // Positions 0 and 1 give the two tasks of a type different responsible names, "0 Name
        // Name" and "1 Name Name".
        repeat(2) {
            ordersList.add(
                createOrderTask(
                    OrderTaskType.DELIVERY,
                    taskId = UUID.randomUUID().toString(),
                    it,
                ),
            )
        }
        repeat(2) {
            ordersList.add(
                createOrderTask(
                    OrderTaskType.SHIPPING,
                    taskId = UUID.randomUUID().toString(),
                    it,
                ),
            )
        }
        ordersList.add(
            createOrderTask(
                OrderTaskType.HUB_PICKING,
                taskId = UUID.randomUUID().toString(),
                0,
            ),
        )
        ordersList.add(
            createOrderTask(
                OrderTaskType.PICKING,
                taskId = UUID.randomUUID().toString(),
                0,
            ),
        )
        repeat(2) {
            ordersList.add(
                createOrderTask(
                    OrderTaskType.UNPICKING,
                    taskId = UUID.randomUUID().toString(),
                    it,
                ),
            )
        }
        // History is built last so that it sees both delivery tasks above; tasks added to
        // ordersList after this call get no history entry.
        createHistoryData()
    }
}
