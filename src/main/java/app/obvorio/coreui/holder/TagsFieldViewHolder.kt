/*
 * Displays TagChip values as chips in a ChipGroup, with chip creation delegated to TagChipUtils. A
 * boolean property toggles the visibility of the whole row. Both setters clear the existing chips
 * before adding new ones, so chips from a recycled row do not accumulate.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldTagsBinding
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.TagChipUtils

import com.google.android.material.chip.ChipGroup

/**
 * View holder handling an [FieldTagsBinding]
 */
open class TagsFieldViewHolder(private val binding: FieldTagsBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val context: Context by lazy { binding.root.context }
    private val chipGroup: ChipGroup by lazy { binding.chipGroup }

    /**
     * Always leaves exactly this one tag's chips in place and shows the group, even if it was
     * hidden by an earlier empty setTags.
     */
    fun setTag(tag: TagChip) {
        chipGroup.removeAllViews()
        TagChipUtils.addTag(chipGroup, chipGroup.context, tag)
        chipGroup.visibility = View.VISIBLE
    }

    /**
     * An empty list only hides the group and leaves the old chips in it, because removal happens
     * only for a non-empty list. For example, setTags(emptyList()) just sets the group to GONE.
     */
    fun setTags(tags: List<TagChip>) {
        chipGroup.visibility = View.GONE
        if (tags.isNotEmpty()) {
            chipGroup.removeAllViews()
            TagChipUtils.addTags(chipGroup, chipGroup.context, tags)
            chipGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Reads true only for VISIBLE, so INVISIBLE counts as false. Setting false uses GONE, which
     * also removes the row's layout space.
     */
    var visibility: Boolean
        get() = rootView.visibility == View.VISIBLE
        set(value) {
            rootView.visibility = if(value) View.VISIBLE else View.GONE
        }
}
