package ru.calvotor.darkstore.featureorder.domain.model.packageunpack

data class PackageUnpackButtonState(
  val type: PackageUnpackButtonType,
  val nextEnabled: Boolean = true,
  val prevEnabled: Boolean = false
) {

  /**
   * PICKUP variants apply when every package needs packing and the plain ones when only some do.
   * Both lead to the single DONE type.
   */
  enum class PackageUnpackButtonType {
    // Действие: начать паковку упаковок
    // Состояние: заказ не начат, не все упаковки требуют паковки
    BTN_PACKAGE_UNPACK_START,

    // Действие: закончить паковку упаковок
    // Состояние: заказ начат, не все упаковки спакованы
    BTN_PACKAGE_UNPACK_FINISH,

    // Действие: начать паковку упаковок самовывоза
    // Состояние: заказ не начат, все упаковки требуют паковки
    BTN_PACKAGE_PICKUP_UNPACK_START,

    // Действие: закончить паковку упаковок самовывоза
    // Состояние: заказ начат, не все упаковки спакованы
    BTN_PACKAGE_PICKUP_UNPACK_FINISH,

    // Действие: завершить паковку
    // Состояние: все упаковки спакованы
    BTN_PACKAGE_UNPACK_DONE
  }
}
