/*
 * Room DAO over the write_off_task table, whose rows are WriteOffTaskResponse objects. The calls
 * are blocking, so Room by default expects them to run off the main thread.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse

@androidx.room.Dao
interface WriteOffTaskDao {
    @androidx.room.Query("SELECT * FROM write_off_task where taskId = :taskId")
    fun getWriteOffTask(taskId: String): WriteOffTaskResponse?

    @androidx.room.Query("SELECT * FROM write_off_task")
    fun getWriteOffTaskList(): List<WriteOffTaskResponse>

    /**
     * With REPLACE, a put whose primary key already exists overwrites that row instead of failing,
     * so both put methods act as upserts.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun putWriteOffTask(task: WriteOffTaskResponse)

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun putWriteOffTaskList(task: List<WriteOffTaskResponse>)

    @androidx.room.Delete
    fun deleteWriteOffTask(task: WriteOffTaskResponse)

    @androidx.room.Query("DELETE FROM write_off_task")
    fun deleteWriteOffTaskList()
}
