/*
 * Gives Room access to the partners table: inserts that replace rows with the same key, deletes by
 * id, and reads of one partner or all partners.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.UUID

import ru.calvotor.darkstore.featureorder.data.model.entity.Partner

@Dao
interface PartnerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putPartner(partner: Partner)

    @Query("DELETE FROM partners_table WHERE id = :id")
    fun delete(id: String): Int

    @Query("DELETE FROM partners_table WHERE id = :id")
    fun delete(id: UUID): Int

    @Query("SELECT * FROM partners_table")
    fun getPartnerList(): List<Partner>

    /**
     * The Transaction annotation makes the deletes for the whole list commit together or not at
     * all; an empty list deletes nothing.
     */
    @Transaction
    fun deletePartnerList(remotePartners: List<Partner>) {
        remotePartners.forEach { delete(it.id) }
    }

    @Query("SELECT * FROM partners_table WHERE id = :partnerId")
    fun getPartnerName(partnerId: String): Partner?
}
