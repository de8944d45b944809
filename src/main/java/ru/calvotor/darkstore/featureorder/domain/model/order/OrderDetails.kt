/*
 * Holds one order's picking data, answers questions about it, and copies itself through an Android
 * Parcel by hand. The query methods read the stored lists and combine per-item checks with
 * `progress.isCompleted()` and the logistical strategy. For most items, "marked" means
 * `quantityActual == quantityExpected`. `writeToParcel` and `createFromParcel` must handle every
 * field in the same order. Each nullable object or collection is preceded by a 1/0 presence int,
 * and each list is preceded by its size.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

/**
 * Being a data class, `equals`, `hashCode` and `copy` also cover the `var` fields, so reassigning
 * `status`, `boxesInfo`, `bags` or `oversizedProducts` changes how the instance compares.
 */
data class OrderDetails(
    val orderId: String,
    val acceptedAt: Date,
    val customer: OrderCustomer,
    val deliveryDestination: OrderDeliveryDestination,
    val customerAddress: OrderDeliveryDestination,
    val intermediateWarehouse: OrderWarehouse?,
    val dueDate: Date?,
    val deliveryTimeInterval: OrderDeliveryTimeInterval?,
    val number: String,
    val displayCode: String?,
    var oversizedProducts: List<OrderProductOversized>,
    val packages: List<OrderPackageItem>,
    val products: List<OrderProductItem>,
    val progress: OrderProgress,
    val promos: List<OrderPromoItem>,
    val weightInKilograms: BigDecimal,
    var status: OrderStatus,
    var boxesInfo: List<OrderBoxInfo>,
    var bags: List<OrderBagsInfo>,
    val logisticalStrategy: LogisticalStrategy,
    val productsQuantity: Int,
    val verification: OrderVerification?,
    val isBeauty: Boolean,
    val hasPartnerProducts: Boolean,
    val completedAt: Date?,
    val processingLog: List<OrderProcessingEvent>,
    val orderProcessingFlags: Set<OrderProcessingFlag>?,
    val partnerTasks: List<OrderPartnerTask>?,
    val arePartnersProductsReady: Boolean,
    val takeoutRequest: TakeoutRequest?,
    val orderParts: List<OrderPartsItem>?,
) : Parcelable {

    /**
     * A getter rather than a stored value, so a new two-entry map is built on every access.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "order_number" to number,
            "order_id" to orderId,
        )

    fun hasBoxesOrOversized(): Boolean = boxesInfo.isNotEmpty() || oversizedProducts.isNotEmpty()

    /**
     * A null flag set is treated like an empty one: the safe call yields null, and `== true` turns
     * that into false.
     */
    fun hasProcessingFlag(flag: OrderProcessingFlag): Boolean = orderProcessingFlags?.contains(flag) == true

    fun isBeautyOrder(): Boolean = isBeauty

    fun isCrossDockingOrderTask(): Boolean = logisticalStrategy == LogisticalStrategy.CROSS_DOCKING

    /**
     * Every box and oversized item must have its actual quantity equal to its expected quantity,
     * and `progress` must also report completion. An empty list counts as marked. Example: boxes
     * 2/2 and 1/3 give false, even when progress is complete.
     */
    fun isCrossDockingPickingCompleted(): Boolean {
        var isBoxesInfoMarked = true
        // `forEach` does not stop early. The `&&` with the previous value keeps the flag false
        // once any item mismatches.
        boxesInfo.forEach { isBoxesInfoMarked = it.quantityActual == it.quantityExpected && isBoxesInfoMarked }
        var isOversizeMarked = true
        oversizedProducts.forEach { isOversizeMarked = it.quantityActual == it.quantityExpected && isOversizeMarked }
        return isBoxesInfoMarked && isOversizeMarked && progress.isCompleted()
    }

    fun isDirectOrderTask(): Boolean = logisticalStrategy == LogisticalStrategy.DIRECT

    fun isHasAgeRestrictionCategory(): Boolean = products.any { it.product.isHasAgeRestrictionCategory }

    fun isHasDarkstoreProducts(): Boolean = products.any { it.ownerType == OrderOwnerType.DARK_STORE }

    fun isHasKitchenProducts(): Boolean = products.any { it.ownerType == OrderOwnerType.DARK_KITCHEN }

    fun isHasPartnerProducts(): Boolean = products.any { it.ownerType == OrderOwnerType.PARTNER }

    fun isMegaMarketOrderTask(): Boolean = logisticalStrategy == LogisticalStrategy.THIRD_PARTY_DELIVERY

    /**
     * Only the oversized, box and package lists are checked. Products and promos do not affect the
     * result.
     */
    fun isOnlyOversized(): Boolean =
        oversizedProducts.isNotEmpty() &&
            boxesInfo.isEmpty() &&
            packages.isEmpty()

    fun isPackageOrderTask(): Boolean = logisticalStrategy == LogisticalStrategy.PACKAGE

    /**
     * Same rule as the cross-docking check, but over `packages` only, plus
     * `progress.isCompleted()`.
     */
    fun isPackagePickingCompleted(): Boolean {
        var isPackagesMarked = true
        packages.forEach { isPackagesMarked = it.quantityActual == it.quantityExpected && isPackagesMarked }
        return isPackagesMarked && progress.isCompleted()
    }

    /**
     * Orders with neither partner nor kitchen products are always complete here. Otherwise the
     * stored `arePartnersProductsReady` flag decides, not the item quantities.
     */
    fun isOrderPickingCompleted(): Boolean =
        if (!isHasPartnerProducts() && !isHasKitchenProducts()) true else arePartnersProductsReady

    fun isPackagePickupOrderTask(): Boolean = logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP

    /**
     * Only items expected more than once count. Expected 3 with actual 2 gives true, but expected
     * 1 with actual 0 does not.
     */
    fun isPartialPicking(): Boolean = products.any { it.quantityExpected > 1 && it.quantityActual < it.quantityExpected }

    /**
     * Returns false, not true, when the order has no partner products. Otherwise every partner
     * item must be fully picked.
     */
    fun isPartnersProductsReady(): Boolean {
        val partnerProducts = products.filter { it.ownerType == OrderOwnerType.PARTNER }
        return if (partnerProducts.isNotEmpty()) {
            partnerProducts.all { it.quantityActual == it.quantityExpected }
        } else {
            false
        }
    }

    fun isPickingCompleted(): Boolean {
        // When there are no promos and no dark-store products, the answer comes from
        // `isOrderPickingCompleted` instead of item quantities.
        if (promos.isEmpty() && !products.any { it.isFromDarkStore() }) {
            return isOrderPickingCompleted()
        }
        // In this branch only promos and dark-store products are compared. `progress` and partner
        // readiness are not consulted.
        var isPromosMarked = true
        promos.forEach { isPromosMarked = it.quantityActual == it.quantityExpected && isPromosMarked }
        var isProductsMarked = true
        products.filter { it.isFromDarkStore() }
            .forEach { isProductsMarked = it.quantityActual == it.quantityExpected && isProductsMarked }

        return isPromosMarked && isProductsMarked
    }

    /**
     * True only when `verification` exists and carries a non-null `smsCodeHash`.
     */
    fun isVerificationRequired(): Boolean = verification?.smsCodeHash != null

    /**
     * The due date is shown for every status except FINISHED and CANCELLED.
     */
    fun needDisplayDueDate(): Boolean = status != OrderStatus.FINISHED && status != OrderStatus.CANCELLED

    override fun describeContents() = 0

    /**
     * The write order here is the read order in `createFromParcel`. Adding, removing or moving a
     * field on one side only makes every later read return the wrong data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeSerializable(acceptedAt)
        customer.writeToParcel(out, flags)
        deliveryDestination.writeToParcel(out, flags)
        customerAddress.writeToParcel(out, flags)
        // Writes 1 and then the object, or just 0. The reader checks for 0 to decide between null
        // and reading the object.
        intermediateWarehouse?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // `writeSerializable` accepts null, which is why `dueDate` is read back as `Date?`.
        out.writeSerializable(dueDate)
        deliveryTimeInterval?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeString(number)
        out.writeString(displayCode)
        // Each list is written as a size followed by its elements. The reader builds a list of
        // exactly that many elements.
        out.writeInt(oversizedProducts.size)
        oversizedProducts.forEach { it.writeToParcel(out, flags) }
        out.writeInt(packages.size)
        packages.forEach { it.writeToParcel(out, flags) }
        out.writeInt(products.size)
        products.forEach { it.writeToParcel(out, flags) }
        progress.writeToParcel(out, flags)
        out.writeInt(promos.size)
        promos.forEach { it.writeToParcel(out, flags) }
        out.writeSerializable(weightInKilograms)
        // Enums are written by constant name and restored with `valueOf`, which throws on a name
        // the enum does not contain.
        out.writeString(status.name)
        out.writeInt(boxesInfo.size)
        boxesInfo.forEach { it.writeToParcel(out, flags) }
        out.writeInt(bags.size)
        bags.forEach { it.writeToParcel(out, flags) }
        out.writeString(logisticalStrategy.name)
        out.writeInt(productsQuantity)
        verification?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // Booleans go out as 1 or 0. The reader treats any non-zero value as true.
        out.writeInt(if (isBeauty) 1 else 0)
        out.writeInt(if (hasPartnerProducts) 1 else 0)
        out.writeSerializable(completedAt)
        out.writeInt(processingLog.size)
        processingLog.forEach { it.writeToParcel(out, flags) }
        // Nullable collections carry three parts: the presence int, then the size, then the
        // elements. For flags, each element is its enum name.
        orderProcessingFlags?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item -> out.writeString(item.name) }
        } ?: out.writeInt(0)
        partnerTasks?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        out.writeInt(if (arePartnersProductsReady) 1 else 0)
        takeoutRequest?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        orderParts?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    /**
     * Naming the companion `CREATOR` exposes the static field that the Android Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetails> {

        /**
         * Each argument consumes the parcel in declaration order, so the named arguments must stay
         * in the order used by `writeToParcel`.
         */
        override fun createFromParcel(parcel: Parcel) =
            OrderDetails(
                orderId = parcel.readString()!!,
                acceptedAt = parcel.readSerializable() as Date,
                customer = parcelableCreator<OrderCustomer>().createFromParcel(parcel),
                deliveryDestination = OrderDeliveryDestination.CREATOR.createFromParcel(parcel),
                customerAddress = OrderDeliveryDestination.CREATOR.createFromParcel(parcel),
                intermediateWarehouse = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderWarehouse.CREATOR.createFromParcel(
                        parcel
                    )
                },
                dueDate = parcel.readSerializable() as Date?,
                deliveryTimeInterval = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderDeliveryTimeInterval.CREATOR.createFromParcel(parcel)
                },
                number = parcel.readString()!!,
                displayCode = parcel.readString(),
                oversizedProducts = MutableList(parcel.readInt()) {
                    parcelableCreator<OrderProductOversized>().createFromParcel(parcel)
                },
                packages = MutableList(parcel.readInt()) {
                    OrderPackageItem.CREATOR.createFromParcel(parcel)
                },
                products = MutableList(parcel.readInt()) {
                    parcelableCreator<OrderProductItem>().createFromParcel(parcel)
                },
                progress = parcelableCreator<OrderProgress>().createFromParcel(parcel),
                promos = MutableList(parcel.readInt()) {
                    parcelableCreator<OrderPromoItem>().createFromParcel(parcel)
                },
                weightInKilograms = parcel.readSerializable() as BigDecimal,
                status = OrderStatus.valueOf(parcel.readString()!!),
                boxesInfo = MutableList(parcel.readInt()) {
                    parcelableCreator<OrderBoxInfo>().createFromParcel(parcel)
                },
                bags = MutableList(parcel.readInt()) {
                    parcelableCreator<OrderBagsInfo>().createFromParcel(parcel)
                },
                logisticalStrategy = LogisticalStrategy.valueOf(parcel.readString()!!),
                productsQuantity = parcel.readInt(),
                verification = if (parcel.readInt() == 0) null else {
                    parcelableCreator<OrderVerification>().createFromParcel(
                        parcel,
                    )
                },
                isBeauty = parcel.readInt() != 0,
                hasPartnerProducts = parcel.readInt() != 0,
                completedAt = parcel.readSerializable() as Date?,
                processingLog = MutableList(parcel.readInt()) {
                    parcelableCreator<OrderProcessingEvent>().createFromParcel(parcel)
                },
                orderProcessingFlags = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read only after a non-zero marker, matching the extra
                    // `writeInt(it.size)` on the write side.
                    val size = parcel.readInt()
                    // `LinkedHashSet` keeps the flags in the order they were written. The size is
                    // passed as the initial capacity.
                    LinkedHashSet<OrderProcessingFlag>(size).apply {
                        repeat(size) {
                            add(OrderProcessingFlag.valueOf(parcel.readString()!!))
                        }
                    }
                },
                partnerTasks = if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { OrderPartnerTask.CREATOR.createFromParcel(parcel) }
                },
                arePartnersProductsReady = parcel.readInt() != 0,
                takeoutRequest = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TakeoutRequest>().createFromParcel(parcel)
                },
                orderParts = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    OrderPartsItem.CREATOR.createFromParcel(parcel)
                }
            )

        /**
         * Part of the Parcelable contract: returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<OrderDetails?> = arrayOfNulls(size)
    }
}
