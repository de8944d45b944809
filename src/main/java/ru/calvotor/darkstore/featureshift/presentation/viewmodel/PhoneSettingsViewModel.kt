/*
 * Builds the screen state for choosing between the account phone number and an optional
 * replacement number, and exposes it as a StateFlow. At construction the state holds only the
 * progress flag, the button flag and the button label. observeTask must run first: it stores the
 * shared UserShiftViewModel, mirrors that model's progress and phone-settings LiveData into the
 * state, and builds the rows. A selection goes back to the shared model through
 * updatePhoneSettings.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshift.domain.model.UserPhoneSettings

import javax.inject.Provider

class PhoneSettingsViewModel(
	private val account: IAccount,
	private val phoneSettings: Provider<IUserPhoneSettings>,
) : BaseViewModel() {

	/**
	 * Set only by observeTask. updatePhoneSettings reads it, so calling that method earlier throws
	 * because the property is uninitialized.
	 */
	lateinit var viewModel: UserShiftViewModel

	private val _state: MutableStateFlow<PhoneSettingsState> = MutableStateFlow(initState())
	val state: StateFlow<PhoneSettingsState> = _state.asStateFlow()

	/**
	 * Rebuilds the row list. The account number always comes first and is selected when
	 * useReplacementNumber is false. A replacement row is added only for a non-null, non-empty
	 * number, so the list holds one or two rows.
	 */
	private fun createPhoneSettingsFields(phoneSettings: UserPhoneSettings) {
		val items = mutableListOf<PhoneSettingsState.PhoneSettingsItemFieldValue>()
		val accountPhone = PhoneSettingsState.PhoneSettingsItemFieldValue(
			phoneNumber = account.mobile,
			headerRes = R.string.shift_phone_settings_account_header,
			isSelected = !phoneSettings.useReplacementNumber,
		)
		items.add(accountPhone)

		val accountReplacement = phoneSettings.replacementNumber
		if (!accountReplacement.isNullOrEmpty()) {
			items.add(
				PhoneSettingsState.PhoneSettingsItemFieldValue(
					phoneNumber = phoneSettings.replacementNumber,
					headerRes = R.string.shift_phone_settings_replacement_header,
					isSelected = phoneSettings.useReplacementNumber,
				)
			)
		}
		_state.update {
			it.copy(items = items)
		}
	}

	/**
	 * Picks the button label: the create label when there is no replacement number, the edit label
	 * otherwise.
	 */
	private fun getResId(phoneSettings: IUserPhoneSettings): Int {
		return if (phoneSettings.replacementNumber.isNullOrEmpty()) R.string.shift_phone_settings_create_button
		else R.string.shift_phone_settings_edit_button
	}

	private fun initState(): PhoneSettingsState {
		val items = mutableListOf<PhoneSettingsState.PhoneSettingsItemFieldValue>()
		val resId = getResId(phoneSettings.get())
		return PhoneSettingsState(
			isProgressVisible = false,
			items = items,
			isBtnEnabled = true,
			resId = resId
		)
	}

	fun observeTask(userShiftViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
		viewModel = userShiftViewModel
		viewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
			_state.update { it.copy(isProgressVisible = progressVisible) }
		}
		// Each emission rebuilds the rows and the label; the cast throws unless the value is a
		// UserPhoneSettings.
		viewModel.phoneSettings.observe(lifecycleOwner) {
			createPhoneSettingsFields(it as UserPhoneSettings)
			_state.update {
				state -> state.copy(resId = getResId(it))
			}
		}
		// Builds the rows at once from the provider's current value.
		createPhoneSettingsFields(phoneSettings.get() as UserPhoneSettings)
	}

	fun updatePhoneSettings(pos: Int) {
		// Position 1 is the replacement row; any other position selects the account number,
		// matching the row order built above.
		val isReplacement = pos == 1
		viewModel
			.updatePhoneSettings((phoneSettings.get() as UserPhoneSettings).copy(useReplacementNumber = isReplacement))
	}


	data class PhoneSettingsState(
		val isProgressVisible: Boolean,
		val items: List<PhoneSettingsItemFieldValue>,
		val isBtnEnabled: Boolean,
		val resId: Int,
	) {
		data class PhoneSettingsItemFieldValue(
			val phoneNumber: String,
			val headerRes: Int,
			val isSelected: Boolean
		)
	}
}
