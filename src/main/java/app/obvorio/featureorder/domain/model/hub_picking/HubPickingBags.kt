/*
 * Parcelable holder for a mutable set of bag numbers plus a notify flag; callers either merge new
 * numbers into the set or replace its whole contents.
 */
package app.obvorio.featureorder.domain.model.hub_picking

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderBagsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class HubPickingBags(
  val bags: MutableSet<String> = mutableSetOf(),
  val notify: Boolean = false,
) : Parcelable {

  fun addIfNotFind(item: String) {
    if (!bags.contains(item)) {
      bags.add(item)
    }
  }

  fun setActualBags(items: List<OrderBagsInfo>) {
    val numbers = items.map { it.number }
    bags.addAll(numbers)
  }

  /**
   * Clears and refills the existing set in place, so any other holder of this instance sees the
   * new contents.
   */
  fun updateBags(items: List<String>) {
    bags.clear()
    bags.addAll(items)
  }

}
