/*
 * Describes one unpack button by its type, with next and previous flags that default to disabled.
 */
package app.obvorio.featureorder.domain.model.unpack

class UnpackButtonState(val type: UnpackButtonType, val nextEnabled: Boolean = false,
                        val prevEnabled: Boolean = false)
{
    enum class UnpackButtonType {
        BTN_UNPACK_START,
        BTN_UNPACK_FINISH,
        BTN_UNPACK_DONE,
        BTN_UNPACK_PRODUCTS
    }
}
