/*
 * Inflates the chip group layout into a FrameLayout and rebuilds its chips from a tag list, hiding
 * the whole group when the list is empty.
 */
package ru.calvotor.darkstore.featureorder.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipGroup
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.TagChipUtils
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FieldChipGroupBinding

class OrderChipGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FieldChipGroupBinding.bind(
        inflate(context, R.layout.field_chip_group, this)
    )

    private val chipGroup: ChipGroup by lazy { binding.chipGroup }

    fun setTags(tags: List<TagChip>) {
        if (tags.isNotEmpty()) {
            // Clearing first matters because setTags runs again on every Compose update; without
            // it each call would stack a fresh set of chips onto the old ones.
            chipGroup.removeAllViews()
            TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
            chipGroup.isVisible = true
        } else {
            // An empty list only hides the group and keeps the old chips; they are cleared by the
            // next non-empty call before it shows the group again.
            chipGroup.isVisible = false
        }
    }
}
