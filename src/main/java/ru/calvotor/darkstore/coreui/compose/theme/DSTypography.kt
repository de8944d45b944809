/*
 * Builds the app's Compose text styles once, as read-only values on a singleton object, grouped by
 * role into body, button, headline, number, caption and subtitle sets. Each style combines a size
 * and line height from the private sp constants with a weight and a single-font Roboto family from
 * DSFonts. Property names spell out the values: boldS20H24 means bold weight, 20sp size and 24sp
 * line height, so a change to a style's numbers must also change its name. Callers read the groups
 * directly; they hold only vals, so no call order is needed.
 */
package ru.calvotor.darkstore.coreui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.calvotor.darkstore.core_ui.R

/**
 * The numbers are kept in named constants below, but this suppression covers the whole object, so
 * raw numbers added anywhere inside it will not be flagged either.
 */
@Suppress("MagicNumber")
object DSTypography {

    /**
     * Font sizes in sp. Each constant's name repeats its value, so a new size needs a new constant
     * rather than an edit to an existing value.
     */
    private const val FONT_SIZE_18 = 18
    private const val FONT_SIZE_20 = 20
    private const val FONT_SIZE_22 = 22
    private const val FONT_SIZE_26 = 26
    private const val FONT_SIZE_30 = 30
    private const val FONT_SIZE_32 = 32
    private const val FONT_SIZE_40 = 40
    private const val FONT_SIZE_44 = 44

    /**
     * Used only by body.mediumS18H22, button.mediumS20H24 and both number styles. Every other
     * style keeps the default letter spacing.
     */
    private const val LETTER_SPACING_1 = 1

    /**
     * Line heights in sp. Every style pairs its size with a line height 2 to 8sp larger, e.g. size
     * 22 with 26 or 30, and size 44 with 48.
     */
    private const val LINE_HEIGHT_22 = 22
    private const val LINE_HEIGHT_24 = 24
    private const val LINE_HEIGHT_26 = 26
    private const val LINE_HEIGHT_30 = 30
    private const val LINE_HEIGHT_32 = 32
    private const val LINE_HEIGHT_36 = 36
    private const val LINE_HEIGHT_42 = 42
    private const val LINE_HEIGHT_44 = 44
    private const val LINE_HEIGHT_48 = 48

    /**
     * Fonts come from the core_ui module's font resources. Each style wraps exactly one of them in
     * FontFamily and chooses the file matching its fontWeight: regular for Normal, medium for
     * Medium, bold for Bold.
     */
    object DSFonts {

        val robotoRegular = Font(R.font.roboto_regular)
        val robotoMedium = Font(R.font.roboto_medium)
        val robotoBold = Font(R.font.roboto_bold)
    }

    /**
     * The two number styles differ only in weight and font file. Both add 1sp letter spacing.
     */
    data class DSTextNumberTypography(
        val regularS20H24: TextStyle,
        val boldS20H24: TextStyle,
    )

    data class DSTextBodyTypography(
        val regularS22H26: TextStyle,
        val regularS22H30: TextStyle,
        val regularS18H24: TextStyle,
        val regularS18H26: TextStyle,
        val mediumS18H22: TextStyle,
        val boldS30H32: TextStyle,
    )

    data class DSTextLabelTypography(
        val error: TextStyle,
    )

    data class DSTextSubtitleTypography(
        val boldS20H24: TextStyle,
        val boldS40H42: TextStyle,
    )

    data class DSTextButtonTypography(
        val mediumS40H44: TextStyle,
        val mediumS22H26: TextStyle,
        val mediumS20H24: TextStyle,
        val regularS20H24: TextStyle,
    )
    /**
     * Holds the same values as body.boldS30H32, but as a separate TextStyle, so editing one leaves
     * the other unchanged.
     */
    data class DSTextCaptionTypography(
        val boldS30H32: TextStyle,
    )

    /**
     * boldS20H24 here carries the same values as subtitle.boldS20H24. Keep the two in step if the
     * shared look must stay.
     */
    data class DSTextHeadlineTypography(
        val boldS20H24: TextStyle,
        val boldS26H32: TextStyle,
        val boldS32H36: TextStyle,
        val boldS44H48: TextStyle,
    )

