/*
 * Shows a selectable list of transport options in Compose and closes once the user's choice has
 * been handled. The hosting activity injects the view model factory in onAttach. onCreateView then
 * builds a ComposeView that renders TransportListRoute. That route collects the transport list
 * state, starts observeTask once with the activity-scoped shift view model, and calls close when
 * readyToClose becomes true. The shift view model is shared with the hosting activity, while the
 * transport list view model lives only as long as this fragment.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.component.DSButtonText
import ru.calvotor.darkstore.coreui.compose.component.DSProgressLoader
import ru.calvotor.darkstore.coreui.compose.component.DSToolbar
import ru.calvotor.darkstore.coreui.compose.component.SearchItem
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.interfaces.TransportListFragmentView
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel.TransportListState
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

class TransportListFragment : Fragment(), TransportListFragmentView {

    companion object {

        fun create() =
            TransportListFragment()
    }

    /**
     * Both view model delegates read this factory lazily on first access, so it must be injected
     * before onCreateView touches either view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same instance is returned to anything else that uses
     * activityViewModels on that activity.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment and cleared with it.
     */
    private val transportListviewModel: TransportListViewModel by viewModels { viewModelFactory }

    @Composable
    private fun TransportListRoute(
        viewModel: UserShiftViewModel,
        transportListviewModel: TransportListViewModel
    ) {
        // Recomposes on each new state only while the lifecycle is at least STARTED.
        val state by transportListviewModel.state.collectAsStateWithLifecycle()

        // Unit key runs this once per entry into composition; the view lifecycle owner is handed
        // on to observeTask.
        LaunchedEffect(Unit) {
            transportListviewModel.observeTask(viewModel, viewLifecycleOwner)
        }

        // Reruns whenever readyToClose changes, but only a true value triggers close.
        LaunchedEffect(key1 = state.readyToClose) {
            if (state.readyToClose) {
                close()
            }
        }

        TransportListScreen(state)
    }


    @Composable
    fun TransportListScreen(state: TransportListState) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier, horizontalAlignment = Alignment.Start
            ) {
                DSToolbar(
                    toolbarTitle = R.string.shift_transport_header,
                    trailingIcon = R.drawable.ic_close_32dp,
                    callback = { close() },
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false)
                ) {
                    // isLast is true only for the final row, for example index 2 of three items.
                    itemsIndexed(state.items) { index, item ->

                        val fieldValue =
                            item.value as TransportListState.TransportFiledValue

                        SearchItem(
                            text = stringResource(id = fieldValue.textRes),
                            isLast = state.items.lastIndex == index,
                            isSelected = fieldValue.isSelected
                        ) {
                            // A row whose clickCallback is null ignores clicks.
                            item.clickCallback?.onFieldClicked()
                        }
                    }
                }

                // The button is enabled only while state.isButtonSelected is true; pressing it
                // asks the view model to save the selection.
                DSButtonText(
                    btnTextRes = R.string.warehouse_btn_done,
                    isEnabled = state.isButtonSelected,
                ) {
                    transportListviewModel.saveSelectedTransport()
                }
            }

            // The loader is declared after the Column inside the Box, so it is drawn on top of the
            // list and the button.
            if (state.isProgressVisible) {
                DSProgressLoader()
            }
        }
    }

    override fun close() {
        // Routes through the activity's back handling; does nothing if the fragment has no
        // activity.
        activity?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        // The hosting activity injects the view model factory
        if (activity is IShiftFragmentActivity) {
            (activity as IShiftFragmentActivity).injectTransportListFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {

        setContent {

            // DSTheme must wrap the route so DSTheme.colors resolves inside TransportListScreen.
            DSTheme {
                TransportListRoute(viewModel, transportListviewModel)
            }
        }
    }

}
