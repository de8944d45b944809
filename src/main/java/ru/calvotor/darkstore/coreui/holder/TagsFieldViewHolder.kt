/*
 * Binds a row that shows tag chips, built through TagChipUtils. It can toggle either the chip
 * group or the whole row. Each setter clears the group before adding, so a recycled row gets its
 * chips replaced rather than appended to.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.material.chip.ChipGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldTagsBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.TagChipUtils

open class TagsFieldViewHolder(private val binding: FieldTagsBinding) : AbstractAdapter.ViewHolder(binding.root) {

    private val chipGroup: ChipGroup by lazy { binding.chipGroup }
    val context: Context by lazy { binding.root.context }
    val rootView: ViewGroup by lazy { binding.root }

    /**
     * Shows or hides the whole row, not just the chips, and reads the current state straight from
     * the root view.
     */
    var visibility: Boolean
        get() = rootView.isVisible
        set(value) {
            rootView.isVisible = value
        }

    fun setTag(tag: TagChip) {
        chipGroup.removeAllViews()
        TagChipUtils.addTag(chipGroup, chipGroup.context, tag)
        chipGroup.isVisible = true
    }

    fun setTags(tags: List<TagChip>) {
        // The group is hidden first, so an empty list leaves it hidden. In that case its previous
        // chips are not removed.
        chipGroup.isVisible = false
        if (tags.isEmpty().not()) {
            chipGroup.removeAllViews()
            TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
            chipGroup.isVisible = true
        }
    }
}
