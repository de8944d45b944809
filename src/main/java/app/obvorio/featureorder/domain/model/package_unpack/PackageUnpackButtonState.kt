/*
 * Pairs a package-unpacking button type with forward and back enabled flags, forward on and back
 * off by default.
 */
package app.obvorio.featureorder.domain.model.package_unpack

class PackageUnpackButtonState(
    val type: PackageUnpackButtonType,
    val nextEnabled: Boolean = true,
    val prevEnabled: Boolean = false,
) {
    enum class PackageUnpackButtonType {
        BTN_PACKAGE_UNPACK_START,
        BTN_PACKAGE_UNPACK_FINISH,
        BTN_PACKAGE_UNPACK_DONE,
    }


}
