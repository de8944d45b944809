/*
 * Implements OrderDataSource entirely in memory. loadOrdersData builds eight order tasks by
 * passing hard-coded response objects through OrderDtoMapper, then copies the DELIVERY ones into a
 * history list. The picking, delivery, history and admin getters load that data when ordersList is
 * empty. Methods that take a task id do not load it, so one of those getters must run first.
 * Action methods find a task by id in ordersList and change statuses, quantities or box lists on
 * the stored objects, so each change shows up in later calls on the same instance.
 */
package app.obvorio.featureorder.data.source

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.model.response.CancellationDictionaryResponse
import app.obvorio.featureorder.data.model.response.OrderBagsCompactResponse
import app.obvorio.featureorder.data.model.response.OrderBagsResponse
import app.obvorio.featureorder.data.model.response.OrderBoxInfoCompactResponse
import app.obvorio.featureorder.data.model.response.OrderBoxInfoResponse
import app.obvorio.featureorder.data.model.response.OrderCoordinatesResponse
import app.obvorio.featureorder.data.model.response.OrderCustomerResponse
import app.obvorio.featureorder.data.model.response.OrderDeliveryDestinationResponse
import app.obvorio.featureorder.data.model.response.OrderDetailsCompactResponse
import app.obvorio.featureorder.data.model.response.OrderDetailsResponse
import app.obvorio.featureorder.data.model.response.OrderGroupDetailResponse
import app.obvorio.featureorder.data.model.response.OrderPackageItemResponse
import app.obvorio.featureorder.data.model.response.OrderPaymentResponse
import app.obvorio.featureorder.data.model.response.OrderProductItemResponse
import app.obvorio.featureorder.data.model.response.OrderProductOversizedResponse
import app.obvorio.featureorder.data.model.response.OrderProductResponse
import app.obvorio.featureorder.data.model.response.OrderProgressResponse
import app.obvorio.featureorder.data.model.response.OrderResponsibleResponse
import app.obvorio.featureorder.data.model.response.OrderTaskResponse
import app.obvorio.featureorder.data.model.response.OrderVerificationResponse
import app.obvorio.featureorder.data.model.response.OrderWarehouseResponse
import app.obvorio.featureorder.data.model.response.ProductMeasurementsResponse
import app.obvorio.featureorder.data.model.response.ProductMeasurementsWeightResponse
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
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderConsolidationForm
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.shipping.DeliveryGroupsForm
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.DeliveryActiveOrder
import app.obvorio.featureorder.domain.model.task.DeliveryOrderGroups
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderGroupStatus
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.OrderHistoryTaskCollections
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskCollections
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.network.model.Response

import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import kotlin.math.min

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds all state in the two lists below for the lifetime of the instance. Nothing is persisted,
 * and a new instance starts empty.
 */
class OrderStubRepository : OrderDataSource {

    /**
     * Turns the response objects built below into domain objects. createOrderTask, createGroupList
     * and getCancellationDictionary all go through it, so the domain values depend on how it
     * parses the strings given here.
     */
    private val orderDtoAdapter = OrderDtoMapper()

    /**
     * Every task the repository knows about. It is filled by loadOrdersData, read by all lookups
     * and changed in place by the action methods; no method removes a task from it.
     */
    private val ordersList = mutableListOf<OrderTask>()
    /**
     * History entries built once from the DELIVERY tasks by createHistoryData; afterwards only
     * getOrderHistoryTasks reads them.
     */
    private val historyList: MutableList<OrderHistoryTask> = mutableListOf<OrderHistoryTask>()

    /**
     * Builds one task of the given type with four orders split into two groups, then passes it
     * through the mapper. Each order, group warehouse and task warehouse gets a fresh random UUID,
     * so orders of different tasks have distinct ids; only taskId comes from the caller.
     */
    private fun createOrderTask(
        taskType: OrderTaskType,
        taskId: String,
        index: Int
    ): OrderTask {
        // Exactly four orders are needed here: createOrderGroups puts indexes 0 and 1 in one group
        // and indexes 2 and 3 in the other.
        val ordersResponse = listOf(
            createOrderDetailsResponse(UUID.randomUUID().toString()),
            createOrderDetailsResponse(UUID.randomUUID().toString()),
            createOrderDetailsResponse(UUID.randomUUID().toString()),
            createOrderDetailsResponse(UUID.randomUUID().toString())
        )
        // Groups refer to orders by id only, so the link between a group and its orders rests on
        // these ids matching the orders above.
        val ordersGroupResponse = createOrderGroups(ordersResponse)
        // The task starts PENDING, which is the status getPickingTasksCollections and
        // getDeliveryActiveOrders first pick up. The type is passed as the enum's string form for
        // the mapper to read back. The index only prefixes the responsible's name, e.g. index 1
        // gives "1 Name Name".
        val json =
            OrderTaskResponse(
                taskId = taskId,
                dueDate = "2020-07-08T14:00:00Z",
                recommendedStartDate = "2020-07-08T14:00:00Z",
                acceptedAt = "2021-05-04T13:01:00Z",
                orders = ordersResponse,
                groups = ordersGroupResponse,
                responsible = OrderResponsibleResponse(
                    id = "b9de61f1-d829-4cbd-b808-c1559105d1c0",
                    fullName = "$index Name Name",
                    phone = "89000000000",
                ),
                status = "PENDING",
                type = taskType.toString(),
                warehouse = OrderWarehouseResponse(
                    warehouseId = UUID.randomUUID().toString(),
                    name = "СПБ Лахта тест",
                    phone = "+7999999999",
                    address = "Слева от пятерочки",
                    coordinates = OrderCoordinatesResponse(
                        lat = 59.96545f,
                        lng = 30.313734f,
                    ),
                ),
            )

        // The mapper output is what goes into ordersList, so later in-place changes touch these
        // mapped objects, not the response.
        return orderDtoAdapter.createOrderTask(
            json
        )
    }

