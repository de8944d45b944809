package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Bundle

/**
 * Состояние фрагмента задачи запроса на списание
 *
 * [fragmentName] - имя фрагмента в навигации
 * [bundle] - bundle, необходимый для корректной работы назначения
 */
data class WriteOffTaskFragmentState(
    val fragmentName: WriteOffTaskFragmentName,
    val bundle: Bundle? = null,
) {

    /**
     * Константы для указания фрагмента
     */
    enum class WriteOffTaskFragmentName {
        WRITE_OFF_TASK_FRAGMENT, // Фрагмент запроса на списание
        WRITE_OFF_TASK_PRODUCT_FRAGMENT, // Фрагмент просмотра продукта в запросе на списание
        WRITE_OFF_TASK_INFO_FRAGMENT, // Фрагмент завершения или отмены запроса на списание
        WRITE_OFF_TASK_DISCREPANCY, // Фрагмент расхождений
        PRODUCT_SEARCH_FRAGMENT, // Фрагмент поиска продукта
        ACTIVE_SHIFT_FAILED, // Фрагмент, показываемый в случае, когда не удалось загрузить текущую смену
        NETWORK_LOADING_FAILED, // Фрагмент, показываемый в случае, когда не удалось загрузить текущую запрос из-за сетевой ошибки
        API_LOADING_FAILED // Фрагмент, показываемый в случае, когда не удалось загрузить текущую запрос из-за ошибки API
    }

    /**
     * Keys for entries in the state's bundle. PARAM_API_CODE and PARAM_ERROR_MSG have the same
     * string values as in WriteOffTaskListFragmentState, so both states address the same bundle
     * entries.
     */
    companion object {
        /**
         * The value "write_off_task_id" differs from the list state's "params_task_id", so an id
         * stored under one key is not found under the other.
         */
        const val WRITE_OFF_TASK_ID = "write_off_task_id" // id выбранной задачи
        const val WRITE_OFF_PRODUCT_DATA = "write_off_product_data" // данные продукта-фрагмента в рамках списания
        const val WRITE_OFF_TASK = "write_off_task" // Сохранение списания
        const val PARAM_API_CODE = "params_api_code" // Параметр хранения кода ошибки API
        const val PARAM_ERROR_MSG = "params_error_msg" // Параметр хранения сообщения об ошибке
    }
}
