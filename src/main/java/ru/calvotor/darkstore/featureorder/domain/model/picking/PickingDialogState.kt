package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Bundle

/**
 * Состояние отображения диалогов экрана сборки
 * @param dialog - наименование диалога
 * @param arguments - аргументы для диалога
 * ARG_ITEMS - список items
 * ARG_TASK_ID - id задачи
 * ARG_ORDER_LINE - объект Order line
 * ARG_VALUE - значение
 */
data class PickingDialogState(
    val dialog: DialogName,
    val arguments: Bundle? = null
) {
    /**
     * Bundle keys for arguments. Each value is distinct, so a lookup never returns another key's
     * value; keep new keys unique.
     */
    companion object {
        const val ARG_ITEMS: String = "arg.ARG_ITEMS"
        const val ARG_TASK_ID: String = "arg.ARG_TASK_ID"
        const val ARG_ORDER_LINE: String = "arg.ARG_ORDER_LINE"
        const val ARG_VALUE: String = "arg.ARG_VALUE"
        const val ARG_PRODUCT_PROPERTIES: String = "arg.ARG_PRODUCT_PROPERTIES"
    }

    /**
     * The dialog to show. arguments may stay null when the dialog needs no data.
     */
    enum class DialogName {
        DIALOG_CHOOSE_PICKING_ITEM, // диалог выбора Item
        DIALOG_PICKING_CANCELLED, // диалог - сборка отменена
        DIALOG_PICKING_SUSPENDED, // диалог - сборка отложена
        DIALOG_ALREADY_STARTED, // диалог - уже начал сборку
        DIALOG_PICKING_FINISHED, // диалог - сборка завершена
        DIALOG_PICKING_EDIT_FORBIDDEN, // диалог - редактирование сборки запрещено
        DIALOG_PICKING_REFUSE // диалог - отказ от сборки
    }
}