    /**
     * Lists compact views of the tasks that match both the type and the status, in ordersList
     * order. Each order's boxes and bags are cut down to their numbers, and uniqueProductsCount is
     * the size of the product list, which is 1 for the generated orders. The receiving point,
     * strategy DIRECT, exchangeAvailable false and isCompleted true are set the same for every
     * order, whatever its real state.
     */
    private fun getOrderTaskCompactList(
        taskType: OrderTaskType,
        taskStatus: OrderTaskStatus,
    ): List<OrderTaskCompact> {
        // flatMap over an empty or one-element list works as a filter plus map: a task whose type
        // or status differs contributes nothing.
        return ordersList.flatMap { orderTask ->
            if (orderTask.type != taskType
                || orderTask.status != taskStatus
            ) listOf()
            else listOf(
                OrderTaskCompact(
                    orderTask.taskId,
                    orderTask.type,
                    orderTask.responsible,
                    orderTask.status,
                    orderTask.orders.map { order ->
                        OrderDetailsCompact(
                            orderId = order.orderId,
                            acceptedAt = order.acceptedAt,
                            boxesInfo = order.boxesInfo.map { it.number },
                            bags = order.bags.map { it.number },
                            address = order.deliveryDestination.houseAddress,
                            dueDate = order.dueDate,
                            number = order.number,
                            oversizedProducts = order.oversizedProducts,
                            uniqueProductsCount = order.products.size,
                            receivingPoint = emptyList(),
                            status = order.status,
                            logisticalStrategy = LogisticalStrategy.DIRECT,
                            packages = order.packages,
                            orderWeightKilograms = order.orderWeightKilograms,
                            exchangeAvailable = false,
                            isCompleted = true,
                            completedAt = order.completedAt,
                        )
                    },
                    orderTask.dueDate,
                    orderTask.recommendedStartDate
                )
            )
        }
    }

    /**
     * Builds one detailed order with status IN_PROGRESS, strategy DIRECT and one product line. The
     * same product appears again as an oversized entry with 2 expected and 2 actual. Each order
     * gets three boxes and two bags, and only orderId and the random box and bag item ids change
     * between calls.
     */
    private fun createOrderDetailsResponse(orderId: String): OrderDetailsResponse {
        // The same destination is used as the delivery destination and the customer address
        val deliveryDestination = OrderDeliveryDestinationResponse(
            "Прошу положить игрушку за 1р, не нашла, где положить в корзину (персонаж из истории игрушек). Домофон 207. После звонка в домофон повесить пакетик на крючок у моей входной двери 207. Спасибо",
            OrderCoordinatesResponse(59.96545f, 30.313734f),
            "1Б",
            "158",
            "13",
            "Ленинградская 7",
            "2",
        )
        // The arguments are positional and must follow the constructor order of
        // OrderDetailsResponse; the two null slots stay null in every generated order. The payment
        // amounts are decimal strings with several places, left for the mapper to parse.
        return OrderDetailsResponse(
            orderId,
            "2020-07-08T14:00:00Z",
            "2020-06-21T16:00:00Z",
            null,
            "IN_PROGRESS",
            "1345",
            OrderCustomerResponse(
                phoneNumber = "89000000000",
            ),
            deliveryDestination,
            deliveryDestination,
            null,
            OrderPaymentResponse(
                amount = "100.1231243",
                deliveryFee = "0.000",
                paymentMethod = "ELECTRONIC",
                totalCost = "1000.123123"
            ),
            "DIRECT",
            OrderProgressResponse(2, 2),
            emptyList(),
            listOf(
                OrderProductItemResponse(
                    emptyList(),
                    "item1",
                    OrderProductResponse(
                        listOf(
                            "094523958273"
                        ),
                        true,
                        "Сок J7 | лайм и личи, 970 мл",
                        "https://coffee-break.pro/291-large_default/sokosoderzhashhij-napitok-j7-lajm-lichi-mango-guava-970ml.jpg",
                        "product1",
                        2,
                        "",
                        "FREEZING",
                        "UNKNOWN",
                        ProductMeasurementsResponse(
                            ProductMeasurementsWeightResponse(
                                BigDecimal(5),
                                "KILOGRAMS"
                            )
                        ),
                        "NONE",
                        false,
                    ),
                    2,
                    2,
                    2,
                )
            ),
            emptyList(),
            createBoxInfoList(),
            listOf(
                OrderProductOversizedResponse(
                    product = OrderProductResponse(
                        listOf(
                            "094523958273"
                        ),
                        true,
                        "Сок J7 | лайм и личи, 970 мл",
                        "https://coffee-break.pro/291-large_default/sokosoderzhashhij-napitok-j7-lajm-lichi-mango-guava-970ml.jpg",
                        "product1",
                        2,
                        "",
                        "FREEZING",
                        "UNKNOWN",
                        ProductMeasurementsResponse(
                            ProductMeasurementsWeightResponse(
                                BigDecimal(5),
                                "KILOGRAMS"
                            )
                        ),
                        "NONE",
                        false,
                    ),
                    quantityActual = 2,
                    quantityExpected = 2
                )
            ),
            createBagsInfoList(),
            OrderVerificationResponse(
                scannedCode = "8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92",
            ),
            true,
            emptyList(),
        )
    }

