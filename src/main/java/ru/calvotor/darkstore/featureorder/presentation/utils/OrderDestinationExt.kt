/*
 * Builds address lines for an order's delivery destination from string resources.
 * getOrderDestinationDetailsString puts together entrance, floor, flat and intercom parts under
 * option flags. getOrderDestinationString puts the house address in front and wraps those details,
 * and getDeliveryOrderDestinationInfoString adds an optional comment to a details string that is
 * already built.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import android.content.Context
import androidx.annotation.StringRes
import java.util.Locale
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination

/**
 * A null or empty comment returns destinationDetails unchanged. Otherwise the comment is formatted
 * on its own first, then joined to the details through a second resource.
 */
fun Context.getDeliveryOrderDestinationInfoString(destinationDetails: String, destinationComment: String?): String {
    var result = destinationDetails
    if (destinationComment != null && destinationComment.isNotEmpty()) {
        result = resources.getString(
            R.string.order_info_delivery_destination_info,
            result,
            resources.getString(R.string.order_info_details_comment, destinationComment)
        )
    }
    return result
}

fun Context.getOrderDestinationDetailsString(
    destination: OrderDeliveryDestination,
    useFlat: Boolean = true,
    useIntercom: Boolean = false,
    useDetails: Boolean = true,
    useShortDetailsForm: Boolean = true,
    capitalizeDetails: Boolean = false
): String {
    @StringRes val orderInfoEntranceFloorFull: Int
    @StringRes val orderInfoEntranceFull: Int
    @StringRes val orderInfoFloorFull: Int
    @StringRes val orderInfoApartment: Int
    @StringRes val orderInfoIntercom: Int
    // Only the entrance and floor texts differ between the two forms; apartment and intercom use
    // the same resources either way.
    if (useShortDetailsForm) {
        orderInfoEntranceFloorFull = R.string.order_info_entrance_floor
        orderInfoEntranceFull = R.string.order_info_entrance
        orderInfoFloorFull = R.string.order_info_floor
        orderInfoApartment = R.string.order_info_apartment
        orderInfoIntercom = R.string.order_info_intercom
    } else {
        orderInfoEntranceFloorFull = R.string.order_info_entrance_floor_full
        orderInfoEntranceFull = R.string.order_info_entrance_full
        orderInfoFloorFull = R.string.order_info_floor_full
        orderInfoApartment = R.string.order_info_apartment
        orderInfoIntercom = R.string.order_info_intercom
    }

    var info = ""

    // The run block adds at most one entrance/floor text: the combined one when both are present,
    // or else whichever one is present. return@run leaves only the block, not the function.
    run {
        if (!useDetails) {
            return@run
        }
        if (destination.entrance.isNullOrEmpty() && destination.floor.isNullOrEmpty()) {
            return@run
        }
        if (!destination.entrance.isNullOrEmpty() && !destination.floor.isNullOrEmpty()) {
            info += resources.getString(
                orderInfoEntranceFloorFull,
                destination.entrance,
                destination.floor
            )
            return@run
        }
        if (!destination.entrance.isNullOrEmpty()) {
            info += resources.getString(orderInfoEntranceFull, destination.entrance)
            return@run
        }
        if (!destination.floor.isNullOrEmpty()) {
            info += resources.getString(orderInfoFloorFull, destination.floor)
            return@run
        }
    }

    if (useFlat && !destination.flat.isNullOrEmpty()) {
        // The comma goes in only when entrance or floor text came first, so a flat on its own
        // gives just the apartment text.
        if (info.isNotEmpty()) info += ", "
        info += resources.getString(orderInfoApartment, destination.flat)
    }

    // The intercom is only appended to already present details
    if (useIntercom && !destination.intercom.isNullOrEmpty() && info.isNotEmpty()) {
        info += ", "
        info += resources.getString(orderInfoIntercom, destination.intercom)
    }
    
    if (capitalizeDetails && info.isNotEmpty()) {
        // Only a lowercase first character is changed, using the default locale; any other first
        // character leaves info as it was.
        info = info[0].takeIf { it.isLowerCase() }?.titlecase(Locale.getDefault())
            ?.plus(info.substring(1))
            ?: info
    }

    return info
}



fun Context.getOrderDestinationString(
    destination: OrderDeliveryDestination,
    useHouseAddress: Boolean = true,
    useFlat: Boolean = true,
    useDetails: Boolean = true,
    useShortDetailsForm: Boolean = true,
): String {
    // With useHouseAddress false the result can be empty, and the details then begin the string
    // inside the wrapper resource.
    var info = if (useHouseAddress) destination.houseAddress else ""

    val orderInfoAddress = getOrderDestinationDetailsString(
        destination,
        useFlat,
        false,
        useDetails,
        useShortDetailsForm,
        false
    )

    if (orderInfoAddress.isNotEmpty()) {
        info += resources.getString(R.string.order_info_details_address_wrapper, orderInfoAddress)
    }

    return info
}
