/*
 * Declares the Retrofit HTTP contract the order feature uses to drive warehouse tasks: listing
 * active and historical orders, starting and finishing tasks, recording item, box, bag and package
 * progress, cancelling or refusing orders, and loading reason and partner dictionaries. Retrofit
 * turns each annotated suspend method into a request. Its relative path is resolved against the
 * base URL of the Retrofit instance that creates this interface. Placeholders in braces are filled
 * from @Path arguments, and @Body objects are serialized by that instance's converter. Every
 * method returns the raw Response, so HTTP error statuses come back as values for the caller to
 * inspect, while connection failures are thrown from the suspend call. Most mutating calls are
 * typed to return ApiResponse<OrderTaskResponse>, the same type that getOrderTaskV2 and the start
 * calls return.
 */
package ru.calvotor.darkstore.featureorder.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureorder.data.model.request.AdminDeliveryOrderRefuseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryGroupsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageAcceptRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageChangeCellNumberRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageUnpackAcceptRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrdersRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryTaskLocationsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBagsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderBoxesRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderCancellationFormRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderCustomerCommunicationRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderDeliveryTypeRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderHistoryCollectionsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemMarkedIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityDifferenceRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityModifyRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderLocationDetailsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderProcessPackageItemRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderShippingDetailsRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderTaskWeightingIdentifiersRequest
import ru.calvotor.darkstore.featureorder.data.model.response.ActiveOrdersResponse
import ru.calvotor.darkstore.featureorder.data.model.response.CancellationDictionaryResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderCollectionsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupAdminListResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupAdminResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderHistoryCollectionsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.data.model.response.PartnerResponse
import ru.calvotor.darkstore.featureorder.data.model.response.PickingSkipMarkReasonResponse

interface ConsolidationApi {

    /**
     * Takes no parameters, so nothing in this call narrows the list. It decodes into
     * OrderGroupAdminListResponse, unlike the picking list below, which decodes into
     * OrderCollectionsResponse.
     */
    @GET("tasks/v2/admin/orders/active")
    suspend fun getOrderAdminTasksV2(
    ): Response<ApiResponse<OrderGroupAdminListResponse>>

    @GET("tasks/v2/picking/active")
    suspend fun getOrderPickingTasksV2(
    ): Response<ApiResponse<OrderCollectionsResponse>>

    @POST("history/orders")
    suspend fun getOrderHistoryTasks(
        @Body params: OrderHistoryCollectionsRequest
    ): Response<ApiResponse<OrderHistoryCollectionsResponse>>

    /**
     * Example: taskType "delivery" produces GET tasks/v2/delivery/orders/active.
     */
    @GET("tasks/v2/{taskType}/orders/active")
    suspend fun getDeliveryActiveOrderV2(
        @Path("taskType") taskType: String
    ): Response<ApiResponse<ActiveOrdersResponse>>

