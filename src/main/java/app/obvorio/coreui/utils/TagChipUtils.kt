/*
 * Builds non-clickable Material chips from TagChip models and inserts them into a ChipGroup.
 * addTags passes each tag to addTag, which picks one of three builders by which of text and image
 * are set. Each builder styles the chip from theme attributes and dimension resources. Chips are
 * inserted just before the group's last existing child, so list order is kept. For example, with a
 * group holding [X] and tags A, B: A goes in at index 0 giving [A, X], then B at index 1 giving
 * [A, B, X].
 */
package app.obvorio.coreui.utils

import android.content.Context
import androidx.core.content.ContextCompat
import app.obvorio.coreui.R
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.getColorStateListByAttr
import app.obvorio.coreui.widget.RobotoTypeFace
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

object TagChipUtils {
    fun ChipGroup.addTags(context: Context, tags: List<TagChip>) {
        for (tag in tags) {
            addTag(context, tag)
        }
    }

    /**
     * Index childCount - 1 puts the chip before the current last child. In an empty group the
     * index is -1, which ViewGroup.addView treats as appending.
     */
    fun ChipGroup.addTag(context: Context, tag: TagChip) {
        // A tag with neither text nor image matches no branch and adds nothing.
        if (tag.text != null && tag.image != null) {
            addView(createTextImageChip(context, tag), childCount - 1)
        } else if (tag.text != null && tag.image == null) {
            addView(createTextChip(context, tag), childCount - 1)
        } else if (tag.text == null && tag.image != null) {
            addView(createImageChip(context, tag), childCount - 1)
        }
    }

    /**
     * Builds an icon-only chip. It still sets text paddings, the same set the text-and-image chip
     * uses.
     */
    fun createImageChip(context: Context, tag: TagChip): Chip {
        val chip = Chip(context)
        tag.image?.let {
            // The tag's image value is converted with toInt() and used as a drawable resource id.
            chip.chipIcon = ContextCompat.getDrawable(context, it.toInt())
        }

        // chipBackground is a theme attribute resolved against this context, so the colour follows
        // the current theme.
        chip.chipBackgroundColor = getColorStateListByAttr(context, tag.chipBackground)
        chip.chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
        chip.chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
        chip.chipIconSize = context.resources.getDimension(R.dimen.chip_category_icon_size)
        // Tags are display-only, so the chip does not react to touches.
        chip.isClickable = false

        chip.iconStartPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
        chip.iconEndPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
        chip.textStartPadding = context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
        chip.textEndPadding = context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
        chip.chipStartPadding = context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
        chip.chipEndPadding = context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
        return chip
    }

    /**
     * Builds a text-only chip. It uses the single text_padding dimension and leaves the chip's own
     * start/end padding at the Chip defaults.
     */
    fun createTextChip(context: Context, tag: TagChip): Chip {
        val chip = Chip(context)
        chip.text = tag.text

        chip.chipBackgroundColor = getColorStateListByAttr(context, tag.chipBackground)
        // The text appearance is applied first, so the colour and typeface set right after it
        // override whatever that style defines.
        chip.setTextAppearanceResource(R.style.text_body_regular_18_24)
        chip.setTextColor(getColorByAttr(context, tag.chipTextColor))
        chip.typeface = RobotoTypeFace.createRegular(context)
        chip.chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
        chip.chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
        chip.isClickable = false

        chip.textStartPadding = context.resources.getDimension(R.dimen.chip_category_text_padding)
        chip.textEndPadding = context.resources.getDimension(R.dimen.chip_category_text_padding)
        return chip
    }

    /**
     * Combines both other builders: text styling from the text chip and icon sizing and padding
     * from the image chip.
     */
    fun createTextImageChip(context: Context, tag: TagChip): Chip {
        val chip = Chip(context)
        chip.text = tag.text
        tag.image?.let {
            chip.chipIcon = ContextCompat.getDrawable(context, it.toInt())
        }

        chip.chipBackgroundColor = getColorStateListByAttr(context, tag.chipBackground)
        chip.setTextAppearanceResource(R.style.text_body_regular_18_24)
        chip.setTextColor(getColorByAttr(context, tag.chipTextColor))
        chip.typeface = RobotoTypeFace.createRegular(context);
        chip.chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
        chip.chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
        chip.chipIconSize = context.resources.getDimension(R.dimen.chip_category_icon_size)
        chip.isClickable = false

        chip.iconStartPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
        chip.iconEndPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
        chip.textStartPadding = context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
        chip.textEndPadding = context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
        chip.chipStartPadding = context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
        chip.chipEndPadding = context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
        return chip
    }
}
