/*
 * Builds the lazy-list body of the user shift screen as a plain function over LazyListScope, so an
 * instance can be passed wherever a LazyColumn content lambda is expected. It emits a collapsing
 * title first, then one row per entry of state.items. The row is chosen by the entry's view type,
 * and the entry's untyped value is cast to the payload that type carries. Each row's click goes to
 * the entry's callback if one is set; the conditions row instead renders two tappable links and
 * hands taps to AnnotatedLinkClickAction. Entries of any other view type produce no row.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_CONDITIONS
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_LOCATION
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_LOGOUT
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_PHONE_NUMBER
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_ROLE
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SETTINGS
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SHIFT
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SUPPORT_CHAT
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType.VIEW_SHIFT_TRANSPORT
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

@Suppress("UnusedPrivateMember")
internal class UserShiftItemListContent(
    private val state: UserShiftViewModel.UserShiftState,
    private val fragment: UserShiftFragment,
) : (LazyListScope) -> Unit {
    /**
     * Called by the lazy list with its scope; each call adds the title item and then every entry
     * of state.items again.
     */
    override fun invoke(lazy: LazyListScope) {
        with(lazy) {
            // The title is always the first list item, so state entries start at list position 1.
            item {
                fragment.UserShiftCollapsingTitle(state)
            }
            // No key is given, so rows are identified by position; if state.items is reordered,
            // slots are reused by index rather than following the entry.
            itemsIndexed(
                items = state.items,
            ) { _, item ->
                when (item.type) {
                VIEW_SHIFT_SHIFT -> {
                    // The cast is unchecked at compile time: an entry of this type whose value is
                    // not a ShiftFieldValue throws ClassCastException during composition. The same
                    // holds for every cast below.
                    val v = item.value as UserShiftViewModel.UserShiftState.ShiftFieldValue
                    fragment.UserShiftActiveItem(
                        title = stringResource(v.textRes),
                        iconRes = R.drawable.ic_power_32dp,
                        isDisabled = v.isDisable,
                        color = colorResource(v.colorAttrRes),
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_LOCATION -> {
                    // The address goes straight into the subtitle, and the state decides whether
                    // the title action is shown.
                    val v = item.value as UserShiftViewModel.UserShiftState.LocationFieldValue
                    fragment.UserShiftActiveItem(
                        title = stringResource(R.string.shift_btn_location),
                        subtitle = v.address,
                        iconRes = R.drawable.ic_map_pin_32dp,
                        isTitleActionVisible = v.isActionVisible,
                        isDisabled = v.isDisable,
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_ROLE -> {
                    val v = item.value as UserShiftViewModel.UserShiftState.RoleFieldValue
                    fragment.UserShiftActiveItem(
                        subtitle = v.role?.let { stringResource(it) },
                        title = stringResource(R.string.shift_btn_role),
                        iconRes = R.drawable.ic_role_32dp,
                        isTitleActionVisible = v.isActionVisible,
                        isDisabled = v.isDisable,
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_TRANSPORT -> {
                    // For this type the value is a string resource id naming the selected
                    // transport, not a field-value object.
                    val transportRes = item.value as Int
                    // The resolved text is also what decides visibility: the title action appears
                    // only when the transport text is blank or whitespace.
                    val subtitle = stringResource(transportRes)
                    fragment.UserShiftActiveItem(
                        subtitle = subtitle,
                        title = stringResource(R.string.shift_btn_transport),
                        iconRes = R.drawable.ic_transport_32dp,
                        isTitleActionVisible = subtitle.isBlank(),
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_SETTINGS -> {
                    // The Boolean payload feeds isTitleActionVisible directly, so the state alone
                    // decides whether the settings action label appears.
                    val v = item.value as Boolean
                    fragment.UserShiftActiveItem(
                        title = stringResource(R.string.shift_btn_settings),
                        iconRes = R.drawable.ic_settings,
                        isTitleActionVisible = v,
                        titleAction = R.string.shift_btn_settings_action,
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_SUPPORT_CHAT -> {
                    // The payload is the string resource id used as the row title.
                    val titleRes = item.value as Int
                    fragment.UserShiftActiveItem(
                        title = stringResource(titleRes),
                        iconRes = R.drawable.ic_message,
                        titleAction = R.string.shift_btn_settings_action,
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_LOGOUT -> {
                    val titleRes = item.value as Int
                    // Unlike the other rows, this one passes showDivider = false, so no divider is
                    // drawn under it.
                    fragment.UserShiftActiveItem(
                        title = stringResource(titleRes),
                        iconRes = R.drawable.ic_logout,
                        showDivider = false,
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_PHONE_NUMBER -> {
                    val v = item.value as UserShiftViewModel.UserShiftState.PhoneNumberFieldValue
                    // For a replacement, the number is passed as the format argument of the
                    // replacement string; otherwise the raw number is shown as is.
                    val phoneNumberTitle = if (v.isReplacement) {
                        stringResource(
                            R.string.shift_btn_phone_replacement_action,
                            v.phoneNumber,
                        )
                    } else {
                        v.phoneNumber
                    }
                    fragment.UserShiftActiveItem(
                        subtitle = phoneNumberTitle,
                        title = stringResource(R.string.shift_btn_phone_number),
                        iconRes = R.drawable.ic_phone_32dp,
                        listenerAction = { item.callback?.onFieldClicked() },
                    )
                }
                VIEW_SHIFT_CONDITIONS -> {
                    // The visible texts of the two links also serve as annotation tags, which is
                    // how the click action later tells which link was tapped.
                    val privacy = stringResource(R.string.app_conditions_privacy_single)
                    val service = stringResource(R.string.app_conditions_service_single)
                    val annotated = buildAnnotatedString {
                        // The annotation opened here has this link's URL string resource as its
                        // value and covers only the text appended before the matching pop.
                        pushStringAnnotation(
                            privacy,
                            stringResource(R.string.app_conditions_privacy_link)
                        )
                        withStyle(
                            SpanStyle(
                                color = DSTheme.colors.primary
                            )
                        ) {
                            append(privacy)
                        }
                        // Closing the annotation here keeps the separator text that follows from
                        // being clickable.
                        pop()
                        append(stringResource(R.string.app_conditions_plus))
                        // The second annotation is tagged with the service text and covers only
                        // that text.
                        pushStringAnnotation(
                            service,
                            stringResource(R.string.app_conditions_service_link)
                        )
                        withStyle(
                            SpanStyle(
                                color = DSTheme.colors.primary
                            )
                        ) {
                            append(service)
                        }
                        pop()
                    }
                    // ClickableText reports only the tapped character offset;
                    // AnnotatedLinkClickAction receives the same string and both tags so it can
                    // map that offset to a link.
                    ClickableText(
                        text = annotated,
                        style = DSTheme.typography.body.regularS18H24,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 14.dp,
                            end = 12.dp,
                            bottom = 8.dp
                        ),
                        onClick = AnnotatedLinkClickAction(
                            annotatedString = annotated,
                            policy = privacy,
                            serviceConditions = service,
                            item = item,
                        )
                    )
                }
                else -> {}
                }
            }
        }
    }
}
