/*
 * Answers every parcel placement call from an in-memory list of task responses and wraps each
 * result in a successful Retrofit Response. getActiveTasks puts one sample task into the list when
 * the list is empty. The other calls find a task through getTask, build an updated copy with the
 * data class copy function, and then swap the old entry for the new one in activeStubTasks. Before
 * getActiveTasks has run, the list is empty, so every call that looks up a task fails: getTask
 * throws ApiException 404, and editParcel throws UnsupportedOperationException.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.remote

import java.util.Date
import java.util.UUID
import retrofit2.Response
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.coreui.utils.extentions.replace
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.CreateParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.EditParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.PlaceParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.UnplaceParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementCompactTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelResponse
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode

/**
 * In-memory stub of [ParcelPlacementApi] that keeps its tasks in a local list.
 */
internal class ParcelPlacementStubApi(
    private val account: IAccount,
) : ParcelPlacementApi {

    /**
     * Holds the current version of each open task as an immutable response. Updates replace whole
     * entries, and each replaced task moves to the end of the list because the new copy is
     * appended after the old one is removed.
     */
    private val activeStubTasks = mutableListOf<ParcelPlacementTaskResponse>()

    /**
     * An unknown taskId makes getTask throw ApiException 404 before any change is made. The
     * body()!! call never fails here, because getTask builds its result with Response.success and
     * a non-null body.
     */
    override suspend fun createParcel(createParcelRequest: CreateParcelRequest): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskResponse = getTask(createParcelRequest.taskId).body()!!.value
        // The parcelId is a fresh random UUID, while parcelNumber and barcode both take the scanned
        // barcode. Each parcel is created not placed, with receivedAt set to the current time.
        val newParcel = ParcelResponse(
            parcelId = UUID.randomUUID().toString(),
            parcelNumber = createParcelRequest.parcelBarcode,
            barcode = createParcelRequest.parcelBarcode,
            temperatureMode = createParcelRequest.temperatureMode,
            receivedAt = DateUtils.toDateTimeFormat(Date(), true),
            cellNumber = null,
            packageContainerBarcode = null,
            isDefective = false,
            barcodeIsUnreadable = false,
            isUnplanned = createParcelRequest.isUnplanned,
            isAbsent = false
        )

        // Builds a new list that holds the existing parcels followed by the new parcel, so the
        // seeded task grows from 6 parcels to 7. Barcodes are not checked for duplicates, so
        // scanning the same barcode twice adds two parcels with different parcelIds.
        val updatedTaskResponse = taskResponse.copy(
            parcels = ArrayList<ParcelResponse>().also { list ->
                list.addAll(taskResponse.parcels)
                list.add(newParcel)
            },
        )

        // remove uses data class equality and drops only the first entry equal to taskResponse.
        // Only then is the updated copy appended, so the task is never listed twice.
        activeStubTasks.remove(taskResponse)
        activeStubTasks.add(updatedTaskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * Searches every active task for the parcelId, because no taskId is passed in. The first task
     * that holds the parcel is used. An unknown parcel throws UnsupportedOperationException, not
     * ApiException.
     */
    override suspend fun editParcel(parcelId: String, placeParcelRequest: EditParcelRequest): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskContainsParcel = activeStubTasks.find { taskResponse ->
            taskResponse.parcels.any { it.parcelId == parcelId }
        } ?: throw UnsupportedOperationException("Unknown parcel")

        val initialParcel = taskContainsParcel.parcels.find { it.parcelId == parcelId } ?: throw UnsupportedOperationException("Unknown parcel")

        // Each null flag in the request becomes false, so leaving a flag out clears it instead of
        // keeping its old value. cellNumber, barcode and the other fields are copied unchanged.
        val updatedParcel = initialParcel.copy(
            isAbsent = placeParcelRequest.isAbsent ?: false,
            barcodeIsUnreadable = placeParcelRequest.barcodeIsUnreadable ?: false,
            isDefective = placeParcelRequest.isDefective ?: false
        )

        val updatedTaskResponse = taskContainsParcel.copy(
            parcels = taskContainsParcel.parcels.replace(updatedParcel) { it.parcelId == parcelId },
        )

        activeStubTasks.remove(taskContainsParcel)
        activeStubTasks.add(updatedTaskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * The finished copy is returned but not put back in the list, so the task leaves
     * activeStubTasks. After this, getTask with the same id throws 404. If no tasks remain, the
     * next getActiveTasks call seeds a new sample task with the same fixed id.
     */
    override suspend fun finishTask(taskId: String): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskResponse = getTask(taskId).body()!!.value

        // The current account's profileId becomes responsibleId, whoever held the task before.
        val updatedTaskResponse = taskResponse.copy(
            status = ParcelPlacementTaskStatus.FINISHED.toString(),
            responsibleId = account.profileId,
        )

        activeStubTasks.remove(taskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * Seeds lazily: the first call on an empty list adds the sample task and returns one compact
     * task with parcelsQuantity 6. Later calls return whatever the list holds, in its current
     * order.
     */
    override suspend fun getActiveTasks(): Response<ApiResponse<List<ParcelPlacementCompactTaskResponse>>> {
        if (activeStubTasks.isEmpty()) {
            activeStubTasks.add(createParcelPlacementTaskResponse())
        }

        return responseToSuccessApiResponse(
            activeStubTasks.map { it.toCompactTaskResponse() }
        )
    }

    /**
     * Returns the first task whose taskId matches. The error is thrown rather than returned as an
     * error Response, so callers see the exception itself.
     */
    override suspend fun getTask(taskId: String): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskResponse = activeStubTasks.find { it.taskId == taskId }
            ?: throw ApiException(404, ApiException.ApiCodeError.TASK_NOT_FOUND.toString())
        return responseToSuccessApiResponse(taskResponse)
    }

    /**
     * Looks for the parcel only inside the given task. An unknown task gives ApiException 404, and
     * an unknown parcel gives UnsupportedOperationException.
     */
    override suspend fun placeParcel(taskId: String, placeParcelRequest: PlaceParcelRequest): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskResponse = getTask(taskId).body()!!.value
        val placedParcel = taskResponse.parcels.find { it.parcelId == placeParcelRequest.parcelId } ?: throw UnsupportedOperationException("Unknown parcel")

        // Only cellNumber and isDefective change here. The other fields stay as they were, and a null
        // isDefective clears the flag.
        val updatedTaskResponse = taskResponse.copy(
            parcels = taskResponse.parcels.replace(
                newValue = placedParcel.copy(
                    cellNumber = placeParcelRequest.cellNumber,
                    isDefective = placeParcelRequest.isDefective ?: false
                ),
            ) { it.parcelId == placeParcelRequest.parcelId },
        )

        activeStubTasks.remove(taskResponse)
        activeStubTasks.add(updatedTaskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * Sets IN_PROGRESS whatever the current status is and assigns the current profile as
     * responsible. A task that was already started by another profile is taken over.
     */
    override suspend fun startTask(taskId: String): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskResponse = getTask(taskId).body()!!.value

        val updatedTaskResponse = taskResponse.copy(
            status = ParcelPlacementTaskStatus.IN_PROGRESS.toString(),
            responsibleId = account.profileId,
        )

        activeStubTasks.remove(taskResponse)
        activeStubTasks.add(updatedTaskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * Puts the task back to NEW and clears responsibleId, while every parcel and cell assignment
     * stays as it is.
     */
    override suspend fun suspendTask(taskId: String): Response<ApiResponse<ParcelPlacementTaskResponse>> {
        val taskResponse = getTask(taskId).body()!!.value

        val updatedTaskResponse = taskResponse.copy(
            status = ParcelPlacementTaskStatus.NEW.toString(),
            responsibleId = null,
        )

        activeStubTasks.remove(taskResponse)
        activeStubTasks.add(updatedTaskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * Mirrors placeParcel but sets cellNumber to null. As in placeParcel, a null isDefective is
     * stored as false.
     */
    override suspend fun unplaceParcel(taskId: String, placeParcelRequest: UnplaceParcelRequest): Response<ApiResponse<ParcelPlacementTaskResponse>>{
        val taskResponse = getTask(taskId).body()!!.value
        val placedParcel = taskResponse.parcels.find { it.parcelId == placeParcelRequest.parcelId } ?: throw UnsupportedOperationException("Unknown parcel")

        val updatedTaskResponse = taskResponse.copy(
            parcels = taskResponse.parcels.replace(
                newValue = placedParcel.copy(
                    cellNumber = null,
                    isDefective = placeParcelRequest.isDefective ?: false
                ),
            ) { it.parcelId == placeParcelRequest.parcelId },
        )

        activeStubTasks.remove(taskResponse)
        activeStubTasks.add(updatedTaskResponse)

        return responseToSuccessApiResponse(updatedTaskResponse)
    }

    /**
     * Builds the sample task: status IN_PROGRESS, a fixed responsibleId, and six parcels, two each
     * for COOL, FROZEN and REGULAR. Only the first parcel starts with a cellNumber. Each parcelId
     * differs from its barcode, so placeParcel, unplaceParcel and editParcel must be given the
     * parcelId. createdAt and receivedAt are taken at the moment of seeding.
     */
    private fun createParcelPlacementTaskResponse() = ParcelPlacementTaskResponse(
        taskId = PARCEL_PLACEMENT_STUB_TASK_ID,
        status = ParcelPlacementTaskStatus.IN_PROGRESS.toString(),
        createdAt = DateUtils.toDateTimeFormat(Date(), true),
        responsibleId = "1c33c6f4-d768-4819-be5a-f06fb27acab8",
        parcels = // cold
            listOf(
                ParcelResponse(
                    parcelId = "id-257*20220830091746*31",
                    parcelNumber = null,
                    barcode = "257*20220830091746*31",
                    temperatureMode = ParcelTemperatureMode.COOL.toString(),
                    receivedAt = DateUtils.toDateTimeFormat(Date(), true),
                    cellNumber = "1-2-3",
                    packageContainerBarcode = null,
                    isDefective = false,
                    barcodeIsUnreadable = false,
                    isUnplanned = false,
                    isAbsent = false
                ),
                ParcelResponse(
                    parcelId = "id-257*20220830091746*32",
                    parcelNumber = null,
                    barcode = "257*20220830091746*32",
                    temperatureMode = ParcelTemperatureMode.COOL.toString(),
                    receivedAt = DateUtils.toDateTimeFormat(Date(), true),
                    cellNumber = null,
                    packageContainerBarcode = null,
                    isDefective = false,
                    barcodeIsUnreadable = false,
                    isUnplanned = false,
                    isAbsent = false
                ),
                // frozen
                ParcelResponse(
                    parcelId = "id-257*20220830091746*41",
                    parcelNumber = null,
                    barcode = "257*20220830091746*41",
                    temperatureMode = ParcelTemperatureMode.FROZEN.toString(),
                    receivedAt = DateUtils.toDateTimeFormat(Date(), true),
                    cellNumber = null,
                    packageContainerBarcode = null,
                    isDefective = false,
                    barcodeIsUnreadable = false,
                    isUnplanned = false,
                    isAbsent = false
                ),
                ParcelResponse(
                    parcelId = "id-257*20220830091746*42",
                    parcelNumber = null,
                    barcode = "257*20220830091746*42",
                    temperatureMode = ParcelTemperatureMode.FROZEN.toString(),
                    receivedAt = DateUtils.toDateTimeFormat(Date(), true),
                    cellNumber = null,
                    packageContainerBarcode = null,
                    isDefective = false,
                    barcodeIsUnreadable = false,
                    isUnplanned = false,
                    isAbsent = false
                ),
                // normal
                ParcelResponse(
                    parcelId = "id-257*20220830091746*51",
                    parcelNumber = null,
                    barcode = "257*20220830091746*51",
                    temperatureMode = ParcelTemperatureMode.REGULAR.toString(),
                    receivedAt = DateUtils.toDateTimeFormat(Date(), true),
                    cellNumber = null,
                    packageContainerBarcode = null,
                    isDefective = false,
                    barcodeIsUnreadable = false,
                    isUnplanned = false,
                    isAbsent = false
                ),
                ParcelResponse(
                    parcelId = "id-257*20220830091746*52",
                    parcelNumber = null,
                    barcode = "257*20220830091746*52",
                    temperatureMode = ParcelTemperatureMode.REGULAR.toString(),
                    receivedAt = DateUtils.toDateTimeFormat(Date(), true),
                    cellNumber = null,
                    packageContainerBarcode = null,
                    isDefective = false,
                    barcodeIsUnreadable = false,
                    isUnplanned = false,
                    isAbsent = false
                ),
            ),
    )

    /**
     * Always produces a success Response whose ApiResponse carries the value and null as its
     * second argument. Failures in this class are therefore thrown as exceptions and never
     * returned as error bodies.
     */
    private fun <T> responseToSuccessApiResponse(response: T): Response<ApiResponse<T>> =
        Response.success(ApiResponse(response, null))

    /**
     * parcelsQuantity counts every parcel, including unplanned, absent and defective ones. For the
     * seeded task it is 6, or 7 after one createParcel.
     */
    private fun ParcelPlacementTaskResponse.toCompactTaskResponse() = ParcelPlacementCompactTaskResponse(
        taskId = this.taskId,
        status = this.status,
        parcelsQuantity = this.parcels.size,
        responsibleId = this.responsibleId,
    )

    companion object {
        // Because the id is fixed, every seeding gives the same taskId, so a client that remembers
        // this id can reach the new task after the old one was finished.
        private const val PARCEL_PLACEMENT_STUB_TASK_ID = "parcel-placement-stub-task-id"
    }
}
