/*
 * Declares how three admin order-list fragments are handed to an implementer, plus a refresh call
 * for order data; it sets no shared state and no call order.
 */
package app.obvorio.featureorder.presentation.interfaces

import app.obvorio.featureorder.presentation.fragment.AdminOrderListDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment
import app.obvorio.featureorder.presentation.fragment.AdminOrderListPickingFragment

internal interface AdminOrderListFragmentActivityContract {
    /**
     * One method for each fragment type.
     */
    fun injectAdminOrderListDeliveryFragment(fragment: AdminOrderListDeliveryFragment)
    fun injectAdminOrderListHubDeliveryFragment(fragment: AdminOrderListHubDeliveryFragment)
    fun injectAdminOrderListPickingFragment(fragment: AdminOrderListPickingFragment)

    // update orders data
    fun updateData()

}