    /**
     * Builds the compact form of an order used by createGroupList. Its id is a new random UUID
     * that matches no order in ordersList.
     */
    private fun createOrderDetailsCompactResponse(orderId: String): OrderDetailsCompactResponse {
        // Boxes and bags reuse the generators below. So every compact order shows box numbers 12,
        // 24 and 70 with their owners, and bag numbers 106 and 212; the weight is a fixed 11.
        return OrderDetailsCompactResponse(
            orderId = orderId,
            dueDate = "2020-07-08T14:00:00Z",
            acceptedAt = "2020-06-21T16:00:00Z",
            completedAt = null,
            status = "IN_PROGRESS",
            number = "1345",
            address = "Ленинградская 7",
            logisticalStrategy = "DIRECT",
            uniqueProductsCount = 2,
            receivingPoint = listOf(
                "UNKNOWN"
            ),
            orderWeightKilograms = BigDecimal("11"),
            exchangeAvailable = false,
            isCompleted = true,
            packages = listOf(
                OrderPackageItemResponse(
                    identificationMark = "barcode",
                    displayId = "RP2157206",
                    itemId = "item1",
                    quantityActual = 0,
                    quantityExpected = 1,
                )
            ),
            boxesInfo = createBoxInfoList().map { box ->
                OrderBoxInfoCompactResponse(
                    number = box.number,
                    owner = box.owner
                )
            },
            oversizedProducts = listOf(
                OrderProductOversizedResponse(
                    product = OrderProductResponse(
                        listOf(
                            "094523958273"
                        ),
                        true,
                        "Сок J7 | лайм и личи, 970 мл",
                        "https://coffee-break.pro/291-large_default/sokosoderzhashhij-napitok-j7-lajm-lichi-mango-guava-970ml.jpg",
                        "product1",
                        2,
                        "",
                        "FREEZING",
                        "UNKNOWN",
                        ProductMeasurementsResponse(
                            ProductMeasurementsWeightResponse(
                                BigDecimal(5),
                                "KILOGRAMS"
                            )
                        ),
                        "NONE",
                        false,
                    ),
                    quantityActual = 2,
                    quantityExpected = 2,
                ),
            ),
            bags = createBagsInfoList().map { bagsInfo ->
                OrderBagsCompactResponse(
                    number = bagsInfo.number
                )
            },
        )
    }

    /**
     * Makes two bags, each with a random item id.
     */
    private fun createBagsInfoList(): List<OrderBagsResponse> {
        // The number works out to it * 106: it = 1 gives 100 + 5 + 1 = 106 and it = 2 gives 200 +
        // 10 + 2 = 212.
        return (1..2).map {
            OrderBagsResponse(
                itemId = UUID.randomUUID().toString(),
                number = "${it * 100 + it * 5 + it}"
            )
        }
    }

    /**
     * Makes three boxes, each with one expected and one actual. Two are FREEZING boxes owned by
     * DIRECT_WAREHOUSE and one is a REGULAR box owned by PARTNER.
     */
    private fun createBoxInfoList(): List<OrderBoxInfoResponse> {
        // it * 12 gives the numbers 12 and 24; the PARTNER box appended after the map always has
        // number 70.
        return (1..2).map {
            OrderBoxInfoResponse(
                itemId = UUID.randomUUID().toString(),
                number = "${it * 10 + it * 2}",
                owner = "DIRECT_WAREHOUSE",
                quantityExpected = 1,
                quantityActual = 1,
                temperatureMode = "FREEZING"
            )
        } + OrderBoxInfoResponse(
            itemId = UUID.randomUUID().toString(),
            number = "70",
            owner = "PARTNER",
            quantityExpected = 1,
            quantityActual = 1,
            temperatureMode = "REGULAR"
        )
    }

    /**
     * Splits the orders into groups by position. Both groups share the same due date and
     * IN_PROGRESS status, and each has its own random group and warehouse ids.
     */
    private fun createOrderGroups(orders: List<OrderDetailsResponse>): List<OrderGroupDetailResponse> {
        // Needs at least two orders; the first group holds the ids at indexes 0 and 1.
        val firstGroup = OrderGroupDetailResponse(
            dueDate = "2020-07-08T14:00:00Z",
            status = "IN_PROGRESS",
            groupId = UUID.randomUUID().toString(),
            orderIds = orders.subList(0, 2).map { order -> order.orderId },
            warehouse = OrderWarehouseResponse(
                warehouseId = UUID.randomUUID().toString(),
                name = "СПБ Лахта тест",
                phone = "+7999999999",
                address = "Слева от пятерочки",
                coordinates = OrderCoordinatesResponse(
                    lat = 59.96545f,
                    lng = 30.313734f,
                ),
            ),
        )
        // With more than two orders, a second group with a different warehouse name and address
        // takes indexes 2 and 3, so it needs at least four orders. Orders past index 3 belong to
        // no group. createOrderTask passes four, giving groups [o0, o1] and [o2, o3].
        return if (orders.size > 2) listOf(
            firstGroup,
            OrderGroupDetailResponse(
                dueDate = "2020-07-08T14:00:00Z",
                status = "IN_PROGRESS",
                groupId = UUID.randomUUID().toString(),
                orderIds = orders.subList(2, 4).map { order -> order.orderId },
                warehouse = OrderWarehouseResponse(
                    warehouseId = UUID.randomUUID().toString(),
                    name = "СПБ НеЛахта нетест",
                    phone = "+7999999999",
                    address = "Справа от шестерочки",
                    coordinates = OrderCoordinatesResponse(
                        lat = 59.96545f,
                        lng = 30.313734f,
                    ),
                ),
            )
        ) else listOf(
            firstGroup,
        )
    }

    /**
     * Appends quantity freshly generated compact orders to the list it is given and returns that
     * same list, so the caller's list is changed too. A quantity of zero or less adds nothing.
     */
    fun createGroupList(list: MutableList<OrderDetailsCompact>, quantity: Int): List<OrderDetailsCompact> {
        repeat(quantity) {
            list.add(
                orderDtoAdapter.createOrderDetailsCompact(
                    createOrderDetailsCompactResponse(
                        UUID.randomUUID().toString()
                    )
                )
            )
        }
        return list
    }

