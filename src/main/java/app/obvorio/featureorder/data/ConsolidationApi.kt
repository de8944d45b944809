/*
 * Declares the order-task HTTP endpoints as Retrofit suspend functions, with URL placeholders
 * filled from @Path arguments and request data sent as @Body objects. The endpoints cover active
 * orders, starting and reading a task, and cancellation reason dictionaries. They also cover
 * processing of items, promos, packages, boxes, bags, oversized and weighted goods, finish calls
 * per task kind, group reorder, accept and refuse, admin actions, history and a customer
 * call-back. Calls that act on a task, an order in it or a group reply with OrderTaskResponse, so
 * the caller receives the task's new state in the same reply.
 */
package app.obvorio.featureorder.data

import app.obvorio.featureorder.data.model.request.DeliveryGroupsRequest
import app.obvorio.featureorder.data.model.request.DeliveryOrdersRequest
import app.obvorio.featureorder.data.model.request.OrderBagsRequest
import app.obvorio.featureorder.data.model.request.OrderBoxesRequest
import app.obvorio.featureorder.data.model.request.OrderCancellationFormRequest
import app.obvorio.featureorder.data.model.request.OrderCustomerCommunicationRequest
import app.obvorio.featureorder.data.model.request.OrderDeliveryTypeRequest
import app.obvorio.featureorder.data.model.request.OrderHistoryCollectionsRequest
import app.obvorio.featureorder.data.model.request.OrderItemMarkedIncreaseRequest
import app.obvorio.featureorder.data.model.request.OrderItemQuantityDifferenceRequest
import app.obvorio.featureorder.data.model.request.OrderItemQuantityIncreaseRequest
import app.obvorio.featureorder.data.model.request.OrderItemQuantityModifyRequest
import app.obvorio.featureorder.data.model.request.OrderLocationDetailsRequest
import app.obvorio.featureorder.data.model.request.OrderShippingDetailsRequest
import app.obvorio.featureorder.data.model.request.OrderTaskWeightingIdentifiersRequest
import app.obvorio.featureorder.data.model.response.ActiveOrdersResponse
import app.obvorio.featureorder.data.model.response.CancellationDictionaryResponse
import app.obvorio.featureorder.data.model.response.OrderCollectionsResponse
import app.obvorio.featureorder.data.model.response.OrderGroupAdminListResponse
import app.obvorio.featureorder.data.model.response.OrderGroupAdminResponse
import app.obvorio.featureorder.data.model.response.OrderHistoryCollectionsResponse
import app.obvorio.featureorder.data.model.response.OrderTaskResponse
import app.obvorio.network.model.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit builds the implementation. Because replies are wrapped in Response, a non-2xx status
 * comes back as a value whose code and error body the caller must check, while connection or
 * parsing failures are thrown from the suspend call.
 */
interface ConsolidationApi {

    // --- Active Orders ---

    @GET("tasks/{taskType}/orders/active")
    suspend fun getDeliveryActiveOrder(
        @Path("taskType") taskType: String,
    ): Response<ApiResponse<ActiveOrdersResponse>>

    // --- Single Task ---

