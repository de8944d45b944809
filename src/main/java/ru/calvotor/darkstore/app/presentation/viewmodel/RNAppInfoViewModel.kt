/*
 * Supplies the title and description resources for an info window chosen by window type. It also
 * records in preferences that the window has been shown for good, but only for two user roles.
 * State starts with the RNAppActive pair, and initScreen replaces both fields together.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.DisabledWindowType
import ru.calvotor.darkstore.app.presentation.DisabledWindowType.RNAppActive
import ru.calvotor.darkstore.app.presentation.DisabledWindowType.RnTrActive
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel

/**
 * Preference key for the shown flag. Nothing here ever resets it, so once set to true it stays
 * true.
 */
private const val RN_INFO_SHOWN_FOREVER = "RN_INFO_SHOWN_FOREVER"

class RNAppInfoViewModel(
	private val preference: PreferencesStorage,
	private val userShift: IUserShift
) : BaseViewModel() {

	private val _state = MutableStateFlow(initState())
	val state = _state.asStateFlow()

	data class ScreenState(@StringRes val titleRes: Int, @StringRes val descRes: Int)

	private fun initState(): ScreenState =
		ScreenState(
			titleRes = R.string.rn_app_info_delivery_title,
			descRes = R.string.rn_app_info_description_part_1
		)

	fun initScreen(type: String) {
		// Throws IllegalArgumentException when type is not an exact DisabledWindowType constant
		// name.
		val windowType = enumValueOf<DisabledWindowType>(type)
		val args = when (windowType) {
			RNAppActive -> R.string.rn_app_info_delivery_title to R.string.rn_app_info_description_part_1
			RnTrActive -> R.string.rn_app_info_delivery_tr_title to R.string.rn_app_info_description_tr_part_1
		}
		_state.update { it.copy(titleRes = args.first, descRes = args.second) }
	}

	fun setRNWindowShown() {
		val isShown = preference.getBoolean(RN_INFO_SHOWN_FOREVER, false)
		val role = userShift.role

		// For example, a DARKSTORE_ADMIN with the flag unset writes true. Any other role, or a
		// flag that is already true, leaves preferences unchanged.
		if ((role == Account.ProfileRole.DARKSTORE_ADMIN || role == Account.ProfileRole.GOODS_MANAGER) && !isShown) {
			preference.putBoolean(RN_INFO_SHOWN_FOREVER, true)
		}
	}
}
