/*
 * Adapts three domain task types (compact supply task, full supply info and compact
 * parcel-placement task) to one display contract for a list row. The row has a title, positions,
 * quantity and containers labels, optional text, a responsible name and two corner icons. Each
 * `from` overload returns an anonymous object that keeps the task and computes every value on each
 * access, so nothing is cached. Text members take a Context to resolve string templates, and icons
 * are drawable resource ids, or null when none applies. The two supply overloads branch the same
 * way, but they read the document kind from different fields and build the title differently.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

import android.content.Context
import java.math.BigDecimal
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType

/**
 * A nullable member returns null when the task has nothing for that slot. getContainersLabel and
 * getOptionalText default to null, so an implementation overrides them only when it has content.
 */
interface SupplyListTask {
    val bottomRightIconRes: Int?
    fun getPositionsLabel(context: Context): String
    fun getQuantityLabel(context: Context): String?
    val responsibleName: String?
    fun getContainersLabel(context: Context): String? = null
    fun getTitle(context: Context): String
    fun getOptionalText(context: Context): String? = null
    val topRightIconRes: Int?

    companion object {
        // Builds the row for a compact supply task, where the document kind is read from
        // supplyDocumentType.
        fun from(task: SupplyTaskCompact): SupplyListTask {
            return object : SupplyListTask {

                override val bottomRightIconRes: Int?
                    get() {
                        // Returns the ic_no_paper_upd drawable only for fully electronic tasks.
                        return if (task.isFullyElectronic) {
                            R.drawable.ic_no_paper_upd
                        } else {
                            null
                        }
                    }

                override fun getContainersLabel(context: Context): String? {
                    // Only consolidated container deliveries from a warehouse get a containers
                    // line, and the count is passed to the template as its string form.
                    return if (task.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE) {
                        context.resources.getString(R.string.supply_item_containers, task.containerCount.toString())
                    } else {
                        null
                    }
                }

                override fun getOptionalText(context: Context): String? {
                    // Only an explicit true produces the forecast text; any other value gives
                    // none.
                    return if (task.isForecast == true) {
                        context.getString(R.string.supply_item_is_forecast)
                    } else {
                        null
                    }
                }

                override fun getPositionsLabel(context: Context): String {
                    // Branch order matters: document type is checked before supplyType, so a
                    // PACKAGES document gets a package label even if its supplyType is
                    // PACKAGE_FROM_WAREHOUSE.
                    return when {
                        task.supplyDocumentType == SupplyTaskType.PACKAGES -> {
                            // A null container count counts as zero. For example,
                            // packageContainerCount 3 and packagesWithoutContainersCount 5 fill
                            // the containers template with 3 and 5, while a null or 0 count falls
                            // back to the package template with orderedLines.
                            val containerCnt = task.packageContainerCount ?: 0
                            if (containerCnt > 0) {
                                context.resources.getString(
                                    R.string.supply_item_position_package_containers,
                                    task.packageContainerCount,
                                    task.packagesWithoutContainersCount,
                                )
                            } else {
                                context.resources.getString(
                                    R.string.supply_item_position_package,
                                    task.orderedLines,
                                )
                            }
                        }
                        // Refund documents always use the package template with orderedLines and
                        // never split by containers.
                        task.supplyDocumentType == SupplyTaskType.PACKAGES_REFUND -> {
                            context.resources.getString(
                                R.string.supply_item_position_package,
                                task.orderedLines,
                            )
                        }
                        // Package deliveries from a warehouse show orderedQuantity rather than
                        // orderedLines.
                        task.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE -> {
                            context.resources.getString(
                                R.string.supply_item_packages_from_warehouse,
                                task.orderedQuantity,
                            )
                        }
                        else -> {
                            // Every other supply shows its number of ordered lines.
                            context.resources.getString(
                                R.string.supply_item_position,
                                task.orderedLines,
                            )
                        }
                    }
                }

                override fun getQuantityLabel(context: Context): String? {
                    // These package-type tasks get no quantity line, since getPositionsLabel
                    // already carries their count.
                    if (task.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE ||
                        task.supplyDocumentType == SupplyTaskType.PACKAGES ||
                        task.supplyDocumentType == SupplyTaskType.PACKAGES_REFUND
                    ) {
                        return null
                    }
                    // Weight is shown only when no pieces are ordered and the weight is positive;
                    // a null weight maps to 0 and fails the > 0 test. For example, quantity 0 with
                    // weight 2.5 gives the kilogram label, while quantity 0 with weight null or 0
                    // gives the quantity label with "0".
                    return if (task.orderedQuantity == 0 && (task.orderedWeight?.compareTo(BigDecimal.ZERO) ?: 0) > 0) {
                        context.resources.getString(R.string.supply_item_kilogram, task.orderedWeight?.toWeightStringWithComma())
                    } else {
                        context.resources.getString(R.string.supply_item_quantity, task.orderedQuantity.toString())
                    }
                }

                override val responsibleName: String?
                    get() {
                        // Consolidated container deliveries hide the responsible person. Otherwise
                        // the result is null when the task has no responsible.
                        return if (task.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE) {
                            null
                        } else {
                            task.responsible?.fullName
                        }
                    }

                override fun getTitle(context: Context): String {
                    // Package acceptance and refund documents wrap counterpartyName in their own
                    // templates, and other supplies show it unchanged.
                    return when {
                        task.supplyDocumentType == SupplyTaskType.PACKAGES -> {
                            context.getString(R.string.supply_list_item_package_accept_name, task.counterpartyName)
                        }
                        task.supplyDocumentType == SupplyTaskType.PACKAGES_REFUND -> {
                            context.getString(R.string.supply_list_item_package_refund_name, task.counterpartyName)
                        }
                        else -> {
                            task.counterpartyName
                        }
                    }
                }

                override val topRightIconRes: Int?
                    get() {
                        // Package documents get the package icon before any temperature check.
                        // Otherwise freezing and cooling modes pick their own icons, and every
                        // other mode gets none.
                        return when {
                            task.supplyDocumentType == SupplyTaskType.PACKAGES ->
                                R.drawable.ic_package
                            task.supplyDocumentType == SupplyTaskType.PACKAGES_REFUND ->
                                R.drawable.ic_package
                            task.temperatureMode == TemperatureMode.FREEZING ->
                                R.drawable.ic_freezing
                            task.temperatureMode == TemperatureMode.COOLING ->
                                R.drawable.ic_cooling
                            else -> null
                        }
                    }
            }
        }

        // Builds the row for full supply info with the same rules as the compact overload, except
        // that the document kind comes from type and the containers count from
        // packageContainerCount.
        fun from(task: SupplyInfo): SupplyListTask {

            return object : SupplyListTask {

                override val bottomRightIconRes: Int?
                    get() {
                        return if (task.isFullyElectronic) {
                            R.drawable.ic_no_paper_upd
                        } else {
                            null
                        }
                    }

                override fun getContainersLabel(context: Context): String? {
                    return if (task.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE) {
                        context.resources.getString(R.string.supply_item_containers, task.packageContainerCount.toString())
                    } else {
                        null
                    }
                }

                override fun getOptionalText(context: Context): String? {
                    return if (task.isForecast == true) {
                        context.getString(R.string.supply_item_is_forecast)
                    } else {
                        null
                    }
                }

                override fun getPositionsLabel(context: Context): String {
                    return when {
                        // In this overload, the document kind is read from type instead of
                        // supplyDocumentType.
                        task.type == SupplyTaskType.PACKAGES -> {
                            val containerCnt = task.packageContainerCount ?: 0
                            if (containerCnt > 0) {
                                context.resources.getString(
                                    R.string.supply_item_position_package_containers,
                                    task.packageContainerCount,
                                    task.packagesWithoutContainersCount,
                                )
                            } else {
                                context.resources.getString(
                                    R.string.supply_item_position_package,
                                    task.orderedLines,
                                )
                            }
                        }
                        task.type == SupplyTaskType.PACKAGES_REFUND -> {
                            context.resources.getString(
                                R.string.supply_item_position_package,
                                task.orderedLines,
                            )
                        }
                        task.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE -> {
                            context.resources.getString(
                                R.string.supply_item_packages_from_warehouse,
                                task.orderedQuantity,
                            )
                        }
                        else -> {
                            context.resources.getString(
                                R.string.supply_item_position,
                                task.orderedLines,
                            )
                        }
                    }
                }

                override fun getQuantityLabel(context: Context): String? {
                    if (task.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE ||
                        task.type == SupplyTaskType.PACKAGES ||
                        task.type == SupplyTaskType.PACKAGES_REFUND
                    ) {
                        return null
                    }
                    // This applies the same weight-versus-quantity rule as the compact overload,
                    // including null weight counting as 0.
                    return if (task.orderedQuantity == 0 && (task.orderedWeight?.compareTo(BigDecimal.ZERO) ?: 0) > 0) {
                        context.resources.getString(R.string.supply_item_kilogram, task.orderedWeight?.toWeightStringWithComma())
                    } else {
                        context.resources.getString(R.string.supply_item_quantity, task.orderedQuantity.toString())
                    }
                }

                override val responsibleName: String?
                    get() {
                        return if (task.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE) {
                            null
                        } else {
                            task.responsible?.fullName
                        }
                    }

                override fun getTitle(context: Context): String {
                    // Titles the row by document number instead of counterparty, and falls back to
                    // an empty string when the number is missing.
                    return task.documentNumber ?: ""
                }

                override val topRightIconRes: Int?
                    get() {
                        return when {
                            // Uses the same icon priority as the compact overload: package
                            // documents first, then temperature mode.
                            task.type == SupplyTaskType.PACKAGES ->
                                R.drawable.ic_package
                            task.type == SupplyTaskType.PACKAGES_REFUND ->
                                R.drawable.ic_package
                            task.temperatureMode == TemperatureMode.FREEZING ->
                                R.drawable.ic_freezing
                            task.temperatureMode == TemperatureMode.COOLING ->
                                R.drawable.ic_cooling
                            else -> null
                        }
                    }
            }
        }

        // Builds a row for a parcel-placement task, which has no supply type or document type to
        // branch on, so most values are fixed.
        fun from(task: ParcelPlacementCompactTask): SupplyListTask {
            return object : SupplyListTask {
                override val bottomRightIconRes: Int?
                    get() = null

                override fun getPositionsLabel(context: Context): String {
                    // The positions line reuses the package template, filled with parcelsQuantity.
                    return context.resources.getString(
                        R.string.supply_item_position_package,
                        task.parcelsQuantity,
                    )
                }

                /**
                 * Parcel-placement rows have no quantity line. Because the containers and
                 * optional-text defaults are not overridden, those slots are null too.
                 */
                override fun getQuantityLabel(context: Context): String? {
                    return null
                }

                override val responsibleName: String?
                    get() = task.responsible?.userFullName

                override fun getTitle(context: Context): String {
                    // Uses a fixed title from resources that does not depend on any task field.
                    return context.resources.getString(R.string.supply_list_item_parcel_placement_name)
                }

                override val topRightIconRes: Int?
                    get() = R.drawable.ic_package
            }
        }
    }
}
