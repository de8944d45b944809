/*
 * Shows a role-picking list in Compose inside a fragment. The host activity injects the view-model
 * factory in onAttach, and onCreateView hosts the composable tree. RoleListRoute collects
 * RoleViewModel state and passes it to RoleListScreen. The UserShiftViewModel is shared at
 * activity scope, while RoleViewModel belongs to this fragment, and observeTask links the two. The
 * screen closes through a back press, either from the toolbar icon or once the state reports
 * readyToClose.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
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
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.RoleListField
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.interfaces.RoleListFragmentView
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

class RoleListFragment : Fragment(), RoleListFragmentView {

    companion object {
        fun create() = RoleListFragment()
    }

    /**
     * Both view-model delegates read this on first access, so it must be injected before then.
     * onAttach sets it before onCreateView first touches them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so fragments of the same activity share this instance.
     */
    internal val viewModel: UserShiftViewModel
            by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped, so this instance goes away with the fragment.
     */
    private val roleViewModel: RoleViewModel
            by viewModels { viewModelFactory }


    @Composable
    private fun RoleListRoute(
        model: UserShiftViewModel,
        roleModel: RoleViewModel
    ) {
        val state by roleModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, so observeTask runs once when the route enters composition, not on each
        // state change.
        LaunchedEffect(Unit) {
            roleModel.observeTask(model, viewLifecycleOwner)
        }
        // Restarts whenever readyToClose changes. Null and false do nothing; only true closes.
        LaunchedEffect(state.readyToClose) {
            if (state.readyToClose == true) {
                close()
            }
        }

        RoleListScreen(state = state)
    }


    @Composable
    fun RoleListScreen(state: RoleViewModel.RoleScreenState) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(DSTheme.colors.background)
        ) {
            Column {
                DSToolbar(
                    toolbarTitle = R.string.shift_role_header,
                    trailingIcon = R.drawable.ic_close_32dp,
                    callback = { close() }
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Each item is cast to RoleListField and its value to RoleFiledValue. An item
                    // of any other type throws ClassCastException.
                    itemsIndexed(
                        items = state.items,
                        itemContent = { i, it ->
                            with(it as RoleListField) {
                                val itemValue = value as RoleViewModel.RoleScreenState.RoleFiledValue
                                // isLast is true only for the final index, so with three items
                                // only i == 2 is marked last.
                                SearchItem(
                                    text = stringResource(id = itemValue.textRes),
                                    isLast = state.items.lastIndex == i,
                                    isSelected = itemValue.isSelected,
                                    callback = {
                                        clickCallback?.onFieldClicked()
                                    }
                                )
                            }
                        }
                    )
                }
                // The button is enabled only while isButtonSelected is true. Saving goes through
                // roleViewModel rather than the shared model.
                DSButtonText(
                    btnTextRes = R.string.warehouse_btn_done,
                    isEnabled = state.isButtonSelected,
                    callback = { roleViewModel.saveSelectedRole() }
                )
            }
            // The loader is the last child of the Box, so it draws over the column. A null
            // isProgress counts as not loading.
            if (state.isProgress == true) {
                DSProgressLoader()
            }
        }
    }


    override fun close() {
        // If the host is not a ComponentActivity, or the fragment is detached, as? yields null and
        // nothing happens.
        val activity = activity as? ComponentActivity
        activity?.onBackPressed()
    }


    override fun onAttach(context: Context) {
        // This runs before super.onAttach. The host must implement IShiftFragmentActivity, or
        // viewModelFactory stays unset and the first view-model access throws.
        if (activity is IShiftFragmentActivity) {
            (activity as IShiftFragmentActivity).injectRoleListFragment(this)
        }
        super.onAttach(context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    RoleListRoute(model = viewModel, roleModel = roleViewModel)
                }
            }
        }
    }
}
