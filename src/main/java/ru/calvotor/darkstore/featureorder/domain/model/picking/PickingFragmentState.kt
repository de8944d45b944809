package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Bundle

/**
 * Состояние отображения фрагментов экрана сборки
 * @param fragment - наименование фрагмента
 * @param arguments - параметры, которые передаются во фрагмент
 * PARAM_ORDER_ID - id заказа
 * PARAM_ORDER_NUMBER - отображаемый номер заказа
 * PARAM_ERROR_MSG - текст ошибки
 * PARAM_API_CODE - API код
 * PARAM_TASK_ID - id задачи
 */
data class PickingFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {

    /**
     * Bundle keys for arguments. Sender and fragment must use the same constant. They differ from
     * the dialog keys in PickingDialogState, which carry an arg. prefix.
     */
    companion object {
        const val PARAM_ORDER_ID: String = "params_order_id"
        const val PARAM_ORDER_NUMBER: String = "params_order_number"
        const val PARAM_PRODUCT_ID: String = "params_product_id"
        const val PARAM_ERROR_MSG: String = "params_error_msg"
        const val PARAM_API_CODE: String = "params_api_code"
        const val PARAM_TASK_ID: String = "params_task_id"
    }

    /**
     * The fragment to show in the picking screen. arguments stays null when the fragment needs no
     * parameters.
     */
    enum class FragmentName {
        PICKING_PRODUCTS, // сборка товаров заказа
        PICKING_CROSS_DOCKING, // сборка перекрестного докинга
        PICKING_BOXING, // боксинг
        PICKING_PACKING, //  упаковка заказа
        PICKING_OVERSIZED, // крупногабарит
        PICKING_SKIP_MARKING_REASONS, // причины пропуска сканирования маркировки
        ORDER_INFO, // инфо об изменении заказа
        ORDER_EDITING, // заказ изменен
        ORDER_CANCEL, // заказ отменен
        TASK_INFO, // инфо о задаче
        TASK_FINISHED, // сборка завершена
        ACTIVE_SHIFT_FAILED, // ошибка запроса смены
        NETWORK_LOADING_FAILED, // ошибка интернета
        API_LOADING_FAILED // ошибка сервиса
    }
}
