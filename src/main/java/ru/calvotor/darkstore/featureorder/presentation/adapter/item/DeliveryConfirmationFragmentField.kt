package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * Field for multiply binding in DeliveryConfirmationFragment. Serves as base unit for adapter
 */
data class DeliveryConfirmationFragmentField(
    val viewType: DeliveryConfirmationViewType,
    val value: Any,
    val isError: Any? = null,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * isError is typed Any? and defaults to null, so a field built without it carries no error
     * value.
     */
    enum class DeliveryConfirmationViewType {
        VIEW_HEADER,
        VIEW_CODE
    }

    /**
     * Click listener for a field item
     */
    fun interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Receives text input from an input field item
     */
    internal fun interface FieldCallback {
        /**
         * value is nullable, so a handler must accept null as well as text.
         */
        fun onFieldInput(value: String?)
    }
}
