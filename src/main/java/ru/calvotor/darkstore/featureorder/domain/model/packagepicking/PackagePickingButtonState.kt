package ru.calvotor.darkstore.featureorder.domain.model.packagepicking

/**
 * By default only the forward action is enabled and the back action starts disabled.
 */
data class PackagePickingButtonState(
  val type: PackagePickingButtonType,
  val nextEnabled: Boolean = true,
  val prevEnabled: Boolean = false
) {

  enum class PackagePickingButtonType {
    // Действие: начать сборку упаковок заказа
    // Состояние: заказ не начат
    BTN_PACKAGE_PICKING_START,

    // Действие: закончить сборку упаковок заказа
    // Состояние: заказ начат, не все продукты просканированы
    BTN_PACKAGE_PICKING_FINISH,

    // Действие: отдать заказ
    // Состояние: все продукты просканированы
    BTN_PACKAGE_PICKING_DONE
  }
}