    /**
     * Copies each DELIVERY task into historyList as a section DELIVERY entry. Values such as
     * statuses and quantities are read once here, so later changes to the tasks are not seen in
     * history. The task and each of its orders get cancelledAt set to the current time, and an
     * order without a due date gets the current time as well.
     */
    suspend fun createHistoryData() {
        // With the data from loadOrdersData this copies two tasks of four orders each. Every box
        // is recorded with owner DIRECT_WAREHOUSE and every order with shipping method
        // CROSS_DOCKING, whatever the source values were.
        historyList.addAll(
            ordersList.filter { it.type == OrderTaskType.DELIVERY }.map { task ->
                OrderHistoryTask(
                    taskId = task.taskId,
                    acceptedAt = task.acceptedAt,
                    cancelledAt = Date(),
                    responsible = task.responsible,
                    section = OrderHistorySection.DELIVERY,
                    orders = task.orders.map { order ->
                        OrderHistoryDetails(
                            orderId = order.orderId,
                            acceptedAt = order.acceptedAt,
                            cancelledAt = Date(),
                            customer = order.customer,
                            deliveryDestination = order.deliveryDestination,
                            customerAddress = order.customerAddress,
                            intermediateWarehouse = order.intermediateWarehouse,
                            dueDate = order.dueDate ?: Date(),
                            number = order.number,
                            payment = order.payment,
                            status = order.status,
                            shippingMethod = LogisticalStrategy.CROSS_DOCKING,
                            boxesInfo = order.boxesInfo.map { box ->
                                OrderHistoryBoxItem(
                                    number = box.number,
                                    owner = OrderBoxOwner.DIRECT_WAREHOUSE,
                                    quantityActual = box.quantityActual,
                                    temperatureMode = box.temperatureMode,
                                )
                            },
                            oversizedProducts = order.oversizedProducts.map { item ->
                                OrderHistoryOversizedItem(
                                    product = item.product,
                                    quantityActual = item.quantityActual,
                                )
                            },
                            bags = order.bags.map { OrderHistoryBagsInfo(it.number) },
                            products = order.products.map {
                                OrderHistoryProductItem(
                                    orderedQuantity = it.orderedQuantity,
                                    product = it.product,
                                    quantityActual = it.quantityActual,
                                )
                            },
                            promos = order.promos.map { item ->
                                OrderHistoryPromoItem(
                                    description = item.description,
                                    quantityActual = item.quantityActual
                                )
                            },
                            productsQuantity = order.productsQuantity,
                            packages = order.packages.map { item ->
                                OrderHistoryPackageItem(
                                    quantityExpected = item.quantityExpected,
                                    displayId = item.displayId
                                )
                            },
                            processingLog = order.processingLog,
                        )
                    },
                    cancellationData = null,
                )
            }
        )
    }

    /**
     * Appends eight PENDING tasks: two DELIVERY, two SHIPPING, one HUB_PICKING, one PICKING and
     * two UNPICKING. It then builds the history from them. Each call appends again, which is why
     * the getters call it only while ordersList is empty.
     */
    suspend fun loadOrdersData() {
        // The repeat index becomes the responsible's name prefix, so the two tasks of a type
        // differ as 0 and 1.
        repeat(2) {
            ordersList.add(
                createOrderTask(
                    OrderTaskType.DELIVERY,
                    UUID.randomUUID().toString(),
                    it
                )
            )
        }
        repeat(2) {
            ordersList.add(
                createOrderTask(
                    OrderTaskType.SHIPPING,
                    UUID.randomUUID().toString(),
                    it
                )
            )
        }
        // Only one HUB_PICKING and one PICKING task are created, both with index 0.
        ordersList.add(
            createOrderTask(
                OrderTaskType.HUB_PICKING,
                UUID.randomUUID().toString(),
                0
            )
        )
        ordersList.add(
            createOrderTask(
                OrderTaskType.PICKING,
                UUID.randomUUID().toString(),
                0
            )
        )
        repeat(2) {
            ordersList.add(
                createOrderTask(
                    OrderTaskType.UNPICKING,
                    UUID.randomUUID().toString(),
                    it
                )
            )
        }
        // Must run after all tasks are added, because it reads ordersList at this moment.
        createHistoryData()
    }

    /**
     * Returns a cold flow, so the lookup runs each time the flow is collected. A missing taskId
     * therefore throws NullPointerException during collection rather than here. The flow emits one
     * Success and completes; it does not emit again when the task changes.
     */
    override suspend fun getObservableOrderTask(
        taskType: OrderTaskType,
        taskId: String
    ): Flow<Response<OrderTask>> {
        return flow {
            // The task is found by id alone; the task type plays no part in the match.
            val task = ordersList.find { it.taskId == taskId }!!
            emit(Response.Success(task))
        }
    }

    /**
     * Starts a delivery task the same way as any other, by delegating to postOrderTaskStart.
     */
    override suspend fun postDeliveryTaskStart(
        taskType: OrderTaskType,
        taskId: String,
        locationDetails: LocationDetails?
    ): OrderTask {
        return postOrderTaskStart(taskType, taskId)
    }

    /**
     * Moves the task to RUNNING whatever its current status, so even a FINISHED task goes back to
     * RUNNING. For picking types, the task then moves from the pending to the running list of
     * getPickingTasksCollections.
     */
    override suspend fun postOrderTaskStart(
        taskType: OrderTaskType,
        taskId: String
    ): OrderTask {
        // getOrderTask throws NullPointerException when no task has this id.
        val order = getOrderTask(taskType, taskId)
        order.status = OrderTaskStatus.RUNNING
        return order
    }

