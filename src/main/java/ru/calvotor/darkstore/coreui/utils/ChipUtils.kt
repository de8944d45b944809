/*
 * Builds new Material Chip views from a Context, each function giving one fixed look through
 * dimension, style, color and theme-attribute resources. No state is kept between calls: every
 * call returns a fresh chip that is not yet attached to any parent. Callers fill in content such
 * as text, icon or background afterwards, as TagChipUtils does with the first, third and fourth
 * builders. Three builders (image, text, text with image) turn clicking off. The parcel-cell list,
 * barcode and editable builders leave clickability at the Chip default.
 */
package ru.calvotor.darkstore.coreui.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.utils.extentions.getColorStateListByAttr
import ru.calvotor.darkstore.coreui.widget.RobotoType
import ru.calvotor.darkstore.coreui.widget.RobotoTypeFace

object ChipUtils {

    /**
     * Builds an icon chip. It sets the chip and icon paddings and the icon size but sets no icon
     * and no background, so the caller must supply both. The text paddings are set too, though no
     * text style is applied.
     */
    fun createChipDefaultImage(context: Context): Chip {
        return Chip(context).apply {
            // Every builder except createParcelCellEditable takes its minimum height and corner
            // radius from these same two dimensions, so changing them resizes all of those chip
            // kinds at once.
            chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
            chipStartPadding =
                context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
            chipEndPadding =
                context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
            chipIconSize = context.resources.getDimension(R.dimen.chip_category_icon_size)
            iconStartPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
            iconEndPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
            textStartPadding =
                context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
            textEndPadding =
                context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
            // With clicking off, a chip built here is not clickable until a caller turns it back
            // on.
            isClickable = false
        }
    }

    /**
     * Builds a parcel-cell list item. Its background comes from the theme attribute text1Color,
     * while its text color is the fixed color resource background. Only the background therefore
     * follows the theme through an attribute.
     */
    fun createParcelCellListItem(context: Context): Chip {
        return Chip(context).apply {
            chipBackgroundColor = context.getColorStateListByAttr(R.attr.text1Color)
            chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
            // The text paddings here reuse the chip start/end padding dimension, not one of the
            // text padding dimensions.
            textStartPadding = context.resources.getDimension(
                R.dimen.chip_category_chip_start_end_padding
            )
            textEndPadding = context.resources.getDimension(
                R.dimen.chip_category_chip_start_end_padding
            )
            // The text appearance is applied before the typeface is assigned. The later Roboto
            // assignment is the last one made, so moving these lines changes which font setting is
            // applied last.
            setTextAppearanceResource(R.style.text_body_medium_18_22)
            typeface = RobotoTypeFace.createTypeface(context, RobotoType.MEDIUM)
            setTextColor(ContextCompat.getColor(context, R.color.background))
        }
    }

    /**
     * Builds a text-only chip. It sets no chip start/end padding and no icon settings, and its
     * text paddings use chip_category_text_padding on both sides.
     */
    fun createChipDefaultText(context: Context): Chip {
        return Chip(context).apply {
            chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
            textStartPadding = context.resources.getDimension(R.dimen.chip_category_text_padding)
            textEndPadding = context.resources.getDimension(R.dimen.chip_category_text_padding)
            setTextAppearanceResource(R.style.text_body_regular_18_24)
            typeface = RobotoTypeFace.createTypeface(context, RobotoType.REGULAR)
            isClickable = false
        }
    }

    /**
     * Builds a chip with both an icon and text. Its layout matches createChipDefaultImage, with
     * the text style of createChipDefaultText added.
     */
    fun createChipDefaultTextImage(context: Context): Chip {
        return Chip(context).apply {
            chipMinHeight = context.resources.getDimension(R.dimen.chip_category_min_height)
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_category_corners_radius)
            chipStartPadding =
                context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
            chipEndPadding =
                context.resources.getDimension(R.dimen.chip_category_chip_start_end_padding)
            chipIconSize = context.resources.getDimension(R.dimen.chip_category_icon_size)
            iconStartPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
            iconEndPadding = context.resources.getDimension(R.dimen.chip_category_icon_padding)
            textStartPadding =
                context.resources.getDimension(R.dimen.chip_category_text_start_end_padding)
            // The end text padding uses a separate dimension from the start padding. Only this
            // builder has a different padding on each side of the text.
            textEndPadding =
                context.resources.getDimension(R.dimen.chip_category_text_image_chip_end_padding)
            setTextAppearanceResource(R.style.text_body_regular_18_24)
            typeface = RobotoTypeFace.createTypeface(context, RobotoType.REGULAR)
            isClickable = false
        }
    }

    /**
     * Builds a barcode-unreadable chip. Its layout matches createParcelCellListItem. It differs
     * only in the backgroundShadowColor attribute for the background and the chip_leave_text_color
     * color for the text.
     */
    fun createBarcodeUnreadableItem(context: Context): Chip {
        return Chip(context).apply {
            chipBackgroundColor = context.getColorStateListByAttr(
                R.attr.backgroundShadowColor
            )
            chipMinHeight = context.resources.getDimension(
                R.dimen.chip_category_min_height
            )
            chipCornerRadius = context.resources.getDimension(
                R.dimen.chip_category_corners_radius
            )
            textStartPadding = context.resources.getDimension(
                R.dimen.chip_category_chip_start_end_padding
            )
            textEndPadding = context.resources.getDimension(
                R.dimen.chip_category_chip_start_end_padding
            )
            setTextAppearanceResource(R.style.text_body_medium_18_22)
            typeface = RobotoTypeFace.createTypeface(context, RobotoType.MEDIUM)
            setTextColor(ContextCompat.getColor(context, R.color.chip_leave_text_color))
        }
    }

    /**
     * Builds a larger chip with a close icon shown. It uses its own large height, corner radius
     * and padding dimensions plus a bold caption style. The close icon is tinted from the theme
     * attribute text2Color.
     */
    fun createParcelCellEditable(context: Context): Chip {
        return Chip(context).apply {
            chipBackgroundColor = context.getColorStateListByAttr(
                R.attr.backgroundShadowColor
            )
            chipMinHeight = context.resources.getDimension(
                R.dimen.chip_min_height_large
            )
            chipCornerRadius = context.resources.getDimension(
                R.dimen.chip_corner_radius_large
            )
            textStartPadding = context.resources.getDimension(
                R.dimen.chip_text_padding_large
            )
            textEndPadding = context.resources.getDimension(
                R.dimen.chip_text_padding_large
            )
            setTextAppearanceResource(R.style.text_caption_bold_30_32)
            typeface = RobotoTypeFace
                .createTypeface(context, RobotoType.MEDIUM)

            closeIconEndPadding = context.resources.getDimension(
                R.dimen.product_weight_chip_icon_padding
            )
            closeIconSize = context.resources.getDimension(
                R.dimen.product_weight_chip_icon_size
            )
            setCloseIconResource(R.drawable.ic_close_12dp)
            isCloseIconVisible = true
            closeIconTint = context.getColorStateListByAttr(R.attr.text2Color)
        }
    }
}
