package ru.calvotor.darkstore.featuredemoui.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.BaseRecyclerViewDelegate
import ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate.ListItem

/**
 * Делегат для радиогруппы с поясняющим текстом
 */
class RadioEditDelegate :
    BaseRecyclerViewDelegate<RadioEditDelegate.Model, RadioEditViewHolder>(
        R.layout.row_cancel_order,
        { _, data -> data is Model },
    ) {

    private fun applyData(holder: RadioEditViewHolder, model: Model) = with(holder) {
        setTextValue(model.text)

        setHint(model.hintRes)

        // Every bind shows the row checked, with the input open, only when the model's value is its
        // input value, whatever the user toggled before the holder was recycled.
        isChecked = model.value == model.inputValue
        isInputContentVisible = isChecked

        // Восстанавливаем ранее введенное значение только если данная модель EDIT Text
        if (model.value == model.inputValue && model.isNeedInput && model.comment.isNotEmpty()) {
            // An empty comment never overwrites the field here.
            setValue(model.comment)
        }

        // A tap flips the checked state and input visibility together on the holder only; the
        // model is unchanged, so a rebind shows the model's state again.
        setClickListener {
            holder.isChecked = !holder.isChecked
            holder.isInputContentVisible = !holder.isInputContentVisible
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RadioEditViewHolder {
        val binding = RowCancelOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioEditViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioEditViewHolder, data: Model, position: Int, list: List<Any>) {
        super.onBindViewHolder(holder, data, position, list)
        applyData(holder, data)
    }

    /**
     * Модель для отображения радио-кнопки с полем ввода (EditText)
     */
    data class Model(
        override val listId: String,
        // Текст для заголовка
        val text: String,
        // Текст в качестве hint для поля ввода
        val hintRes: Int,
        // Значение, присваиваемое модели по умолчанию. Может использоваться для получения данных
        // о текущем состоянии радио-группы
        val value: Int,
        // Значение, присваиваемое модели (если она требует специального ввода). Может использоваться
        // для получения данных о текущем состоянии радио-группы
        val inputValue: Int,
        // Необходимо ли поле ввода для этой модели
        val isNeedInput: Boolean,
        // Сохранённое значение поля ввода
        val comment: String,
    ) : ListItem {

        /**
         * Only value and inputValue are compared. Text, hint or comment changes leave both fields
         * null. Example: value 1 to 2 with the same inputValue gives Payload(2, null).
         */
        override fun calculatePayload(oldItem: Any): Any? {
            if (oldItem !is Model) return null
            val valueChanged = if (value != oldItem.value) value else null
            val inputValueChanged = if (inputValue != oldItem.inputValue) inputValue else null

            return Payload(
                value = valueChanged,
                inputValue = inputValueChanged
            )
        }
    }

    data class Payload(
        val value: Int?,
        val inputValue: Int?
    )
}