    @POST("tasks/{taskType}/{taskId}/start")
    suspend fun postOrderTaskStart(
        @Path("taskType") taskType: String,
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Uses the same path as postOrderTaskStart but is read with GET, so it fetches the task's
     * current state without starting it.
     */
    @GET("tasks/{taskType}/{taskId}")
    suspend fun getOrderTask(
        @Path("taskType") taskType: String,
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Returns cancellation reasons for the delivery stage, chosen by the logisticalStrategy path
     * segment. The picking-stage list comes from the next call, and both parse into
     * CancellationDictionaryResponse.
     */
    @GET("dictionaries/reasons/cancel/delivery/{logisticalStrategy}")
    suspend fun getDeliveryCancellationReasons(
        @Path("logisticalStrategy") logisticalStrategy: String
    ): Response<ApiResponse<CancellationDictionaryResponse>>

    @GET("dictionaries/reasons/cancel/picking/{logisticalStrategy}")
    suspend fun getPickingCancellationReasons(
        @Path("logisticalStrategy") logisticalStrategy: String
    ): Response<ApiResponse<CancellationDictionaryResponse>>

    // --- Picking ---

    @GET("tasks/picking/active")
    suspend fun getOrderPickingTasks(
    ): Response<ApiResponse<OrderCollectionsResponse>>

    /**
     * This PATCH on an item sends OrderItemQuantityModifyRequest. The POST to the same item's
     * process path below sends OrderItemQuantityIncreaseRequest, so the two calls differ in body
     * type as well as in verb.
     */
    @PATCH("tasks/{taskType}/order/{orderId}/item/{itemId}")
    suspend fun patchOrderTaskItem(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
        @Body params: OrderItemQuantityModifyRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/{taskType}/order/{orderId}/item/{itemId}/process")
    suspend fun postOrderTaskItemProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
        @Body params: OrderItemQuantityIncreaseRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Promo lines are addressed by promoId in their own path segment, yet they reuse the increase
     * body of plain items.
     */
    @POST("tasks/{taskType}/order/{orderId}/promo/{promoId}/process")
    suspend fun postOrderTaskPromoItemProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("promoId") promoId: String,
        @Body params: OrderItemQuantityIncreaseRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Marked items put no id in the path, so the item is identified only through the
     * OrderItemMarkedIncreaseRequest body.
     */
    @POST("tasks/{taskType}/order/{orderId}/item/marked/process")
    suspend fun postOrderTaskItemMarkedProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Body params: OrderItemMarkedIncreaseRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Package and box processing reuse the item increase body. Only the path word (package versus
     * boxes) tells the server which kind of unit is being counted.
     */
    @POST("tasks/{taskType}/order/{orderId}/package/{itemId}/process")
    suspend fun postOrderTaskPackageItemProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
        @Body params: OrderItemQuantityIncreaseRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/{taskType}/order/{orderId}/boxes/{itemId}/process")
    suspend fun postOrderTaskBoxItemProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
        @Body params: OrderItemQuantityIncreaseRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * PUT with OrderBagsRequest sets bag data for the order, whereas the DELETE below drops a
     * single bag by itemId. Both answer with the updated task.
     */
    @PUT("tasks/{taskType}/order/{orderId}/bags")
    suspend fun putOrderTaskBags(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Body params: OrderBagsRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @DELETE("tasks/{taskType}/order/{orderId}/bags/{itemId}")
    suspend fun deleteOrderTaskBags(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Boxes mirror the bag pair: PUT with OrderBoxesRequest for the whole order, and DELETE by
     * itemId for one box.
     */
    @PUT("tasks/{taskType}/order/{orderId}/boxes")
    suspend fun putOrderTaskBoxesInfo(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Body params: OrderBoxesRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @DELETE("tasks/{taskType}/order/{orderId}/boxes/{itemId}")
    suspend fun deleteOrderTaskBoxInfo(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * The task type is fixed to unpicking in the path, so no taskType argument is taken. The same
     * holds for the hub_picking, delivery and picking finish calls further down.
     */
    @POST("tasks/unpicking/order/{orderId}/finish")
    suspend fun postOrderUnpickingFinish(
        @Path("orderId") orderId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Cancels one order within a task of the given type. The admin cancel further down posts the
     * same form body but addresses the order by stage instead.
     */
    @POST("tasks/{taskType}/order/{orderId}/cancel")
    suspend fun postOrderTaskCancel(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Body params: OrderCancellationFormRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Oversized goods are addressed by productId rather than itemId, and counting them uses the
     * shared increase body.
     */
    @POST("tasks/{taskType}/order/{orderId}/oversizes/{productId}/process")
    suspend fun postOrderTaskOversizedItemProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("productId") productId: String,
        @Body params: OrderItemQuantityIncreaseRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Sent as PATCH with an OrderItemQuantityDifferenceRequest body for the oversized product,
     * matching the verb of the item quantity edit above.
     */
    @PATCH("tasks/{taskType}/order/{orderId}/oversizes/{productId}")
    suspend fun postOrderTaskOversizedProduct(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("productId") productId: String,
        @Body params: OrderItemQuantityDifferenceRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Removes one item from the order, using the same path as the PATCH quantity edit.
     */
    @DELETE("tasks/{taskType}/order/{orderId}/item/{itemId}")
    suspend fun deleteOrderTaskItem(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Path("itemId") itemId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Like marked items, weighted items put no id in the path;
     * OrderTaskWeightingIdentifiersRequest carries the identifiers.
     */
    @POST("tasks/{taskType}/order/{orderId}/item/weighting/process")
    suspend fun postOrderTaskWeightingItemProcess(
        @Path("taskType") taskType: String,
        @Path("orderId") orderId: String,
        @Body params: OrderTaskWeightingIdentifiersRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    //Выдача заказа нашим курьерам
    @POST("tasks/delivery/{taskId}/courier-dispatched")
    suspend fun postOrderDeliveryDispatched(
        @Path("taskId") taskId: String,
        @Body params: OrderDeliveryTypeRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/hub_picking/order/{orderId}/finish")
    suspend fun postOrderHubPickingFinish(
        @Path("orderId") orderId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Finishing a delivery order posts OrderLocationDetailsRequest, whereas the hub_picking and
     * picking finishes send no body.
     */
    @POST("tasks/delivery/order/{orderId}/finish")
    suspend fun postOrderDeliveryFinish(
        @Path("orderId") orderId: String,
        @Body params: OrderLocationDetailsRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Shipping finishes a whole task by taskId rather than a single order, and sends
     * OrderShippingDetailsRequest.
     */
    @POST("tasks/shipping/{taskId}/finish")
    suspend fun postTaskShippingFinish(
        @Path("taskId") taskId: String,
        @Body params: OrderShippingDetailsRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/picking/order/{orderId}/finish")
    suspend fun postOrderPickingFinish(
        @Path("orderId") orderId: String,
    ): Response<ApiResponse<OrderTaskResponse>>


    // --- Group ---


    @POST("tasks/delivery/orders/reorder")
    suspend fun postReorderOrdersDelivery(
        @Body orders: DeliveryOrdersRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Refuse and accept share DeliveryOrdersRequest with the reorder call above. They differ only
     * in the path verb and a caller-chosen taskType.
     */
    @POST("tasks/{taskType}/orders/refuse")
    suspend fun postRefuseOrdersDelivery(
        @Path("taskType") taskType: String,
        @Body orders: DeliveryOrdersRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/{taskType}/orders/accept")
    suspend fun postAcceptOrdersDelivery(
        @Path("taskType") taskType: String,
        @Body orders: DeliveryOrdersRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    // --- Admin ---

    @POST("tasks/admin/{stage}/orders/refuse")
    suspend fun postRefuseOrdersAdmin(
        @Path("stage") stage: String,
        @Body orders: DeliveryOrdersRequest,
    ): Response<ApiResponse<OrderGroupAdminResponse>>

    /**
     * Admin calls are keyed by stage instead of taskType and answer with OrderGroupAdminResponse
     * rather than a task.
     */
    @POST("tasks/admin/{stage}/order/{orderId}/cancel")
    suspend fun postCancelOrdersAdmin(
        @Path("stage") stage: String,
        @Path("orderId") orderId: String,
        @Body params: OrderCancellationFormRequest,
    ): Response<ApiResponse<OrderGroupAdminResponse>>

    /**
     * Takes no parameters, so the scope of the returned list is set entirely by the server.
     */
    @GET("tasks/admin/orders/active")
    suspend fun getOrderAdminTasks(): Response<ApiResponse<OrderGroupAdminListResponse>>

    // --- History ---
    @POST("history/orders")
    suspend fun getOrderHistoryTasks(
        @Body params: OrderHistoryCollectionsRequest,
    ): Response<ApiResponse<OrderHistoryCollectionsResponse>>

    // --- CallBack POST ---
    @POST("tasks/{taskType}/{taskId}/start")
    suspend fun postDeliveryTaskStart(
        @Path("taskType") taskType: String,
        @Path("taskId") taskId: String,
        @Body params: OrderLocationDetailsRequest?
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * A second delivery finish, keyed by taskId instead of orderId, that sends the same location
     * body as postOrderDeliveryFinish.
     */
    @POST("tasks/delivery/{taskId}/finish")
    suspend fun postTaskDeliveryFinish(
        @Path("taskId") taskId: String,
        @Body params: OrderLocationDetailsRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Reorders shipping groups, as the counterpart of the delivery order reorder, using
     * DeliveryGroupsRequest.
     */
    @POST("tasks/shipping/groups/reorder")
    suspend fun postTaskShippingGroupReorder(
        @Body params: DeliveryGroupsRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Finishes one shipping group with location details. This differs from postTaskShippingFinish,
     * which finishes the whole task with shipping details.
     */
    @POST("tasks/shipping/groups/{groupId}/finish")
    suspend fun postTaskShippingGroupFinish(
        @Path("groupId") groupId: String,
        @Body params: OrderLocationDetailsRequest,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Starts a call-back to the customer. The reply data is typed Unit, so only the status and the
     * ApiResponse wrapper carry information.
     */
    @POST("communication/back-call/initiate")
    suspend fun postCustomerCommunicationInitiate(
        @Body params: OrderCustomerCommunicationRequest
    ): Response<ApiResponse<Unit>>
}