    /**
     * Fetches one task. With taskType "picking" and taskId "42", the request is GET
     * tasks/v2/picking/42; both segments must be supplied as non-null strings.
     */
    @GET("tasks/v2/{taskType}/{taskId}")
    suspend fun getOrderTaskV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "taskId") taskId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Starts a task on the v2 route with no body. The typed result is the task itself, so a caller
     * can read the started state without a separate getOrderTaskV2.
     */
    @POST("tasks/v2/{taskType}/{taskId}/start")
    suspend fun postOrderTaskStartV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "taskId") taskId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Finishes picking for one order, addressed by orderId rather than taskId. The unpicking,
     * hub_picking and acceptance finish routes below have the same bodyless shape and differ only
     * in the fixed stage segment; the delivery order finish also carries a location body.
     */
    @POST("tasks/v2/picking/order/{orderId}/finish")
    suspend fun postOrderPickingFinishV2(
        @Path(value = "orderId") orderId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/unpicking/order/{orderId}/finish")
    suspend fun postOrderUnpickingFinishV2(
        @Path(value = "orderId") orderId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Unlike postOrderTaskStartV2, this route has no v2 segment and sends an
     * OrderLocationDetailsRequest body with the start.
     */
    @POST("tasks/{taskType}/{taskId}/start")
    suspend fun postDeliveryTaskStart(
        @Path(value = "taskType") taskType: String,
        @Path(value = "taskId") taskId: String,
        @Body params: OrderLocationDetailsRequest?
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Reports locations for a task on the non-v2 route. The result is typed ApiResponse<Unit>, so
     * no task payload is modelled for a success.
     */
    @POST("tasks/{taskType}/{taskId}/location")
    suspend fun postDeliveryTaskLocations(
        @Path(value = "taskType") taskType: String,
        @Path(value = "taskId") taskId: String,
        @Body params: DeliveryTaskLocationsRequest
    ): Response<ApiResponse<Unit>>

    /**
     * Finishes a whole delivery task by taskId with location details, whereas
     * postOrderDeliveryFinishV2 finishes a single order by orderId with the same body type.
     */
    @POST("tasks/v2/delivery/{taskId}/finish")
    suspend fun postTaskDeliveryFinishV2(
        @Path(value = "taskId") taskId: String,
        @Body params: OrderLocationDetailsRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Accept and refuse share the DeliveryOrdersRequest body and the {taskType} segment. Only the
     * last path segment, accept or refuse, distinguishes them, so calling the wrong one sends the
     * opposite decision with an identical body.
     */
    @POST("tasks/v2/{taskType}/orders/accept")
    suspend fun postAcceptOrdersDeliveryV2(
        @Path(value = "taskType") taskType: String,
        @Body orders: DeliveryOrdersRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/{taskType}/orders/refuse")
    suspend fun postRefuseOrdersDeliveryV2(
        @Path(value = "taskType") taskType: String,
        @Body orders: DeliveryOrdersRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Sends the same DeliveryOrdersRequest type as accept and refuse, but on a fixed delivery path
     * with no {taskType}.
     */
    @POST("tasks/v2/delivery/orders/reorder")
    suspend fun postReorderOrdersDeliveryV2(
        @Body orders: DeliveryOrdersRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * PATCH, DELETE and the reset POST all address
     * tasks/v2/{taskType}/order/{orderId}/item/{itemId}, so the HTTP method and the optional reset
     * suffix select the operation. Only this PATCH carries a body, an
     * OrderItemQuantityModifyRequest.
     */
    @PATCH("tasks/v2/{taskType}/order/{orderId}/item/{itemId}")
    suspend fun patchOrderTaskItemV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String,
        @Body params: OrderItemQuantityModifyRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Box processing uses OrderItemQuantityIncreaseRequest, as do the item, promo and oversize
     * process calls. One body type therefore feeds four routes that differ only by the boxes,
     * item, promo or oversizes segment.
     */
    @POST("tasks/v2/{taskType}/order/{orderId}/boxes/{itemId}/process")
    suspend fun postOrderTaskBoxItemProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String,
        @Body params: OrderItemQuantityIncreaseRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * The unpicking package routes hard-code the stage, so these three calls cannot target another
     * task type. Here itemId, and in the accept call packageId, fill the same position after
     * packages/.
     */
    @POST("tasks/v2/unpicking/order/{orderId}/packages/{itemId}/changeCellNumber")
    suspend fun postOrderTaskPackageUnpickingChangeCellNumberV2(
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String,
        @Body params: DeliveryOrderPackageChangeCellNumberRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/unpicking/order/{orderId}/packages/{itemId}/reset")
    suspend fun postOrderTaskPackageUnpickingResetV2(
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/unpicking/order/{orderId}/packages/{packageId}/accept")
    suspend fun postOrderUnpickingPackageAcceptV2(
        @Path(value = "orderId") orderId: String,
        @Path(value = "packageId") packageId: String,
        @Body params: DeliveryOrderPackageUnpackAcceptRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/{taskType}/order/{orderId}/item/{itemId}/process")
    suspend fun postOrderTaskItemProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String,
        @Body params: OrderItemQuantityIncreaseRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Weighted and marked items have no id in the path. The segment after item is the literal
     * weighting or marked, and the identifiers travel in the body instead.
     */
    @POST("tasks/v2/{taskType}/order/{orderId}/item/weighting/process")
    suspend fun postOrderTaskWeightingItemProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderTaskWeightingIdentifiersRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/{taskType}/order/{orderId}/item/marked/process")
    suspend fun postOrderTaskItemMarkedProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderItemMarkedIncreaseRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Uses the singular package segment with its own OrderProcessPackageItemRequest body, unlike
     * the plural packages routes used by unpicking and delivery.
     */
    @POST("tasks/v2/{taskType}/order/{orderId}/package/{itemId}/process")
    suspend fun postOrderTaskPackageItemProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String,
        @Body params: OrderProcessPackageItemRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/{taskType}/order/{orderId}/promo/{promoId}/process")
    suspend fun postOrderTaskPromoItemProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "promoId") promoId: String,
        @Body params: OrderItemQuantityIncreaseRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Removing a marked item sends the same OrderItemMarkedIncreaseRequest type as marked
     * processing; only the final remove or process segment differs.
     */
    @POST("tasks/v2/{taskType}/order/{orderId}/item/marked/remove")
    suspend fun postOrderTaskOrderMarkedItemRemoveV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderItemMarkedIncreaseRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/{taskType}/order/{orderId}/oversizes/{productId}/process")
    suspend fun postOrderTaskOversizedItemProcessV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "productId") productId: String,
        @Body params: OrderItemQuantityIncreaseRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/{taskType}/order/{orderId}/item/{itemId}/reset")
    suspend fun postOrderTaskOrderItemResetV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Despite the post prefix in its name, Retrofit sends this as PATCH, because the annotation
     * sets the HTTP method, not the name. The body is an OrderItemQuantityDifferenceRequest,
     * unlike the increase body that the oversize process route sends.
     */
    @PATCH("tasks/v2/{taskType}/order/{orderId}/oversizes/{productId}")
    suspend fun postOrderTaskOversizedProductV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "productId") productId: String,
        @Body params: OrderItemQuantityDifferenceRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * PUT targets the bags collection of an order with an OrderBagsRequest, while
     * deleteOrderTaskBagsV2 removes a single bag by itemId with no body. The boxes pair further
     * down follows the same pattern of PUT on the collection and DELETE on one element.
     */
    @PUT("tasks/v2/{taskType}/order/{orderId}/bags")
    suspend fun putOrderTaskBagsV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderBagsRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @DELETE("tasks/v2/{taskType}/order/{orderId}/bags/{itemId}")
    suspend fun deleteOrderTaskBagsV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    @DELETE("tasks/v2/{taskType}/order/{orderId}/item/{itemId}")
    suspend fun deleteOrderTaskItemV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/hub_picking/order/{orderId}/finish")
    suspend fun postOrderHubPickingFinishV2(
        @Path(value = "orderId") orderId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Pack is a picking-stage step separate from postOrderPickingFinishV2; both are bodyless POSTs
     * keyed by orderId.
     */
    @POST("tasks/v2/picking/order/{orderId}/pack")
    suspend fun postOrderPackV2(
        @Path(value = "orderId") orderId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * The admin cancel at postCancelOrdersAdminV2 sends the same OrderCancellationFormRequest. It
     * differs by addressing the stage through {stage} under admin and by decoding
     * OrderGroupAdminResponse instead of a task.
     */
    @POST("tasks/v2/{taskType}/order/{orderId}/cancel")
    suspend fun postOrderTaskCancelV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderCancellationFormRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * There are two admin refusal routes. This one fixes the delivery stage and takes
     * AdminDeliveryOrderRefuseRequest, while postRefuseOrdersAdminV2 takes any {stage} with the
     * plain DeliveryOrdersRequest.
     */
    @POST("tasks/v2/admin/delivery/orders/refuse")
    suspend fun postRefuseOrdersAdminDeliveryV2(
        @Body orderIdsWithParts: AdminDeliveryOrderRefuseRequest
    ): Response<ApiResponse<OrderGroupAdminResponse>>

    @POST("tasks/v2/admin/{stage}/order/{orderId}/cancel")
    suspend fun postCancelOrdersAdminV2(
        @Path(value = "stage") stage: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderCancellationFormRequest
    ): Response<ApiResponse<OrderGroupAdminResponse>>

    @POST("tasks/v2/admin/{stage}/orders/refuse")
    suspend fun postRefuseOrdersAdminV2(
        @Path(value = "stage") stage: String,
        @Body orders: DeliveryOrdersRequest
    ): Response<ApiResponse<OrderGroupAdminResponse>>

    /**
     * Example: logisticalStrategy "s1" produces GET dictionaries/reasons/cancel/picking/s1. The
     * delivery variant below differs only by the picking or delivery segment.
     */
    @GET("dictionaries/reasons/cancel/picking/{logisticalStrategy}")
    suspend fun getPickingCancellationReasons(
        @Path(value = "logisticalStrategy") logisticalStrategy: String
    ): Response<ApiResponse<CancellationDictionaryResponse>>

    @GET("dictionaries/reasons/cancel/delivery/{logisticalStrategy}")
    suspend fun getDeliveryCancellationReasons(
        @Path(value = "logisticalStrategy") logisticalStrategy: String
    ): Response<ApiResponse<CancellationDictionaryResponse>>

    @DELETE("tasks/v2/{taskType}/order/{orderId}/boxes/{itemId}")
    suspend fun deleteOrderTaskBoxInfoV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Path(value = "itemId") itemId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    @PUT("tasks/v2/{taskType}/order/{orderId}/boxes")
    suspend fun putOrderTaskBoxesInfoV2(
        @Path(value = "taskType") taskType: String,
        @Path(value = "orderId") orderId: String,
        @Body params: OrderBoxesRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * The payload decodes into a HashMap from string keys to reason lists, so at most one list per
     * key reaches the caller, and no key order is kept.
     */
    @GET("dictionaries/reasons/identification-skip")
    suspend fun getPickingSkipIdentificationReasons(
    ): Response<ApiResponse<HashMap<String, List<PickingSkipMarkReasonResponse>>>>

    @GET("dictionaries/partners")
    suspend fun getPartnerList(
    ): Response<ApiResponse<List<PartnerResponse>>>

    /**
     * Starts a customer call-back on a path outside tasks. Like the location report, it is typed
     * ApiResponse<Unit>, so no task comes back.
     */
    @POST("communication/back-call/initiate")
    suspend fun postCustomerCommunicationInitiate (
        @Body params: OrderCustomerCommunicationRequest
    ): Response<ApiResponse<Unit>>

    /**
     * Accepting a delivery package sends a DeliveryOrderPackageAcceptRequest body, while the
     * remove call on the same package path sends none.
     */
    @POST("tasks/v2/delivery/order/{orderId}/packages/{packageId}/accept")
    suspend fun postDeliveryOrderPackageAcceptV2(
        @Path(value = "orderId") orderId: String,
        @Path(value = "packageId") packageId: String,
        @Body params: DeliveryOrderPackageAcceptRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/delivery/order/{orderId}/packages/{packageId}/remove")
    suspend fun postDeliveryOrderPackageRemoveV2(
        @Path(value = "orderId") orderId: String,
        @Path(value = "packageId") packageId: String,
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Marks a delivery task as courier-dispatched by taskId with an OrderDeliveryTypeRequest body,
     * and decodes the task in response.
     */
    @POST("tasks/v2/delivery/{taskId}/courier-dispatched")
    suspend fun postOrderDeliveryDispatchedV2(
        @Path(value = "taskId") taskId: String,
        @Body params: OrderDeliveryTypeRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/acceptance/order/{orderId}/finish")
    suspend fun postOrderAcceptanceFinishV2(
        @Path(value = "orderId") orderId: String
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/delivery/order/{orderId}/finish")
    suspend fun postOrderDeliveryFinishV2(
        @Path(value = "orderId") orderId: String,
        @Body params: OrderLocationDetailsRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Shipping reorders whole groups with a DeliveryGroupsRequest body. Groups and tasks are
     * finished through separate routes: a group finish carries OrderLocationDetailsRequest, and a
     * task finish carries OrderShippingDetailsRequest.
     */
    @POST("tasks/v2/shipping/groups/reorder")
    suspend fun postTaskShippingGroupReorderV2(
        @Body params: DeliveryGroupsRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    @POST("tasks/v2/shipping/groups/{groupId}/finish")
    suspend fun postTaskShippingGroupFinishV2(
        @Path(value = "groupId") groupId: String,
        @Body params: OrderLocationDetailsRequest
    ): Response<ApiResponse<OrderTaskResponse>>

    /**
     * Finishes a whole shipping task by taskId, unlike postTaskShippingGroupFinishV2, which is
     * keyed by groupId and uses a different body type.
     */
    @POST("tasks/v2/shipping/{taskId}/finish")
    suspend fun postTaskShippingFinishV2(
        @Path(value = "taskId") taskId: String,
        @Body params: OrderShippingDetailsRequest
    ): Response<ApiResponse<OrderTaskResponse>>
}
