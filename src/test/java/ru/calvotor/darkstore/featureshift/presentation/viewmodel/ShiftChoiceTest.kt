/*
 * Builds UserShiftViewModel and TransportListViewModel directly. Their inputs are a map-backed
 * preferences proxy, a courier account and a closed shift, with providers and interfaces that
 * throw or answer defaults for everything else. The open button's state is recomputed through
 * updateShiftFields and read from the observed UI state. Saving a transport writes it to the same
 * preferences the shift view model reads. The last test renders a no-ripple clickable in a Compose
 * activity and fires its semantics click action.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.darkstore.featureshift.domain.model.UserPhoneSettings
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featureshift.domain.usecase.PickerMotivationUseCase
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField.ShiftViewType
import ru.calvotor.darkstore.featureshift.presentation.fragment.NoRippleClickableFactory
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel.UserShiftScreenEvents
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel.UserShiftState
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

/**
 * Opening a shift as a courier needs a transport: without one the open button is disabled and a
 * tap asks for it; choosing a transport on the transport screen selects its button and, saved,
 * enables opening.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShiftChoiceTest {

    /** An interface whose members answer null, false or 0, for the parts these screens never read. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; else -> null }
    } as T

    /**
     * The preference strings, shared by both view models and TransportState.
     */
    private val stored = mutableMapOf<String, String>()
    /**
     * getBoolean answers the default passed as its second argument, so every flag reads as its
     * default; methods not listed answer null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesStorage::class.java)) { _, m, args ->
        when (m.name) {
            "getString" -> stored[args[0] as String]
            "putString" -> stored[args[0] as String] = args[1] as String
            "remove" -> stored.remove(args[0] as String)
            "getBoolean" -> args[1]
            else -> null
        }
    } as PreferencesStorage

    /**
     * A courier (DELIVERYMAN) at warehouse "w1".
     */
    private val courier = Account(null, "p1", "Иван Петров", "Садовая 1", "w1", "79000000001", listOf(Account.ProfileRole.DELIVERYMAN))
    /**
     * The shift both view models get from their providers: at "w1" with the courier role.
     */
    private val closedShift = UserShift("s1", null, "w1", Account.ProfileRole.DELIVERYMAN, emptyList(), "Садовая 1", false, true)
    private val analytics: Analytics = unused()
    /**
     * A provider whose get() throws, so any use case these screens do request fails the test with
     * this message instead of running.
     */
    private fun <T> noUseCase() = Provider<T> { error("not requested by these screens") }

    /**
     * Besides preferences, the live inputs are the closed shift, the courier account and an HH:mm
     * date format; the other arguments throw on use or answer defaults.
     */
    private val shiftViewModel = UserShiftViewModel(
        noUseCase(), Provider { UserPhoneSettings(false, null) }, unused<AccountStorage>(), analytics,
        noUseCase(), noUseCase(), noUseCase(),
        PickerMotivationUseCase(analytics, unused<ErrorInterceptor>(), unused<ShiftDataSource>()),
        noUseCase(), Provider { closedShift }, Provider { UserPhoneSettings(false, null) }, courier,
        unused<SettingsDataSource>(), preferences, Provider { SimpleDateFormat("HH:mm") }, unused<SettingsApiContract>()
    )

    /**
     * Recomputes the fields first, since the UI state holds whatever was last built; first throws
     * if no open-shift row exists, and the cast fails if its value has another type.
     */
    private fun openButton(): UserShiftState.ShiftFieldValue {
        shiftViewModel.updateShiftFields()
        val field = shiftViewModel.observeUIState().value.items.first { it.type == ShiftViewType.VIEW_SHIFT_SHIFT }
        return field.value as UserShiftState.ShiftFieldValue
    }

    @Test
    fun aCourierWithoutTransportCannotOpenTheShift() = runBlocking {
        assertTrue(openButton().isDisable)

        // UNDISPATCHED runs the coroutine at once, up to its suspension in first(), so it is
        // already collecting when the click below emits the snackbar event.
        val event = launch(start = CoroutineStart.UNDISPATCHED) {
            assertEquals(
                UserShiftScreenEvents.ShowSnackBar(R.string.snackbar_event_shift_open_need_select_transport),
                shiftViewModel.observeOutputState().first()
            )
        }
        shiftViewModel.observeUIState().value.items
            .first { it.type == ShiftViewType.VIEW_SHIFT_SHIFT }.callback!!.onFieldClicked()
        // Waits for the assertion; if no event ever comes, first() never returns and the test
        // hangs.
        event.join()

        // Saving a transport into the shared preferences is enough: the next openButton reads it
        // and enables the button.
        TransportState.setTransportState(preferences, TransportState.BY_BIKE)
        assertFalse(openButton().isDisable)
    }

    @Test
    fun choosingATransportSelectsTheButtonAndSavingKeepsIt() {
        // Seeds the shift view model's warehouses with the shift's "w1" before the transport view
        // model is linked to it.
        shiftViewModel.warehouseList.value = listOf(Warehouse("w1", "Садовая 1"))
        val transportViewModel = TransportListViewModel(preferences, analytics, Provider { closedShift }, courier)
        transportViewModel.observeTask(shiftViewModel, transportViewModel)
        assertFalse(transportViewModel.state.value.isButtonSelected)

        // Items are indexed by TransportState ordinal, so their order must match the enum's.
        val car = transportViewModel.state.value.items[TransportState.BY_CAR.ordinal]
        car.clickCallback!!.onFieldClicked()
        // Runs the work the click posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(transportViewModel.state.value.isButtonSelected)

        // Saving writes BY_CAR to preferences, where createTransportState reads it back, and marks
        // the screen ready to close.
        transportViewModel.saveSelectedTransport()
        assertEquals(TransportState.BY_CAR, TransportState.createTransportState(preferences))
        assertTrue(transportViewModel.state.value.readyToClose)
    }

    @Test
    fun aTapOnANoRippleClickableRunsItsAction() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The composable is called through invoke with the current composer and a changed mask of
        // 0; the Modifier it returns becomes the Box's modifier.
        activity.setContent { Box(NoRippleClickableFactory { clicks++ }.invoke(Modifier.size(10.dp), currentComposer, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, and its first child is the owner
        // implementing ViewRootForTest, which exposes the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Flattens the semantics tree depth-first, each node before its children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        // single fails unless exactly one node has a click action; invoking that action acts as
        // the tap.
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // One invocation means exactly one run of the action.
        assertEquals(1, clicks)
    }
}
