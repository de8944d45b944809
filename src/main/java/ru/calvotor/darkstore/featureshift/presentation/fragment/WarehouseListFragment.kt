/*
 * Shows a searchable list of warehouses as a Compose screen inside a Fragment and lets the user
 * pick one and confirm it. The host activity injects the view model factory in onAttach,
 * onCreateView hosts the Compose content, and WarehouseListRoute collects the fragment-scoped
 * WarehouseListViewModel state and passes it down to the stateless screen. Search text, item taps
 * and the Done button each call back into the view models. Closing is driven by the state's
 * readyToClose flag or by the close icon, and both paths end in the activity's back press.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSButtonText
import ru.calvotor.darkstore.coreui.compose.component.DSProgressLoader
import ru.calvotor.darkstore.coreui.compose.component.SearchItem
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.interfaces.WarehouseListFragmentView
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

class WarehouseListFragment : Fragment(), WarehouseListFragmentView {

    /**
     * Set by the host activity during onAttach. It must be assigned before either view model
     * delegate below is first read, which happens in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets the
     * same instance; here it is only handed to observeTask.
     */
    internal val viewModel: UserShiftViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment; holds the list, search, selection and progress state that the
     * screen renders.
     */
    private val warehouseViewModel: WarehouseListViewModel by viewModels { viewModelFactory }

    /**
     * Stateful entry point for the screen. It collects the view model state with lifecycle
     * awareness, starts loading once, reacts to the close and scroll flags through keyed effects,
     * and passes the plain state to WarehouseListScreen.
     */
    @Composable
    private fun WarehouseListRoute(
        viewModel: UserShiftViewModel,
        warehouseViewModel: WarehouseListViewModel
    ) {
        val state by warehouseViewModel.state.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembered without keys, so one connection is built on first composition and keeps the
        // keyboard controller captured then. Before any scroll reaches the list it hides the soft
        // keyboard and returns Offset.Zero, so it consumes nothing and the list still scrolls by
        // the full amount.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    keyboardController?.hide()
                    return Offset.Zero
                }
            }
        }
        // Links the shared shift view model and the view lifecycle owner to the warehouse view
        // model first, then requests the list, so the link exists before loading begins.
        OneTimeLaunchedEffect {
            warehouseViewModel.observeTask(viewModel, viewLifecycleOwner)
            warehouseViewModel.getWarehouseList()
        }
        // Keyed on readyToClose, so it runs again each time the flag changes. close() runs even
        // when there is no keyboard controller, because also is applied to the nullable result of
        // the safe call rather than skipped with it.
        LaunchedEffect(state.readyToClose) {
            if (state.readyToClose) keyboardController?.hide().also { close() }
        }
        // Keyed on scrollState; only Scroll with a non-null selectedId moves the list. For
        // example, a selected warehouse at index 5 gives initPos 5 and scrollToItem(5). Index 0 is
        // already at the top, and -1 (id not in the current items) is skipped by the initPos > 0
        // check.
        LaunchedEffect(state.scrollState) {
            when (state.scrollState) {
                WarehouseListViewModel.WarehouseListState.ScrollState.Default -> Unit
                WarehouseListViewModel.WarehouseListState.ScrollState.Scroll -> {
                    if (state.selectedId != null) {
                        val initPos =
                            state.items.indexOfFirst { (it.value as Warehouse).id == state.selectedId }
                        coroutineScope.launch {
                            if (initPos > 0) {
                                listState.scrollToItem(initPos)
                            }
                        }
                    }
                }
            }
        }
        WarehouseListScreen(state, listState, nestedScrollConnection)
    }

    /**
     * Stateless layout: a column holding the toolbar, the list weighted to take all height left
     * over, and the Done button. The progress loader is declared after the column in the Box, so
     * it draws on top of everything while visible.
     */
    @Composable
    private fun WarehouseListScreen(
        state: WarehouseListViewModel.WarehouseListState,
        listState: LazyListState,
        nestedScrollConnection: NestedScrollConnection
    ) {
        val focusManager = LocalFocusManager.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.background)
        ) {
            Column {
                WarehouseScreenToolbar()
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .nestedScroll(nestedScrollConnection),
                    state = listState,
                ) {
                    // Each row is marked selected when its warehouse id equals selectedId and
                    // marked last when i equals lastIndex. A tap forwards id and name to the
                    // item's own clickCallback, if it has one, and then clears focus so the search
                    // field stops editing.
                    itemsIndexed(state.items) { i, searchItem ->
                        val item = searchItem.value as Warehouse
                        SearchItem(
                            text = item.name,
                            isLast = state.items.lastIndex == i,
                            isSelected = state.selectedId == item.id,
                            callback = {
                                val clickedItem = searchItem.clickCallback
                                clickedItem?.onFieldClicked(item.id, item.name)
                                focusManager.clearFocus()
                            },
                        )
                    }
                }
                // Enabled only while state.isButtonSelected is true. Pressing it asks the view
                // model to save the selection.
                DSButtonText(
                    btnTextRes = R.string.warehouse_btn_done,
                    isEnabled = state.isButtonSelected
                ) { warehouseViewModel.saveSelectedWarehouse() }
            }
            if (state.isProgressVisible) DSProgressLoader()
        }
    }

    /**
     * Search field placed in the toolbar row. It takes the RowScope so it can use weight: 8
     * against the close icon's weight of 1 gives the field most of the row. The typed text is held
     * in composition state, and every change is sent to onSearchChanged.
     */
    @Composable
    fun FieldSearchInput(rowScope: RowScope) {
        var searchText by remember { mutableStateOf(TextFieldValue("")) }
        val keyboardController = LocalSoftwareKeyboardController.current
        with(rowScope) {
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = 52.dp)
                    .background(DSTheme.colors.backgroundShadow, RoundedCornerShape(16.dp))
                    .shadow(elevation = 1.dp, shape = RoundedCornerShape(16.dp))
                    .weight(8f, true),
                value = searchText,
                onValueChange = {
                    searchText = it
                    warehouseViewModel.onSearchChanged(searchText.text)
                },
                textStyle = DSTheme.typography.body.regularS18H24,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = remember(keyboardController) {
                    // Remembered and keyed on the controller, so the actions are rebuilt only when
                    // the keyboard controller instance changes. Done just hides the keyboard and
                    // does not submit anything.
                    KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        },
                    )
                },
                placeholder = { Text(stringResource(id = R.string.field_search_placeholder)) },
                trailingIcon = {
                    val interactionSource = remember { MutableInteractionSource() }
                    Icon(
                        painter = painterResource(
                            id = if (searchText.text.isNotEmpty()) {
                                // Shown while there is text; tapping it clears the field.
                                R.drawable.ic_clear_24dp
                            } else {
                                // Shown while the field is empty; tapping it does nothing, because
                                // the click handler checks for text first.
                                R.drawable.ic_search_24dp
                            }
                        ),
                        tint = DSTheme.colors.text_3,
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = ripple(
                                bounded = false,
                                radius = 24.dp,
                                color = DSTheme.colors.text_1
                            )
                        ) {
                            // Clearing resets the local text and calls onRemoveIconPressed rather
                            // than onSearchChanged with an empty string, so the view model learns
                            // about a clear through its own method.
                            if (searchText.text.isNotEmpty()) {
                                searchText = TextFieldValue("")
                                warehouseViewModel.onRemoveIconPressed()
                            }
                        }
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    focusedTextColor = DSTheme.colors.text_1,
                    unfocusedTextColor = DSTheme.colors.text_1,
                    containerColor = DSTheme.colors.backgroundShadow,
                    cursorColor = DSTheme.colors.text_1,
                    focusedIndicatorColor = DSTheme.colors.transparent,
                    unfocusedIndicatorColor = DSTheme.colors.transparent,
                    disabledIndicatorColor = DSTheme.colors.transparent,
                )
            )
        }
    }

    /**
     * Top bar with the search field and a close icon. Tapping the icon hides the keyboard through
     * the input method service and then closes the screen.
     */
    @Composable
    fun WarehouseScreenToolbar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(DSTheme.colors.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FieldSearchInput(rowScope = this)
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(id = R.drawable.ic_close_32dp),
                contentDescription = null,
                tint = DSTheme.colors.text_1,
                modifier = Modifier
                    .size(48.dp)
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = false,
                            color = DSTheme.colors.text_1
                        )
                    ) {
                        hideKeyboard(requireActivity())
                        close()
                    }
            )
        }
    }

    /**
     * Delegates to the activity's back press. If the activity is not a ComponentActivity, the safe
     * cast gives null and nothing happens.
     */
    override fun close() {
        (activity as? ComponentActivity)?.onBackPressed()
    }

    /**
     * Hides the soft keyboard through InputMethodManager using the window token of whichever view
     * holds focus. The 0 passed to hideSoftInputFromWindow means no extra hide flags.
     */
    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token
        // from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Injection runs before super.onAttach, so the factory is ready before any view model is
     * requested. Only an activity that implements IShiftFragmentActivity injects; with any other
     * activity the factory stays unassigned.
     */
    override fun onAttach(context: Context) {
        val fragmentActivity = activity
        if (fragmentActivity is IShiftFragmentActivity) fragmentActivity.injectWarehouseListFragment(this)
        super.onAttach(context)
    }

    /**
     * Returns a ComposeView in place of an inflated layout. Both view model delegates are first
     * resolved here, when setContent composes the route.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { DSTheme { WarehouseListRoute(viewModel, warehouseViewModel) } }
    }

    companion object {
        /**
         * Builds the fragment with no arguments; all of its data comes from the view models.
         */
        fun create() = WarehouseListFragment()
    }
}
