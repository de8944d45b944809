/*
 * Drives the transport picker, a fixed list of every TransportState, through a shared
 * UserShiftViewModel. The first checked row comes from the transport stored in preferences, and
 * later redraws follow transportSelected, while row clicks write the choice and a
 * TRANSPORT_SELECTED button state into the view model. saveSelectedTransport writes the pending
 * choice to preferences and reports it to analytics, and unlinkView reverts the view model to the
 * stored value. view and viewModel are lateinit, so linkView and observeTask must come before
 * clicks, saves and observer deliveries.
 */
package app.obvorio.feature_shift.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.domain.model.ShiftButtonState
import app.obvorio.feature_shift.domain.model.TransportState
import app.obvorio.feature_shift.presentation.adapter.TransportFiledValue
import app.obvorio.feature_shift.presentation.adapter.TransportListAdapter
import app.obvorio.feature_shift.presentation.adapter.item.TransportListField
import app.obvorio.feature_shift.presentation.interfaces.TransportListFragmentView
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

class TransportListPresenter @Inject constructor(
    private val preferences: PreferencesStorage,
    val fragmentAdapter: TransportListAdapter,
    private val analytics: Analytics,
    private val userShift: Provider<IUserShift>,
    private val account: IAccount,
) {
    lateinit var view: WeakReference<TransportListFragmentView>
    lateinit var viewModel: UserShiftViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * One row per TransportState value in enum order. The exhaustive when means a new enum
     * constant will not compile until it gets a label string. Only the row equal to
     * selectedTransportState is checked.
     */
    private fun createWarehouseListFields(selectedTransportState: TransportState) {
        val fields = arrayListOf<TransportListField<*>>()
        TransportState.values().forEach { transport ->
            val text = when (transport) {
                TransportState.BY_BIKE_ON_FOOT -> R.string.shift_transport_bike_foot
                TransportState.BY_BIKE -> R.string.shift_transport_bike
                TransportState.ON_FOOT -> R.string.shift_transport_foot
                TransportState.BY_CAR -> R.string.shift_transport_car
            }

            fields.add(
                TransportListField(
                    TransportListField.TransportViewType.VIEW_TRANSPORT_ITEM,
                    TransportFiledValue(text, transport == selectedTransportState),
                    object : TransportListField.FieldClickCallback {
                        override fun onFieldClicked() {
                            viewModel.apply {
                                updateSelectedTransport(transport)
                                updateButtonState(ShiftButtonState.ShiftButtonType.TRANSPORT_SELECTED)
                            }
                        }
                    }
                )
            )
        }
        fragmentAdapter.replace(fields)
    }


    /**
     * Asks the view model for warehouses only when no list is held yet or it is empty, so repeated
     * calls do not refetch a loaded list.
     */
    fun getWarehouseList() {
        val wareSet = viewModel.warehouseList.value
        if (wareSet.isNullOrEmpty()) {
            viewModel.getWarehouseList()
        }
    }

    fun linkView(fragmentView: TransportListFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(warehouseViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = warehouseViewModel
        warehouseViewModel.apply {
            progressVisibility.observe(lifecycleOwner) {
                Log.dr("Update progress: $it")
                view.get()?.apply { if (it) showProgress() else hideProgress() }
            }
            buttonState.observe(lifecycleOwner) {
                it.contentIfNotHandled?.let { buttonState ->
                    Log.dr("Button state: $buttonState")
                    // Receives true only for TRANSPORT_SELECTED; every other type, including the
                    // UNDEFINED set in unlinkView, passes false.
                    view.get()?.setButtonState(buttonState.type == ShiftButtonState.ShiftButtonType.TRANSPORT_SELECTED)
                }
            }
            transportSelected.observe(lifecycleOwner) {
                Log.dr("Transport selected: observed")
                createWarehouseListFields(it)
            }
        }
        createWarehouseListFields(TransportState.createTransportState(preferences))
    }

    fun saveSelectedTransport() {
        // Null when nothing is selected; the value goes to setTransportState as it is.
        val selectedTransport = viewModel.transportSelected.value
        TransportState.setTransportState(preferences, selectedTransport)
        viewModel.updateCurrentTransport()
        // The maps are joined with +, so on a duplicate key the shift's params override the
        // account's, and the transport's override both. With no selection the transport part is an
        // empty map.
        analytics.track(
            "hv_transport_changed",
            account.analyticParams + userShift.get().analyticParams + (selectedTransport?.analyticParams
                ?: emptyMap())
        )
        view.get()?.close()
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.UNDEFINED)
        // Reverts the pending selection to what preferences hold, so a choice made without saving
        // is dropped before the view reference is cleared.
        viewModel.updateSelectedTransport(TransportState.createTransportState(preferences))
        view.clear()
    }
}
