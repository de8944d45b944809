/*
 * Inflates the date picker field layout into this LinearLayout and passes its binding to a
 * DatePickerViewHolder, exposed as textRowViewHolder, which callers use to work with the field.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldDatePickerBinding
import app.obvorio.coreui.holder.DatePickerViewHolder

class HiveDatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // data binding
    var binding : FieldDatePickerBinding =
        FieldDatePickerBinding.bind(View.inflate(context, R.layout.field_date_picker, this))
    var textRowViewHolder: DatePickerViewHolder = DatePickerViewHolder(binding)

    // views ref
    val rootView: ViewGroup by lazy { binding.root }
}
