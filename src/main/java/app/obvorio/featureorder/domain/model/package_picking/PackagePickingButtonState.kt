/*
 * Holds which package-picking button to show and whether its next and previous actions are
 * enabled. By default next is enabled and previous is disabled.
 */
package app.obvorio.featureorder.domain.model.package_picking

class PackagePickingButtonState(
    val type: PackagePickingButtonType,
    val nextEnabled: Boolean = true,
    val prevEnabled: Boolean = false
) {
    enum class PackagePickingButtonType {
        BTN_PACKAGE_PICKING_START,
        BTN_PACKAGE_PICKING_FINISH,
        BTN_PACKAGE_PICKING_DONE
    }
}
