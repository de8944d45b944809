package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Bundle

/**
 * Состояние фрагмента с выбором списаний
 *
 * [fragment] - имя фрагмента в навигации
 * [bundle] - bundle, необходимый для корректной работы назначения
 */
data class WriteOffTaskListFragmentState(
    val fragment: WriteOffTaskListFragmentName,
    val bundle: Bundle? = null,
) {

    /**
     * Константы для указания фрагмента
     */
    enum class WriteOffTaskListFragmentName {
        WRITE_OFF_TASK_LIST_FRAGMENT, // Фрагмент списка заданий на списание товаров
        WRITE_OFF_TASK_ACTIVITY, // Фрагмент показываемый, если было выбрано списание
        INVENTORY_TASK_ACTIVITY,
        ACTIVE_SHIFT_FAILED, // Фрагмент, показываемый в случае, когда не удалось загрузить текущую смену
        NETWORK_LOADING_FAILED, // Фрагмент, показываемый в случае, когда не удалось загрузить текущую задачу из-за сетевой ошибки
        API_LOADING_FAILED // Фрагмент, показываемый в случае, когда не удалось загрузить текущую задачу из-за ошибки API
    }

    /**
     * Keys for the state's bundle. If the error keys stop matching WriteOffTaskFragmentState's
     * values, code that reads them through the other class's constants no longer finds the
     * entries.
     */
    companion object {
        const val PARAM_TASK_ID = "params_task_id" // Параметр хранения id выбранной задачи
        const val PARAM_API_CODE = "params_api_code" // Параметр хранения кода ошибки API
        const val PARAM_ERROR_MSG = "params_error_msg" // Параметр хранения сообщения об ошибке
    }
}
