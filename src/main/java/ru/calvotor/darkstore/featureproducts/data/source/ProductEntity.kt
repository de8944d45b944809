/*
 * Room table row that caches one product. The id is the primary key, two dates record when the row
 * was written and when it stops being valid, and the full response is kept as a single JSON
 * column.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse

@Entity(
        tableName = "ProductEntity"
)
data class ProductEntity(
        @PrimaryKey @ColumnInfo(name = "productId") val productId: String,
        @ColumnInfo(name = "createdDate") val createdDate: Date,
        @ColumnInfo(name = "expirationDate") val expirationDate: Date,
        @ColumnInfo(name = "payload") val payload: ProductInfoResponse
)
