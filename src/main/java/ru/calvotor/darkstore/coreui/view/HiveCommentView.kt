/*
 * A view that inflates the field_comment layout into itself and hands its binding to a
 * CommentFieldViewHolder, which callers reach through the public property.
 */
package ru.calvotor.darkstore.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.coreui.holder.CommentFieldViewHolder

class HiveCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: FieldCommentBinding
    var commentFieldViewHolder: CommentFieldViewHolder

    init {
        binding = FieldCommentBinding.bind(View.inflate(context, R.layout.field_comment, this))
        // The holder is built only after inflation, so it receives a bound layout.
        commentFieldViewHolder = CommentFieldViewHolder(binding)
    }
}
