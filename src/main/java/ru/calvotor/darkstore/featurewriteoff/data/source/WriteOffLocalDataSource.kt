/*
 * Wraps the three DAOs as a local cache for write-off tasks and reason categories. Every method
 * catches any exception, logs it with Log.ec and then returns an empty list, null or nothing, so a
 * database failure looks to callers the same as a cache miss. Reason categories are kept as one
 * row per category, while reasons by task type are kept as one row holding the whole list. Both
 * kinds of row carry an expiration date computed when they are written, and the list reads treat
 * expired data as absent. The by-type methods are not suspend functions, so they run on whatever
 * thread calls them.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse
import java.util.Date

class WriteOffLocalDataSource(
    val writeOffTaskDao: WriteOffTaskDao,
    val writeOffReasonsDao: WriteOffReasonsDao,
    val writeOffReasonsByTypeDao: WriteOffReasonsByTypeDao
) {

    companion object{
        /**
         * Days passed to DateUtils.addDays with the write time to get each reason row's
         * expirationDate.
         */
        const val WRITE_OFF_REASONS_EXPIRATION_PERIOD_DAYS = 1

        /**
         * taskType key under which the responsible-storage reasons are cached in the by-type
         * table.
         */
        const val WRITE_OFF_REASONS_RESPONSIBLE_STORAGE = "RESPONSIBLE_STORAGE"

    }



    internal suspend fun deleteWriteOffTaskResponseCache(task: WriteOffTaskResponse){
        try {
            writeOffTaskDao.deleteWriteOffTask(task)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun deleteWriteOffTaskResponseListCache(){
        try {
            writeOffTaskDao.deleteWriteOffTaskList()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun getWriteOffTaskListResponseCache(): List<WriteOffTaskResponse>{
        return try {
            writeOffTaskDao.getWriteOffTaskList()
        } catch (e: Exception) {
            Log.ec(e)
            emptyList()
        }
    }

    internal suspend fun getWriteOffTaskResponseCache(taskId: String): WriteOffTaskResponse?{
        return try {
            writeOffTaskDao.getWriteOffTask(taskId)
        } catch (e: Exception) {
            Log.ec(e)
            null
        }
    }

    internal suspend fun putWriteOffTaskResponseCache(taskResponse: WriteOffTaskResponse){
        try {
            writeOffTaskDao.putWriteOffTask(taskResponse)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun putWriteOffTaskResponseListCache(taskList: List<WriteOffTaskResponse>){
        try {
            writeOffTaskDao.putWriteOffTaskList(taskList)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Clears every reason category row, including older rows that a later put with a different
     * category set would leave in place.
     */
    internal suspend fun deleteWriteOffReasonCategories(){
        try {
            writeOffReasonsDao.deleteAllReasonCategories()
        } catch (e: Exception) {
            Log.ec(e)
        }

    }

    internal suspend fun getWriteOffReasonCategoriesResponseCache(): List<WriteOffReasonsCategoriesResponse>{
        return let {
            try{
                val currentDate = Date()
                // Example: with three cached rows of which one is past its expirationDate, the
                // result is an empty list even though two rows are still fresh.
                val cacheResponse = writeOffReasonsDao.getReasonCategoriesList()
                Log.d("cacheResponse:$cacheResponse")
                // The whole cache is discarded as soon as any entry has expired
                if(cacheResponse.any { it.expirationDate.before(currentDate) }){
                    emptyList()
                }
                else{
                    cacheResponse.map { it.payload }
                }
            } catch (e: Exception){
                Log.ec(e)
                emptyList()
            }
        }
    }

    /**
     * Each row gets a fresh expiration date, and REPLACE overwrites rows whose key matches. Older
     * rows missing from this list keep their earlier date and can later make the whole list read
     * come back empty.
     */
    internal suspend fun putWriteOffReasonsCategoriesResponseCache(reasons: List<WriteOffReasonsCategoriesResponse>){
        try {
            writeOffReasonsDao.putReasonCategoriesList(reasons.map { createWriteOffReasonsEntity(it) })
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Returns the stored payload without checking expirationDate, unlike the list read.
     */
    internal suspend fun getWriteOffReasonCategory(categoryId: String): WriteOffReasonsCategoriesResponse?{
        return try {
            val reasonEntity = writeOffReasonsDao.getReasonCategory(categoryId)
            reasonEntity?.payload
        } catch (e: Exception) {
            Log.ec(e)
            null
        }
    }

    /**
     * createdDate and the base for expirationDate come from two separate Date() calls, so they can
     * differ by a few milliseconds.
     */
    private fun createWriteOffReasonsEntity(reason: WriteOffReasonsCategoriesResponse): WriteOffReasonsEntity{
        return WriteOffReasonsEntity(
            categoryId = reason.categoryId,
            createdDate = Date(),
            expirationDate = DateUtils.addDays(Date(), WRITE_OFF_REASONS_EXPIRATION_PERIOD_DAYS),
            payload = reason
        )
    }

    internal fun deleteWriteOffReasonsByType(taskType: String){
        try {
            writeOffReasonsByTypeDao.deleteReasonsByType(taskType)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * taskType is the entity's primary key, so at most one row comes back. A null result, an empty
     * result and an expired row all yield an empty list.
     */
    internal fun getWriteOffReasonsByType(taskType: String): List<WriteOffReasonsCategoriesResponse>{
        return try {
            val currentDate = Date()
            val cacheResponse = writeOffReasonsByTypeDao.getReasonsByType(taskType)?.let { list ->
                list.firstOrNull()?.let {
                    if(it.expirationDate.before(currentDate))
                        emptyList()
                    else
                        it.payload
                } ?: run { emptyList() }
            } ?: run {
                emptyList()
            }

            return cacheResponse
        } catch (e: Exception) {
            Log.ec(e)
            emptyList()
        }
    }

    /**
     * REPLACE on the taskType key means each put overwrites the previous list for that type and
     * resets its expiration.
     */
    internal fun putWriteOffReasonsByType(taskType: String, reasons: List<WriteOffReasonsCategoriesResponse>){
        try {
            val currentDate = Date()
            writeOffReasonsByTypeDao.putReasonCategoriesList(
                WriteOffReasonsByTypeEntity(
                    taskType = taskType,
                    createdDate = currentDate,
                    expirationDate = DateUtils.addDays(currentDate, WRITE_OFF_REASONS_EXPIRATION_PERIOD_DAYS),
                    payload = reasons
                )
            )
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * These three shortcuts fix taskType to WRITE_OFF_REASONS_RESPONSIBLE_STORAGE for the get,
     * delete and put operations.
     */
    internal fun getWriteOffResponsibleStorageReasons() = getWriteOffReasonsByType(WRITE_OFF_REASONS_RESPONSIBLE_STORAGE)

    internal fun deleteWriteOffResponsibleStorageReasons() = deleteWriteOffReasonsByType(WRITE_OFF_REASONS_RESPONSIBLE_STORAGE)

    internal fun putWriteOffResponsibleStorageReasons(reasons: List<WriteOffReasonsCategoriesResponse>) = putWriteOffReasonsByType(WRITE_OFF_REASONS_RESPONSIBLE_STORAGE, reasons)

}
