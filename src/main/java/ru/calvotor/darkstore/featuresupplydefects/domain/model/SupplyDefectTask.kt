/*
 * Holds one supply-defect task: its header fields, the products planned for checking, and three
 * lists of products already reviewed (defective, defective with part, non-defective), all matched
 * to plans by productId. The query methods report review progress for a single product or for the
 * whole task. The Parcelable methods flatten the task into a Parcel and rebuild it, reading fields
 * in exactly the order they were written.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class SupplyDefectTask(
    val taskId: String,
    var version: Int,
    val taskNumber: String,
    val status: SupplyDefectTaskStatus,
    val responsibleUser: UserProfile?,
    val createdAt: Date,
    val editable: Boolean,
    val plannedProducts: List<SupplyDefectPlannedProduct>,
    val reviewedDefectiveProducts: ArrayList<SupplyDefectReviewedDefectiveProduct>,
    val reviewedDefectiveProductsWithPart: ArrayList<SupplyDefectReviewedDefectiveProductWithPart>,
    val reviewedNonDefectiveProducts: ArrayList<SupplyDefectReviewedNonDefectiveProduct>,
) : Parcelable {

    /**
     * A planned product counts as reviewed if its productId appears in any of the three reviewed
     * lists; with no planned products the result is true, since all on an empty list is true.
     */
    fun allProductsAreReviewed(): Boolean {
        return plannedProducts.all { product ->
            reviewedDefectiveProducts.any { it.productInfo.productId == product.productInfo.productId }
                    || reviewedDefectiveProductsWithPart.any { it.productInfo.productId == product.productInfo.productId }
                    || reviewedNonDefectiveProducts.any { it.productInfo.productId == product.productInfo.productId }
        }
    }

    /**
     * Looks only in reviewedDefectiveProducts and takes the first match, so a product reviewed as
     * non-defective or with part yields 0, the same as an unreviewed one.
     */
    fun getReviewedProductQuantity(productId: String): Int {
        return reviewedDefectiveProducts.firstOrNull {
            it.productInfo.productId == productId
        }?.defectiveQuantity ?: 0
    }

    /**
     * Uses the same lookup as the quantity, returning null when the product has no entry in
     * reviewedDefectiveProducts.
     */
    fun getReviewedProductReason(productId: String): DefectReason? {
        return reviewedDefectiveProducts.firstOrNull {
            it.productInfo.productId == productId
        }?.defect
    }

    fun productIsReviewed(productId: String): Boolean {
        return reviewedDefectiveProducts.any { it.productInfo.productId == productId }
                || reviewedDefectiveProductsWithPart.any { it.productInfo.productId == productId }
                || reviewedNonDefectiveProducts.any { it.productInfo.productId == productId }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel; adding, removing
     * or reordering a field in only one place makes every later field read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(taskId)
            writeInt(version)
            writeString(taskNumber)
            // Status is written as its enum name and read back with valueOf, which throws for a
            // name not in SupplyDefectTaskStatus.
            writeString(status.name)
            writeParcelable(responsibleUser, flags)
            writeSerializable(createdAt)
            // editable is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (editable) 1 else 0)

            // Each list is written as its size followed by its items, so the reader knows how many
            // items to read.
            writeInt(plannedProducts.size)
            // The first two lists write their items directly, without a class name, so the reader
            // calls their CREATOR directly; the last two lists use writeParcelable and
            // readParcelable instead.
            plannedProducts.forEach { it.writeToParcel(this, flags) }

            writeInt(reviewedDefectiveProducts.size)
            reviewedDefectiveProducts.forEach { it.writeToParcel(this, flags) }

            writeInt(reviewedDefectiveProductsWithPart.size)
            reviewedDefectiveProductsWithPart.forEach { writeParcelable(it, flags) }

            writeInt(reviewedNonDefectiveProducts.size)
            reviewedNonDefectiveProducts.forEach { writeParcelable(it, flags) }
        }
    }

    class Creator : Parcelable.Creator<SupplyDefectTask> {
        override fun createFromParcel(source: Parcel): SupplyDefectTask {
            return SupplyDefectTask(
                taskId = source.readString()!!,
                version = source.readInt(),
                taskNumber = source.readString()!!,
                status = SupplyDefectTaskStatus.valueOf(source.readString()!!),
                responsibleUser = source.readParcelable(SupplyDefectTask::class.java.classLoader),
                createdAt = source.readSerializable() as Date,
                editable = source.readInt() != 0,

                plannedProducts = List(source.readInt()) {
                    SupplyDefectPlannedProduct.CREATOR.createFromParcel(source)
                },
                reviewedDefectiveProducts = ArrayList(
                    List(source.readInt()) {
                        SupplyDefectReviewedDefectiveProduct.CREATOR.createFromParcel(source)
                    }
                ),
                reviewedDefectiveProductsWithPart = ArrayList(
                    List(source.readInt()) {
                        // The !! raises an exception if readParcelable returns null, instead of
                        // storing a null in the list.
                        source.readParcelable<SupplyDefectReviewedDefectiveProductWithPart>(SupplyDefectReviewedDefectiveProductWithPart::class.java.classLoader)!!
                    }
                ),
                reviewedNonDefectiveProducts = ArrayList(
                    List(source.readInt()) {
                        source.readParcelable<SupplyDefectReviewedNonDefectiveProduct>(SupplyDefectReviewedNonDefectiveProduct::class.java.classLoader)!!
                    }
                ),
            )
        }

        override fun newArray(size: Int): Array<SupplyDefectTask?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyDefectTask> = Creator()
    }

}
