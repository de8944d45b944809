package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse

@Dao
interface OrderTaskDao {
    /**
     * With REPLACE, inserting a task whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putOrderTask(task: OrderTaskResponse)

    @Delete
    fun deleteOrderTask(task: OrderTaskResponse)

    /**
     * Looks the task up by the taskId column and returns null when no row matches.
     */
    @Query("SELECT * FROM OrderTaskResponse WHERE taskId = :taskId")
    fun getOrderTask(taskId: String): OrderTaskResponse?
}
