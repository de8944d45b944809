/*
 * Room type converters that turn entity field types into storable column values, and back again.
 * Date and Timestamp become epoch milliseconds, the nested response objects become JSON strings
 * through Gson, and BigDecimal becomes plain decimal text. Room matches converters by parameter
 * and return type, so a method's to/from prefix does not decide which way it is used. Several of
 * the conversions also log their input and output at debug level.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.math.BigDecimal
import java.sql.Timestamp
import java.util.Date
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductExpirationResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductMeasurementsResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductMeasurementsWeightResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductPackageResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductPluCodeItemResponse

@Suppress("UNUSED")
class ProductDaoConverter {
    /**
     * Turns a stored millisecond count back into a Date for createdDate and expirationDate. For
     * example, 0 gives the start of the epoch.
     */
    @TypeConverter
    fun toCreatedDate(value: Long): Date {
        Date(value).let {
            Log.d("from:$value to:$it")
            return it
        }
    }

    /**
     * Stores a Date as its exact millisecond count, so the expiry comparison in
     * ProductLocalDataSource gives the same answer after a round trip.
     */
    @TypeConverter
    fun fromCreatedDate(value: Date): Long = value.time

    /**
     * Timestamp is stored the same way as Date, as epoch milliseconds in both directions.
     */
    @TypeConverter
    fun toExpirationTimestamp(value: Timestamp): Long = value.time

    @TypeConverter
    fun fromExpirationTimestamp(value: Long): Timestamp = Timestamp(value)

    /**
     * Parses the payload column back into a response object, using a new Gson instance on each
     * call. The text it reads is whatever fromProductInfoResponse wrote, so the two must stay
     * symmetric.
     */
    @TypeConverter
    fun toProductInfoResponse(value: String): ProductInfoResponse {
        Gson().fromJson(value, ProductInfoResponse::class.java).let {
            Log.d("from: $value  to:$it")
            return it
        }
    }

    /**
     * Gson serializes the whole response, nested objects included, into one JSON string. This is
     * the form in which getProductFromCache later receives the payload.
     */
    @TypeConverter
    fun fromProductInfoResponse(response: ProductInfoResponse): String {
        Gson().toJson(response, ProductInfoResponse::class.java).let {
            Log.d("from: $response  to:$it")
            return it
        }
    }

    @TypeConverter
    fun toProductMeasurementsResponse(value: String): ProductMeasurementsResponse {
        Gson().fromJson(value, ProductMeasurementsResponse::class.java).let {
            Log.d("from$value  to:$it")
            return it
        }
    }

    @TypeConverter
    fun fromProductMeasurementsResponse(response: ProductMeasurementsResponse): String {
        Gson().toJson(response, ProductMeasurementsResponse::class.java).let {
            Log.d("from$response  to:$it")
            return it
        }
    }

    /**
     * Unlike the other parsers, this one declares a nullable result, since Gson can return null
     * for input such as the JSON literal null.
     */
    @TypeConverter
    fun toProductExpirationResponse(value: String): ProductExpirationResponse? {
        Gson().fromJson(value, ProductExpirationResponse::class.java).let {
            Log.d("from: $value  to:$it")
            return it
        }
    }

    @TypeConverter
    fun fromProductExpirationResponse(response: ProductExpirationResponse): String {
        Gson().toJson(response, ProductExpirationResponse::class.java).let {
            Log.d("from: $response  to:$it")
            return it
        }
    }

    /**
     * The plu-code and package pairs follow the same JSON pattern as the pairs above, but without
     * logging.
     */
    @TypeConverter
    fun toProductPluCodeItemResponse(value: String): ProductPluCodeItemResponse {
        Gson().fromJson(value, ProductPluCodeItemResponse::class.java).let {
            return it
        }
    }

    @TypeConverter
    fun fromProductPluCodeItemResponse(response: ProductPluCodeItemResponse): String {
        Gson().toJson(response, ProductPluCodeItemResponse::class.java).let {
            return it
        }
    }

    @TypeConverter
    fun toProductPackageResponse(value: String): ProductPackageResponse {
        Gson().fromJson(value, ProductPackageResponse::class.java).let {
            return it
        }
    }

    @TypeConverter
    fun fromProductPackageResponse(response: ProductPackageResponse): String {
        Gson().toJson(response, ProductPackageResponse::class.java).let {
            return it
        }
    }

    @TypeConverter
    fun toProductMeasurementsWeightResponse(value: String): ProductMeasurementsWeightResponse {
        Gson().fromJson(value, ProductMeasurementsWeightResponse::class.java).let {
            Log.d("from$value  to:$it")
            return it
        }
    }

    @TypeConverter
    fun fromProductMeasurementsWeightResponse(response: ProductMeasurementsWeightResponse): String {
        Gson().toJson(response, ProductMeasurementsWeightResponse::class.java).let {
            return it
        }
    }

    /**
     * Text that cannot be parsed falls back to zero instead of throwing. For example, "12.50"
     * gives 12.50 but "abc" gives 0.
     */
    @TypeConverter
    fun toBigDecimal(value: String): BigDecimal {
        value.toBigDecimalOrNull().let {
            return it ?: BigDecimal.ZERO
        }
    }

    /**
     * toPlainString avoids exponent notation, so 1E+3 is stored as "1000" and reads back with the
     * same value.
     */
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal): String = value.toPlainString()
}
