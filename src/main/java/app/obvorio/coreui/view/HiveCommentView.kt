/*
 * Inflates the comment field layout into this LinearLayout and wraps its binding in a
 * CommentFieldViewHolder, through which callers reach the field.
 */
package app.obvorio.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.obvorio.coreui.R
import app.obvorio.coreui.databinding.FieldCommentBinding
import app.obvorio.coreui.holder.CommentFieldViewHolder

class HiveCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // data binding
    var binding : FieldCommentBinding =
        FieldCommentBinding.bind(LinearLayout.inflate(context, R.layout.field_comment, this))
    /**
     * Built from the same binding as the view, so it works on the displayed child views.
     */
    var commentFieldViewHolder: CommentFieldViewHolder = CommentFieldViewHolder(binding)
}
