/*
 * Holds a reassignable view type from three choices, an untyped value and two optional callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class UnpackProductsFragmentField(
    var viewType: UnpackViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class UnpackViewType {
        VIEW_UNPACKING_HEADER, VIEW_UNPACKING_ITEM, VIEW_UNPACKING_NOTICE
    }

    /**
     * Being a fun interface, it accepts a lambda.
     */
    fun interface FieldClickCallback {

        fun onFieldClicked()
    }

}
