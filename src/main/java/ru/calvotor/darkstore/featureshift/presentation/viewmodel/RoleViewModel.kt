/*
 * RoleViewModel turns the account's roles into a selectable list for a screen and copies progress,
 * button and selected-role state from a shared UserShiftViewModel into one StateFlow. observeTask
 * must be called first, because it stores that shared view model, subscribes to its LiveData and
 * builds the first list. Clicking a row sends the role and ROLE_SELECTED to the shared view model,
 * and its roleSelected observer then rebuilds the list. saveSelectedRole stores the chosen role
 * and marks the screen ready to close, while onCleared resets the shared selection.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshift.domain.model.ShiftButtonState
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.RoleListField
import ru.calvotor.darkstore.featureshift.presentation.util.getRoleRes
import javax.inject.Provider

class RoleViewModel(
    private val userShift: Provider<IUserShift>,
    private val account: IAccount,
    private val accountStorage: AccountStorage
) : BaseViewModel() {
    private val _state = MutableStateFlow(initState())
    val state = _state.asStateFlow()

    /**
     * Assigned only in observeTask, so a row click, saveSelectedRole or onCleared before that call
     * throws because it is uninitialized.
     */
    lateinit var viewModel: UserShiftViewModel

    /**
     * Replaces the whole list on every call and marks each row whose role equals role as selected;
     * a null role leaves every row unselected.
     */
    private fun createRoleListFields(role: Account.ProfileRole?) {
        val newList = ArrayList<RoleListField>()
        account.roles.forEach { profileRole ->
            val roleField = RoleListField(
                RoleListField.RoleViewType.VIEW_ROLE_ITEM,
                RoleScreenState.RoleFiledValue(
                    textRes = profileRole.getRoleRes(),
                    isSelected = profileRole == role
                ),
                object : RoleListField.FieldClickCallback {
                    // Both updates go to the shared view model, so this screen's state changes
                    // only through the observers set up in observeTask.
                    override fun onFieldClicked() {
                        viewModel.updateSelectedRole(profileRole)
                        viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.ROLE_SELECTED)
                    }
                }
            )
            newList.add(roleField)
        }
        _state.update {
            it.copy(items = newList)
        }
    }

    private fun initState() = RoleScreenState(
        isProgress = false,
        readyToClose = false,
        isButtonSelected = false,
        items = ArrayList()
    )

    fun observeTask(userShiftViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = userShiftViewModel
        userShiftViewModel.progressVisibility.observe(lifecycleOwner) { isVisible ->
            _state.update {
                it.copy(isProgress = isVisible)
            }
        }
        userShiftViewModel.buttonState.observe(lifecycleOwner) { buttonState ->
            val buttonContent = buttonState.getContentIfNotHandled()
            buttonContent?.let { state ->
                _state.update {
                    it.copy(isButtonSelected = state.type == ShiftButtonState.ShiftButtonType.ROLE_SELECTED)
                }
            }
        }

        userShiftViewModel.roleSelected.observe(lifecycleOwner) { role ->
            createRoleListFields(role)
        }
        // Builds the list right away from the stored shift role instead of waiting for
        // roleSelected to emit.
        createRoleListFields(userShift.get().role)
    }

    /**
     * Puts the shared selection back to the stored shift role and clears the button type, so a
     * choice that was never saved does not carry over.
     */
    override fun onCleared() {
        viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.UNDEFINED)
        viewModel.updateSelectedRole(userShift.get().role)
        super.onCleared()
    }

    fun saveSelectedRole() {
        // Stores the role only when one is selected and the current shift is a UserShift;
        // otherwise nothing is stored, but updateCurrentRole and the close flag still run.
        viewModel.roleSelected.value?.let { role ->
            (userShift.get() as? UserShift)?.copy(role = role)?.also { newUserShift ->
                accountStorage.updateUserShift(newUserShift)
            }
        }

        viewModel.updateCurrentRole()
        _state.update {
            it.copy(readyToClose = true)
        }
    }

    data class RoleScreenState(
        val isProgress: Boolean,
        val readyToClose: Boolean,
        val isButtonSelected: Boolean,

        val items: List<RoleListField>,
    ) {
        data class RoleFiledValue(
            val textRes: Int,
            val isSelected: Boolean
        )
    }
}
