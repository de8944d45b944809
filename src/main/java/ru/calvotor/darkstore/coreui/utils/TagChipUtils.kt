/*
 * Turns TagChip models into chips and appends them to a ChipGroup. addTag picks a ChipUtils
 * builder by whether the tag has text, an image or both. It then overrides the background, and
 * where there is text the text color, with the tag's theme attributes. A tag with neither text nor
 * image produces nothing. addTags repeats this for each tag in list order.
 */
package ru.calvotor.darkstore.coreui.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr

object TagChipUtils {

    /**
     * The image is non-null here because addTag only calls this builder when tag.image != null.
     * The text color is not set, since the chip has no text.
     */
    private fun createImageChip(context: Context, tag: TagChip): Chip {
        return ChipUtils.createChipDefaultImage(context).apply {
            tag.image?.let {
                chipIcon = ContextCompat.getDrawable(context, tag.image!!)
            }
            chipBackgroundColor = context.getColorStateListByAttr(tag.chipBackground)
        }
    }

    /**
     * chipBackground and chipTextColor are resolved as theme attributes through the Context, so
     * they must refer to attributes defined in the current theme.
     */
    private fun createTextChip(context: Context, tag: TagChip): Chip {
        return ChipUtils.createChipDefaultText(context).apply {
            text = tag.text
            chipBackgroundColor = context.getColorStateListByAttr(tag.chipBackground)
            setTextColor(context.getColorByAttr(tag.chipTextColor))
        }
    }

    private fun createTextImageChip(context: Context, tag: TagChip): Chip {
        return ChipUtils.createChipDefaultTextImage(context).apply {
            text = tag.text
            tag.image?.let {
                chipIcon = ContextCompat.getDrawable(context, tag.image!!)
            }
            chipBackgroundColor = context.getColorStateListByAttr(tag.chipBackground)
            setTextColor(context.getColorByAttr(tag.chipTextColor))
        }
    }

    /**
     * Example: a tag with text "A" and no image goes to createTextChip, and a tag with neither
     * text nor image matches else. In that case chip is null and the group is left unchanged.
     */
    fun addTag(chipGroup: ChipGroup, context: Context, tag: TagChip) = with(chipGroup) {
        val chip = when {
            (tag.text != null && tag.image != null) -> createTextImageChip(context, tag)
            (tag.text != null && tag.image == null) -> createTextChip(context, tag)
            (tag.text == null && tag.image != null) -> createImageChip(context, tag)
            else -> null
        }

        chip?.let {
            // Both branches yield childCount, so the chip is always appended last. An empty group
            // gives index 0 and a group of 3 gives index 3.
            val index = if (childCount == 0) 0 else childCount
            addView(chip, index)
        }
    }

    /**
     * Tags are added in list order, and a repeated tag adds a second chip.
     */
    fun addTags(chipGroup: ChipGroup, context: Context, tags: List<TagChip>) {
        tags.forEach {
            addTag(chipGroup, context, it)
        }
    }
}
