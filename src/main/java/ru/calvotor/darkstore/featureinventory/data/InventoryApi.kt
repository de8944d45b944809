/*
 * Declares the Retrofit endpoints for inventory tasks. These cover creating a custom task,
 * reading, starting, cancelling and finishing one, listing active tasks, and per-product
 * operations inside a task. Every call is a suspend function that returns the raw Retrofit
 * Response around the shared ApiResponse envelope, so callers check the HTTP status and unwrap the
 * body themselves. Task and product identifiers travel as path segments. Only the piece, specific
 * and weight submissions send a request body. Most operations return the updated task, while scan
 * returns product stock and finish returns its own result type.
 */
package ru.calvotor.darkstore.featureinventory.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductPieceRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductWeightRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventorySpecificProductRequest
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryActiveTasksResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryProductStockResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskFinishResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskResponse

interface InventoryApi {

	@POST("tasks/inventory")
	suspend fun postInventoryCustomTask(): Response<ApiResponse<InventoryTaskResponse>>

	@GET("tasks/inventory/{taskId}")
	suspend fun getInventoryTask(
		@Path("taskId") taskId: String
	): Response<ApiResponse<InventoryTaskResponse>>

	@DELETE("tasks/inventory/{taskId}")
	suspend fun cancelInventoryTask(
		@Path("taskId") taskId: String
	): Response<ApiResponse<InventoryTaskResponse>>

	@POST("tasks/inventory/{taskId}/finish")
	suspend fun finishInventoryTask(
		@Path("taskId") taskId: String
	): Response<ApiResponse<InventoryTaskFinishResponse>>

	@GET("tasks/inventory/active")
	suspend fun getInventoryActiveTasks(): Response<ApiResponse<InventoryActiveTasksResponse>>

	/**
	 * Scanning yields the product's stock data rather than the task, so the caller gets the
	 * product's details before submitting a count.
	 */
	@POST("tasks/inventory/{taskId}/products/{productId}/scan")
	suspend fun postInventoryProductScan(
		@Path("taskId") taskId: String,
		@Path("productId") productId: String,
	): Response<ApiResponse<InventoryProductStockResponse>>

	@DELETE("tasks/inventory/{taskId}/products/{productId}")
	suspend fun deleteProductFromInventoryTask(
		@Path("taskId") taskId: String,
		@Path("productId") productId: String,
	): Response<ApiResponse<InventoryTaskResponse>>

	/**
	 * The Kotlin parameter name differs from the path placeholder, and the annotation value is
	 * what binds it to {taskId}.
	 */
	@POST("tasks/inventory/{taskId}/products/{productId}/confirm-out-of-stock")
	suspend fun postOutOfStockProductInventoryTask(
		@Path("taskId") inventoryTaskId: String,
		@Path("productId") productId: String,
	): Response<ApiResponse<InventoryTaskResponse>>

	@POST("tasks/inventory/{taskId}/products/{productId}/piece")
	suspend fun postPieceProductCustomInventoryTask(
		@Path("taskId") inventoryTaskId: String,
		@Path("productId") productId: String,
		@Body pieceProduct: InventoryProductPieceRequest
	): Response<ApiResponse<InventoryTaskResponse>>

	/**
	 * Uses the same piece URL as postPieceProductCustomInventoryTask; only the body differs,
	 * carrying one undated quantity instead of dated parts.
	 */
	@POST("tasks/inventory/{taskId}/products/{productId}/piece")
	suspend fun postSpecificProductCustomInventoryTask(
		@Path("taskId") inventoryTaskId: String,
		@Path("productId") productId: String,
		@Body pieceProduct: InventorySpecificProductRequest
	): Response<ApiResponse<InventoryTaskResponse>>

	/**
	 * The weight body lists gram weights per dated part instead of a single count.
	 */
	@POST("tasks/inventory/{taskId}/products/{productId}/weight")
	suspend fun postWeightProductCustomInventoryTask(
		@Path("taskId") inventoryTaskId: String,
		@Path("productId") productId: String,
		@Body weightProduct: InventoryProductWeightRequest
	): Response<ApiResponse<InventoryTaskResponse>>

	@POST("tasks/inventory/{taskId}/start")
	suspend fun postInventoryStartTask(
		@Path("taskId") taskId: String
	): Response<ApiResponse<InventoryTaskResponse>>
}
