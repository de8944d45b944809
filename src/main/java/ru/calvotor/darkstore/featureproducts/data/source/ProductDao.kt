/*
 * Room data-access interface for the product table. It reads by one id or by a list of ids, writes
 * one or many rows that overwrite existing keys, and deletes a given row.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProductDao {
    @Query("SELECT * FROM ProductEntity WHERE productId = :productId")
    fun getProduct(productId: String): ProductEntity?

    @Query("SELECT * FROM ProductEntity WHERE productId IN (:productIds)")
    fun getProductsByIds(productIds: List<String>): List<ProductEntity>

    /**
     * REPLACE means that writing a product whose productId is already stored swaps out the old
     * row. The cache relies on this to refresh a row's payload and expiry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putProduct(product: ProductEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putProductList(products: List<ProductEntity>)

    @Delete
    fun deleteProduct(product: ProductEntity)
}
