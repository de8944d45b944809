/*
 * Inflates the header list layout into this LinearLayout and wraps the resulting binding in a
 * HeaderFieldViewHolder.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder

class HiveHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayout(
    context, attrs, defStyleAttr
  ) {

  var binding: FieldHeaderListBinding = FieldHeaderListBinding.bind(inflate(context, R.layout.field_header_list, this))
  /**
   * The holder is built from the binding at construction, so assigning a new binding later does
   * not update it.
   */
  var headerFieldViewHolder: HeaderFieldViewHolder = HeaderFieldViewHolder(binding)
}
