/*
 * Checkbox row with a caption; from() inflates it without attaching it to the parent. One click
 * listener is set on both the row and the checkbox: it flips isChecked, then passes the new value
 * to checkedListener. The caption takes a string or string resource plus a theme colour attribute.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.AttrRes
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldCheckboxItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr

class CheckboxFieldViewHolder(
   val binding: FieldCheckboxItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

   companion object {
      fun from(parent: ViewGroup): CheckboxFieldViewHolder {
         val binding = FieldCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
         return CheckboxFieldViewHolder(binding)
      }
   }

   val context: Context by lazy { binding.root.context }
   val rootView: View by lazy { binding.root }
   private val text: TextView by lazy { binding.fieldContentText }
   private val checkbox: CompoundButton by lazy { binding.checkbox }

   private val clickListener = View.OnClickListener {
      isChecked = !isChecked
      checkedListener(isChecked)
   }

   init {
      rootView.setOnClickListener(clickListener)
      checkbox.setOnClickListener(clickListener)
   }

   /**
    * Read only when a click fires, so being declared after init does not matter; by default it
    * does nothing.
    */
   var checkedListener: (isChecked: Boolean) -> Unit = {}

   var textString: String?
      get() = text.text?.toString()
      set(value) {
         text.text = value
      }

   /**
    * colorAttr is a theme attribute resolved through getColorByAttr, not a colour value; every
    * call resets the colour, text1Color by default.
    */
   fun setTextValue(value: String?, @AttrRes colorAttr: Int = R.attr.text1Color) {
      textString = value
      text.setTextColor(context.getColorByAttr(colorAttr))
   }

   fun setTextValue(textRes: Int, @AttrRes colorAttr: Int = R.attr.text1Color) {
      setTextValue(context.getString(textRes), colorAttr)
   }

   /**
    * Setting this directly does not call checkedListener; only clicks through clickListener do.
    */
   var isChecked: Boolean
      get() = checkbox.isChecked
      set(value) {
         checkbox.isChecked = value
      }
}