    /**
     * Adds the increment to the actual quantity of one box. The order is found by id within the
     * task and the box by its item id; if either is missing, the elvis return hands back the task
     * unchanged. The process methods below follow the same pattern for products, promos, packages
     * and oversized products.
     */
    override suspend fun postOrderTaskBoxProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        boxItemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val order = getOrderTask(taskType, taskId)
        // For generated orders the box item ids are random UUIDs, so a caller has to take them
        // from a returned task.
        val orderProduct =
            order.orders.find { it.orderId == orderId }?.boxesInfo?.find { it.itemId == boxItemId }
                ?: return order
        // Changes the stored box object, so later lookups see the new count; e.g. a box at 1 with
        // increment 2 becomes 3. No cap against quantityExpected is applied.
        orderProduct.quantityActual += params.increment
        return order
    }

    /**
     * Matches the product line by its itemId; each generated order has one line with item id
     * "item1".
     */
    override suspend fun postOrderTaskItemProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val order = getOrderTask(taskType, taskId)
        val orderProduct =
            order.orders.find { it.orderId == orderId }?.products?.find { it.itemId == itemId }
                ?: return order
        orderProduct.quantityActual += params.increment
        return order
    }

    /**
     * Promo lines are matched by itemId, the same key used for products and packages.
     */
    override suspend fun postOrderTaskPromoProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        promoId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val order = getOrderTask(taskType, taskId)
        val orderProduct =
            order.orders.find { it.orderId == orderId }?.promos?.find { it.itemId == promoId }
                ?: return order
        orderProduct.quantityActual += params.increment
        return order
    }

    override suspend fun postOrderTaskPackageProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val order = getOrderTask(taskType, taskId)
        val orderProduct =
            order.orders.find { it.orderId == orderId }?.packages?.find { it.itemId == itemId }
                ?: return order
        orderProduct.quantityActual += params.increment
        return order
    }

    /**
     * Returns the first task in ordersList whatever the order id or weighting identifiers. It
     * throws NoSuchElementException when nothing has been loaded.
     */
    override suspend fun postOrderTaskWeightingItemProcess(
        taskType: OrderTaskType,
        orderId: String,
        weightingIdentifiers: OrderTaskWeightingIdentifiers
    ): OrderTask {
        return ordersList.first()
    }

    /**
     * Counts one scanned marked item. The piece of the mark described below is compared with each
     * product's barcode list, and the first product line that contains it gets its actual quantity
     * raised by exactly 1.
     */
    override suspend fun postOrderTaskItemMarkedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String
    ): OrderTask {
        // The mark must have at least 17 characters; a shorter one makes subSequence throw
        // StringIndexOutOfBoundsException before any product lookup.
        val order = getOrderTask(taskType, taskId)
        // The barcode is taken from characters 3..16 of the identification mark
        val trued = identificationMark.subSequence(3, 17)
        // The extracted piece is 14 characters long, and contains compares whole list elements for
        // equality rather than searching for a substring.
        val orderProduct =
            order.orders.find { it.orderId == orderId }?.products?.find { it.product.barcodes.contains(trued) }
                ?: return order
        orderProduct.quantityActual += 1
        return order
    }

    /**
     * Oversized entries are keyed by the product's productId rather than by an item id.
     */
    override suspend fun postOrderTaskOversizedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        val order = getOrderTask(taskType, taskId)
        val orderProduct =
            order.orders.find { it.orderId == orderId }?.oversizedProducts?.find { it.product.productId == productId }
                ?: return order
        // e.g. 2 actual with increment 1 becomes 3. quantityExpected stays as it is, unlike
        // postOrderTaskOversizedProduct, which moves both counts.
        orderProduct.quantityActual += params.increment
        return order
    }


    override suspend fun patchOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        modify: ItemQuantityModify,
    ): OrderTask {
        return getOrderTask(taskType, taskId)
    }

    override suspend fun deleteOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
    ): OrderTask {
        return getOrderTask(taskType, taskId)
    }

    /**
     * Cancels one order of the task, then closes the task when hasActiveOrder reports false. An
     * unknown orderId changes no order, but the task can still be set FINISHED if nothing is
     * active.
     */
    override suspend fun postOrderTaskCancel(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderTask {
        val order = getOrderTask(taskType, taskId)
        // The ?. skips the assignment when no order has this id.
        order.orders.find { it.orderId == orderId }?.status = OrderStatus.CANCELLED
        // A cancel closes the task as FINISHED directly, unlike postOrderDeliveryFinish, which
        // goes to POST_PROCESSING.
        if (!order.hasActiveOrder()) order.status =
            OrderTaskStatus.FINISHED
        return order
    }

    /**
     * Adds boxes from the consolidation form to one order, skipping any whose number the order
     * already has. Each new box gets a random item id, one expected and one actual. Existing boxes
     * are neither removed nor updated, so their owner and mode stay as they were.
     */
    override suspend fun putPickingBoxesInfo(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        consolidationForm: OrderConsolidationForm
    ): OrderTask {
        // The lookup goes by taskId, so the HUB_PICKING type here does not restrict which task is
        // found.
        val order = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        order.orders.find { it.orderId == orderId }?.let { orderDetails ->
            val list = orderDetails.boxesInfo.toMutableList()
            // e.g. with boxes 12, 24 and 70 and a form of 24 and 99, only 99 is added. The search
            // runs against the growing list, so a number repeated within the form is added once.
            consolidationForm.boxes.forEach { box ->
                val item = list.find { it.number == box.number }
                if (item == null) list.add(
                    OrderBoxInfo(
                        itemId = UUID.randomUUID().toString(),
                        number = box.number,
                        owner = box.owner,
                        quantityActual = 1,
                        quantityExpected = 1,
                        temperatureMode = box.mode,
                    )
                )
            }
            // The additions were made on a copy, so they take effect only through this assignment.
            orderDetails.boxesInfo = list
        }
        return order
    }

    /**
     * Removes each box of the order with this item id by reassigning a filtered list. An unknown
     * task throws NullPointerException, while an unknown order or item leaves the boxes as they
     * are.
     */
    override suspend fun deletePickingBoxItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        order.orders.find { it.orderId == orderId }?.let { orderDetails ->
            orderDetails.boxesInfo = orderDetails.boxesInfo.filter { it.itemId != itemId }
        }
        return order
    }

    /**
     * Returns the first task holding an order with this id, found through the order because no
     * task id is passed. It throws NullPointerException when no task holds the order.
     */
    override suspend fun putPickingBags(
        taskType: OrderTaskType,
        orderId: String,
        bags: List<String>
    ): OrderTask {
        return ordersList.find { task -> task.orders.any { it.orderId == orderId } }!!
    }

    /**
     * Uses the same lookup through the order id as putPickingBags.
     */
    override suspend fun deletePickingBags(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String,
    ): OrderTask {
        return ordersList.find { task -> task.orders.any { it.orderId == orderId } }!!
    }

    /**
     * Adjusts the oversized count of a product by difference. If the product has no oversized
     * entry yet, one is created from the matching regular product line with expected and actual
     * both set to difference; if there is no such line either, nothing is added. Otherwise
     * difference moves both counts, and the entry is dropped once the actual count reaches zero.
     */
    override suspend fun postOrderTaskOversizedProduct(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        difference: Int
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        order.orders.find { it.orderId == orderId }?.let { orderDetails ->
            val oversizedProduct =
                orderDetails.oversizedProducts.find { it.product.productId == productId }
            if (oversizedProduct == null) {
                val list = orderDetails.oversizedProducts.toMutableList()
                val item = orderDetails.products.find { it.product.productId == productId }
                if (item != null) {
                    list.add(
                        OrderProductOversized(
                            product = item.product,
                            quantityActual = difference,
                            quantityExpected = difference,
                        )
                    )
                }
                // This assignment runs even when nothing was added, and then stores a list equal
                // to the old one.
                orderDetails.oversizedProducts = list
            } else {
                // e.g. an entry at 2 and 2 with difference -2 drops to 0 and 0 and is removed;
                // with difference 1 it becomes 3 and 3.
                oversizedProduct.quantityActual += difference
                oversizedProduct.quantityExpected += difference
                // Only this branch removes entries, so a new entry created with difference 0 stays
                // in the list at zero.
                if (oversizedProduct.quantityActual == 0)
                    orderDetails.oversizedProducts =
                        orderDetails.oversizedProducts.filter { it.product.productId != productId }
            }
        }
        return order
    }

    /**
     * Marks one order FINISHED and closes the task when hasActiveOrder reports false. The picking
     * and unpicking finishes below work the same way and differ only in the type passed to
     * getOrderTask.
     */
    override suspend fun postOrderHubPickingFinish(
        taskId: String,
        orderId: String
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.HUB_PICKING, taskId)
        order.orders.find { it.orderId == orderId }?.let { orderDetails ->
            orderDetails.status = OrderStatus.FINISHED
        }
        if (!order.hasActiveOrder()) order.status = OrderTaskStatus.FINISHED
        return order
    }

    override suspend fun postOrderPickingFinish(
        taskId: String,
        orderId: String
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.PICKING, taskId)
        order.orders.find { it.orderId == orderId }?.let { orderDetails ->
            orderDetails.status = OrderStatus.FINISHED
        }
        if (!order.hasActiveOrder()) order.status = OrderTaskStatus.FINISHED
        return order
    }

    override suspend fun postOrderUnpickingFinish(
        taskId: String,
        orderId: String
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.UNPICKING, taskId)
        order.orders.find { it.orderId == orderId }?.let { orderDetails ->
            orderDetails.status = OrderStatus.FINISHED
        }
        if (!order.hasActiveOrder()) order.status = OrderTaskStatus.FINISHED
        return order
    }

    /**
     * Central lookup used by most methods. It finds the stored task by id alone and throws
     * NullPointerException when no task has that id, including before any data is loaded. The
     * returned object is the stored one, so callers change ordersList by changing it.
     */
    override suspend fun getOrderTask(
        taskType: OrderTaskType,
        taskId: String
    ): OrderTask {
        return ordersList.find { it.taskId == taskId }!!
    }

    /**
     * Returns the stored delivery task found by id.
     */
    override suspend fun postOrderDeliveryDispatched(
        taskId: String,
        params: DeliveryTypeFrom
    ): OrderTask {
        return getOrderTask(OrderTaskType.DELIVERY, taskId)
    }

    /**
     * Loads the stub data on first use. The active task is the first POST_PROCESSING task of this
     * type, else the first RUNNING one, else the first PENDING one. There is none once every task
     * of the type is finished.
     */
    override suspend fun getDeliveryActiveOrders(
        taskType: OrderTaskType,
    ): DeliveryActiveOrder {
        // Loading here lets the delivery getter be the first call; the task-id methods rely on
        // this or another loading getter having run.
        if (ordersList.isEmpty()) {
            loadOrdersData()
        }
        // Builds three groups of 3, 1 and 1 freshly generated compact orders. Their ids are new
        // random UUIDs on every call and match no stored task.
        val deliveryOrdersCompactDto = mutableListOf(
            DeliveryOrderGroups(createGroupList(mutableListOf(), 3), null),
            DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null),
            DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null),
        )

        // Builds a second, separately generated set with the same 3, 1, 1 shape; its order ids
        // differ from those of the first set.
        val deliveryOrdersCompact = arrayListOf<DeliveryOrderGroups>()
        deliveryOrdersCompact.addAll(
            listOf(
                DeliveryOrderGroups(createGroupList(mutableListOf(), 3), null),
                DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null),
                DeliveryOrderGroups(createGroupList(mutableListOf(), 1), null),
            )
        )
        // Each status lookup scans all of ordersList, and a later lookup runs only when the
        // earlier one finds nothing. With fresh data both DELIVERY tasks are PENDING, so the first
        // of them is returned until one is started.
        return DeliveryActiveOrder(
            (getOrderTaskCompactList(taskType, OrderTaskStatus.POST_PROCESSING).firstOrNull()
                ?: getOrderTaskCompactList(taskType, OrderTaskStatus.RUNNING).firstOrNull()
                ?: getOrderTaskCompactList(taskType, OrderTaskStatus.PENDING).firstOrNull()),
            null,
            deliveryOrdersCompactDto,
            deliveryOrdersCompact,
        )
    }

    /**
     * Wraps getDeliveryActiveOrders in a cold flow. Loading and generation happen at collection
     * time, and each collection builds new compact order groups.
     */
    override suspend fun getDeliveryActiveOrdersFlow(
        taskType: OrderTaskType,
    ): Flow<Response<DeliveryActiveOrder>> {
        return flow {
            emit(Response.Success(getDeliveryActiveOrders(taskType)))
        }
    }

    /**
     * Returns the first stored task of this type, whatever orders the form names. It throws
     * NullPointerException when no task of that type exists.
     */
    override suspend fun postAcceptOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderTask {
        return ordersList.find { it.type == taskType }!!
    }

    /**
     * Gives the same result as postAcceptOrdersDelivery: the first task of the type.
     */
    override suspend fun postRefuseOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderTask {
        return ordersList.find { it.type == taskType }!!
    }

    /**
     * Returns the stored delivery task found by id.
     */
    override suspend fun postReorderOrdersDelivery(
        taskId: String,
        orders: DeliveryOrdersForm
    ): OrderTask {
        return getOrderTask(OrderTaskType.DELIVERY, taskId)
    }

    /**
     * Collects pending and running compact tasks of the three picking types, each list ordered
     * PICKING, then HUB_PICKING, then UNPICKING. A task lands in at most one list because its
     * status is either PENDING or RUNNING; tasks in POST_PROCESSING or FINISHED appear in neither.
     */
    override suspend fun getPickingTasksCollections(): OrderTaskCollections {
        if (ordersList.isEmpty()) {
            loadOrdersData()
        }
        // With fresh data this holds four tasks (one PICKING, one HUB_PICKING and two UNPICKING),
        // and runningOrders stays empty until postOrderTaskStart moves one.
        val pendingOrders = mutableListOf<OrderTaskCompact>().apply {
            addAll(
                getOrderTaskCompactList(
                    OrderTaskType.PICKING,
                    OrderTaskStatus.PENDING
                )
            )
            addAll(
                getOrderTaskCompactList(
                    OrderTaskType.HUB_PICKING,
                    OrderTaskStatus.PENDING
                )
            )
            addAll(
                getOrderTaskCompactList(
                    OrderTaskType.UNPICKING,
                    OrderTaskStatus.PENDING
                )
            )
        }
        val runningOrders = mutableListOf<OrderTaskCompact>().apply {
            addAll(
                getOrderTaskCompactList(
                    OrderTaskType.PICKING,
                    OrderTaskStatus.RUNNING
                )
            )
            addAll(
                getOrderTaskCompactList(
                    OrderTaskType.HUB_PICKING,
                    OrderTaskStatus.RUNNING
                )
            )
            addAll(
                getOrderTaskCompactList(
                    OrderTaskType.UNPICKING,
                    OrderTaskStatus.RUNNING
                )
            )
        }
        return OrderTaskCollections(
            pendingOrders,
            runningOrders
        )
    }

    /**
     * Builds the same seven reasons, ids 0 to 6, whatever type and strategy are passed, and maps
     * them through the mapper. Only the last reason, id 6, has isOther set to true.
     */
    override suspend fun getCancellationDictionary(
        taskType: OrderTaskType,
        logisticalStrategy: LogisticalStrategy
    ): CancellationDictionary {
        return orderDtoAdapter.createCancellationDictionary(
            cancellationDictionaryResponse =
            CancellationDictionaryResponse(
                availableCancellationReasons = arrayListOf(
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = false,
                        reason = "Не удалось связаться",
                        id = 0,
                    ),
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = false,
                        reason = "Клиент отказался (брак и пр.)",
                        id = 1,
                    ),
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = false,
                        reason = "Ожидал скидку",
                        id = 2,
                    ),
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = false,
                        reason = "Заказал по ошибке",
                        id = 3,
                    ),
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = false,
                        reason = "Не тот способ оплаты",
                        id = 4,
                    ),
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = false,
                        reason = "Не хватает курьеров",
                        id = 5,
                    ),
                    CancellationDictionaryResponse.AvailableCancellationReasonResponse(
                        isOther = true,
                        reason = "Другое",
                        id = 6,
                    )
                )
            )
        )
    }

    /**
     * Finishes one delivered order. When hasActiveOrder then reports false, the task goes to
     * POST_PROCESSING rather than FINISHED. getDeliveryActiveOrders checks that status first, so
     * the task stays the active one until postTaskDeliveryFinish closes it.
     */
    override suspend fun postOrderDeliveryFinish(
        taskId: String,
        orderId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        val orderTask = getOrderTask(OrderTaskType.DELIVERY, taskId)
        orderTask.orders.find { it.orderId == orderId }?.status = OrderStatus.FINISHED
        if (!orderTask.hasActiveOrder()) orderTask.status = OrderTaskStatus.POST_PROCESSING
        return orderTask
    }

    /**
     * Closes a delivery task as FINISHED without touching its orders. After this,
     * getDeliveryActiveOrders no longer returns the task, since it looks only at POST_PROCESSING,
     * RUNNING and PENDING.
     */
    override suspend fun postTaskDeliveryFinish(
        taskId: String,
        locationDetails: LocationDetails

    ): OrderTask {
        val orderTask = getOrderTask(OrderTaskType.DELIVERY, taskId)
        orderTask.status = OrderTaskStatus.FINISHED
        return orderTask
    }

    /**
     * Writes the order id and phone to the log and does nothing else; a null phone is printed as
     * "null" by the string template.
     */
    override suspend fun postCustomerCommunicationRequest(
        orderId: String,
        employeePhone: String?
    ) {
        Log.d("postCustomerCommunicationRequest orderId: $orderId employeePhone: $employeePhone")
    }

    /**
     * Pages through historyList: offset is the index of the first entry and limit is the page
     * size, and totalElements always holds the full size. With two entries, offset 0 and limit 10
     * gives both, offset 1 and limit 1 gives the second, and offset 2 gives an empty page.
     */
    override suspend fun getOrderHistoryTasks(
        limit: Int,
        offset: Int,
        historyFilter: OrderHistoryFilter
    ): OrderHistoryTaskCollections {
        if (ordersList.isEmpty()) {
            loadOrdersData()
        }
        // An offset at or past the end returns an empty page instead of letting subList throw.
        if (offset >= historyList.size) return OrderHistoryTaskCollections(
            orders = listOf(),
            totalElements = historyList.size
        )
        // min caps the end index at the list size. The page is a subList view backed by
        // historyList, not a copy.
        return OrderHistoryTaskCollections(
            orders = historyList.subList(
                offset,
                min(limit + offset, historyList.size)
            ),
            totalElements = historyList.size
        )
    }

    /**
     * Completes one shipping group and finishes the orders whose ids it lists. When hasActiveGroup
     * then reports false, the task moves to POST_PROCESSING rather than FINISHED, and
     * postTaskShippingFinish closes it. An unknown groupId changes no group.
     */
    override suspend fun postTaskShippingGroupFinish(
        taskId: String,
        groupId: String,
        locationDetails: LocationDetails
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.SHIPPING, taskId)
        order.groups.find { it.groupId == groupId }?.let { group ->
            group.status = OrderGroupStatus.COMPLETED
            // The lambda parameter named order shadows the task variable of the same name. Inside
            // it, order is one order's details, so the status set here is an OrderStatus.
            order.orders.filter { it.orderId in group.orderIds }.forEach { order ->
                order.status = OrderStatus.FINISHED
            }
        }
        // Only this group path and postTaskShippingFinish move a shipping task out of its current
        // status apart from a start or cancel.
        if (!order.hasActiveGroup()) order.status = OrderTaskStatus.POST_PROCESSING
        return order
    }

    /**
     * Finishes everything in one step: every order FINISHED, every group COMPLETED and the task
     * FINISHED, whatever state they were in and whether or not groups were finished one by one.
     */
    override suspend fun postTaskShippingFinish(
        taskId: String,
        locationDetails: LocationDetails,
        shippingMethod: DeliveryShippingMethod
    ): OrderTask {
        val order = getOrderTask(OrderTaskType.SHIPPING, taskId)
        order.orders.forEach { order ->
            order.status = OrderStatus.FINISHED
        }
        order.groups.forEach { group ->
            group.status = OrderGroupStatus.COMPLETED
        }
        order.status = OrderTaskStatus.FINISHED
        return order
    }

    /**
     * Rebuilds the group list in the order of the given ids, reusing the stored group objects;
     * e.g. groups [A, B] with ids [B, A] give [B, A]. Ids missing from the form drop their groups
     * from the task, a repeated id repeats the same group, and an id that matches no group throws
     * NullPointerException.
     */
    override suspend fun postTaskShippingGroupReorder(
        taskId: String,
        groupsList: DeliveryGroupsForm
    ): OrderTask {
        val orderTask = getOrderTask(OrderTaskType.SHIPPING, taskId)
        // Each lookup searches the old list, which stays intact until the map finishes and the
        // result is assigned.
        orderTask.groups = groupsList.groupIds.map { groupId ->
            orderTask.groups.find { it.groupId == groupId }!!
        }
        return orderTask
    }

    /**
     * Wraps the first stored task into an OrderGroupAdmin, whatever the stage, order id and form,
     * with accepted and dueDate left null. No order status is changed.
     */
    override suspend fun postCancelOrderAdmin(
        stage: OrderTaskType,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderGroupAdmin {
        if (ordersList.isEmpty()) {
            loadOrdersData()
        }
        val item = this.ordersList.first().let { taskCompact ->
            OrderGroupAdmin(
                groups = taskCompact.groups,
                orders = taskCompact.orders,
                responsible = taskCompact.responsible,
                accepted = null,
                taskType = taskCompact.type,
                status = taskCompact.status,
                dueDate = null,
            )
        }
        return item
    }

    /**
     * Builds the same wrapper of the first stored task as postCancelOrderAdmin.
     */
    override suspend fun postRefuseOrderAdmin(
        stage: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderGroupAdmin {
        if (ordersList.isEmpty()) {
            loadOrdersData()
        }
        val item = this.ordersList.first().let { taskCompact ->
            OrderGroupAdmin(
                groups = taskCompact.groups,
                orders = taskCompact.orders,
                responsible = taskCompact.responsible,
                accepted = null,
                taskType = taskCompact.type,
                status = taskCompact.status,
                dueDate = null,
            )
        }
        return item
    }

    /**
     * Wraps each stored task in ordersList order, eight after the first load, with accepted and
     * dueDate null. Each wrapper takes the task's current status, so changes made by the action
     * methods show up here.
     */
    override suspend fun getAdminTaskCollections(): OrderGroupAdminList {
        if (ordersList.isEmpty()) {
            loadOrdersData()
        }
        return OrderGroupAdminList(this.ordersList.map { taskCompact ->
            OrderGroupAdmin(
                groups = taskCompact.groups,
                orders = taskCompact.orders,
                responsible = taskCompact.responsible,
                accepted = null,
                taskType = taskCompact.type,
                status = taskCompact.status,
                dueDate = null,
            )
        }
        )
    }


}
