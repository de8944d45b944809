/*
 * Builds the role picker list and keeps it in step with a shared UserShiftViewModel. observeTask
 * stores the view model, sends progress and button-state updates to the linked view, and rebuilds
 * the rows when roleSelected changes; row clicks write the choice into the view model.
 * saveSelectedRole persists the pending role and unlinkView discards it. Because view and
 * viewModel are lateinit, linkView and observeTask must both run before any click, save or
 * observer delivery.
 */
package app.obvorio.feature_shift.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.feature_shift.domain.model.ShiftButtonState
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.presentation.adapter.RoleFiledValue
import app.obvorio.feature_shift.presentation.adapter.RoleListAdapter
import app.obvorio.feature_shift.presentation.adapter.item.RoleListField
import app.obvorio.feature_shift.presentation.interfaces.RoleListFragmentView
import app.obvorio.feature_shift.presentation.util.getRoleRes
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

class RoleListPresenter @Inject constructor(
    private val preferences: PreferencesStorage,
    val fragmentAdapter: RoleListAdapter,
    private val analytics: Analytics,
    private val userShift: Provider<IUserShift>,
    private val account: IAccount,
    private val accountStorage: AccountStorage
) {
    /**
     * Held weakly so the presenter does not keep a closed fragment alive; every use goes through
     * get() and tolerates null.
     */
    lateinit var view: WeakReference<RoleListFragmentView>
    lateinit var viewModel: UserShiftViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Rebuilds the whole adapter content from account.roles and checks only the row equal to
     * selectedRole; a role for which getRoleRes gives no text gets no row.
     */
    private fun createRoleListFields(selectedRole: Account.ProfileRole) {
        val fields = arrayListOf<RoleListField<*>>()
        account.roles.forEach { role ->
            val text = getRoleRes(role) ?: return@forEach

            fields.add(
                RoleListField(
                    RoleListField.RoleViewType.VIEW_ROLE_ITEM,
                    RoleFiledValue(text, role == selectedRole),
                    object : RoleListField.FieldClickCallback {
                        // A click changes only view model state; the rows are redrawn only when
                        // createRoleListFields runs again, for example from the roleSelected
                        // observer.
                        override fun onFieldClicked() {
                            viewModel.apply {
                                updateSelectedRole(role)
                                updateButtonState(ShiftButtonState.ShiftButtonType.ROLE_SELECTED)
                            }
                        }
                    }
                )
            )
        }
        fragmentAdapter.replace(fields)
    }

    fun linkView(fragmentView: RoleListFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Draws the list once right away from the stored shift's role, then relies on roleSelected for
     * later redraws.
     */
    fun observeTask(warehouseViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = warehouseViewModel
        warehouseViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                Log.dr("Update progress: $it")
                view.get()?.apply { if (it) showProgress() else hideProgress() }
            }
            buttonState.observe(lifecycleOwner) {
                // Acts only when contentIfNotHandled yields a value, and passes just its type to
                // the view.
                it.contentIfNotHandled?.let { buttonState ->
                    Log.dr("Button state: $buttonState")
                    view.get()?.handleButtonState(buttonState.type)
                }
            }
            roleSelected.observe(lifecycleOwner) {
                Log.dr("Transport selected: observed")
                createRoleListFields(it)
            }
        }
        createRoleListFields(userShift.get().role)
    }

    fun saveSelectedRole() {
        viewModel.run {
            val role = roleSelected.value
            if (role != null) {
                val shift = userShift.get()
                // Storage is updated only when the provider returns a UserShift, with a copy
                // carrying the new role. A null selection or another IUserShift implementation
                // leaves storage unchanged, though updateCurrentRole still runs.
                if (shift is UserShift) {
                    accountStorage.updateUserShift(shift.copy(role = role))
                }
            }

            updateCurrentRole()
        }
        view.get()?.close()
    }

    /**
     * Resets the view model so an unsaved pick does not carry over: the button goes back to
     * UNDEFINED and the selection back to the stored shift's role, then the weak reference is
     * dropped.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.UNDEFINED)
        viewModel.updateSelectedRole(userShift.get().role)
        view.clear()
    }
}