    /**
     * The regular styles come in pairs at one size with two line heights: 22 with 26 or 30, and 18
     * with 24 or 26. Choose between them by the spacing needed between lines.
     */
    val body = DSTextBodyTypography(
        regularS22H26 = TextStyle(
            fontSize = FONT_SIZE_22.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(DSFonts.robotoRegular),
            lineHeight = LINE_HEIGHT_26.sp,
        ),
        regularS22H30 = TextStyle(
            fontSize = FONT_SIZE_22.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(DSFonts.robotoRegular),
            lineHeight = LINE_HEIGHT_30.sp,
        ),
        regularS18H24 = TextStyle(
            fontSize = FONT_SIZE_18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(DSFonts.robotoRegular),
            lineHeight = LINE_HEIGHT_24.sp,
        ),
        regularS18H26 = TextStyle(
            fontSize = FONT_SIZE_18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(DSFonts.robotoRegular),
            lineHeight = LINE_HEIGHT_26.sp,
        ),
        mediumS18H22 = TextStyle(
            fontSize = FONT_SIZE_18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(DSFonts.robotoMedium),
            letterSpacing = LETTER_SPACING_1.sp,
            lineHeight = LINE_HEIGHT_22.sp,
        ),
        boldS30H32 = TextStyle(
            fontSize = FONT_SIZE_30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_32.sp,
        ),
    )

    /**
     * regularS20H24 has the same size, weight and line height as number.regularS20H24, but it has
     * no letter spacing. Swapping one for the other changes the width of the text.
     */
    val button = DSTextButtonTypography(
        mediumS40H44 = TextStyle(
            fontSize = FONT_SIZE_40.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(DSFonts.robotoMedium),
            lineHeight = LINE_HEIGHT_44.sp,
        ),
        mediumS22H26 = TextStyle(
            fontSize = FONT_SIZE_22.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(DSFonts.robotoMedium),
            lineHeight = LINE_HEIGHT_26.sp,
        ),
        mediumS20H24 = TextStyle(
            fontSize = FONT_SIZE_20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(DSFonts.robotoMedium),
            letterSpacing = LETTER_SPACING_1.sp,
            lineHeight = LINE_HEIGHT_24.sp,
        ),
        regularS20H24 = TextStyle(
            fontSize = FONT_SIZE_20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(DSFonts.robotoRegular),
            lineHeight = LINE_HEIGHT_24.sp,
        ),
    )

    /**
     * All four headline styles are bold. They run from 20 to 44sp, with line heights 4 to 6sp
     * above the size.
     */
    val headline = DSTextHeadlineTypography(
        boldS20H24 = TextStyle(
            fontSize = FONT_SIZE_20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_24.sp,
        ),
        boldS26H32 = TextStyle(
            fontSize = FONT_SIZE_26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_32.sp,
        ),
        boldS32H36 = TextStyle(
            fontSize = FONT_SIZE_32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_36.sp,
        ),
        boldS44H48 = TextStyle(
            fontSize = FONT_SIZE_44.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_48.sp,
        ),
    )

    /**
     * Meant for digits. The extra 1sp spacing widens each string by about 1sp per character
     * compared with the plain button style of the same size.
     */
    val number = DSTextNumberTypography(
        regularS20H24 = TextStyle(
            fontSize = FONT_SIZE_20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(DSFonts.robotoRegular),
            letterSpacing = LETTER_SPACING_1.sp,
            lineHeight = LINE_HEIGHT_24.sp,
        ),
        boldS20H24 = TextStyle(
            fontSize = FONT_SIZE_20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            letterSpacing = LETTER_SPACING_1.sp,
            lineHeight = LINE_HEIGHT_24.sp,
        ),
    )

    /**
     * The only caption style is bold at 30sp on a 32sp line, so lines sit close together.
     */
    val caption = DSTextCaptionTypography(
        boldS30H32 = TextStyle(
            fontSize = FONT_SIZE_30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_32.sp,
        ),
    )

    /**
     * boldS40H42 leaves only 2sp between size and line height, so wrapped lines sit close
     * together. A larger line height would push following content down.
     */
    val subtitle = DSTextSubtitleTypography(
        boldS20H24 = TextStyle(
            fontSize = FONT_SIZE_20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_24.sp,
        ),
        boldS40H42 = TextStyle(
            fontSize = FONT_SIZE_40.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(DSFonts.robotoBold),
            lineHeight = LINE_HEIGHT_42.sp,
        ),
    )
}
