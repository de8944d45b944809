/*
 * Room access for cached order task responses: lookup by taskId, an insert that replaces any row
 * with the same primary key, and deletion of a given entity.
 */
package app.obvorio.featureorder.data.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.obvorio.featureorder.data.model.response.OrderTaskResponse

@Dao
interface OrderTaskDao {

    @Query("SELECT * FROM ordertaskresponse WHERE taskId = :taskId")
    suspend fun getOrderTask(taskId: String): OrderTaskResponse?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putOrderTask(orderTask: OrderTaskResponse)

    @Delete
    suspend fun deleteOrderTask(orderTask: OrderTaskResponse)

}
