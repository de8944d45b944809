/*
 * Tests ParcelPlacementBindViewModel with a proxied repository that accepts only placeParcel,
 * records the cell it was given and can be told to throw once. Each scan goes to handleBarcode.
 * The outcome is read from the snackbar, sound and dialog LiveData, which await polls on the
 * paused Robolectric main looper until each holds a value.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.PlaceParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.UnplaceParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarState
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import javax.inject.Provider

/** Binding a parcel to a cell: only a cell barcode ending in three dash-separated groups places it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelPlacementBindViewModelTest {

    private val parcel = Parcel("parcel-1", null, "257*1*31", ParcelTemperatureMode.COOL, null, null, null, false, false, false, false)
    private val placedInCells = mutableListOf<String>()
    /**
     * A test sets this to make exactly the next placeParcel call throw; the fake then clears it
     * again.
     */
    private var failNextPlacement = false

    /**
     * Builds a proxy over one interface that passes each call's method name and arguments to
     * answer, with an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * Any method other than placeParcel fails check with that method's name. The third argument is
     * taken as the cell; it is recorded and set on the parcel of the returned task.
     */
    private val repository = fake<ParcelPlacementRepository> { name, args ->
        check(name == "placeParcel") { name }
        if (failNextPlacement) {
            failNextPlacement = false
            throw IllegalStateException("network down")
        }
        placedInCells += args[2] as String
        ParcelPlacementTask("task-1", ParcelPlacementTaskStatus.IN_PROGRESS, null, null, listOf(parcel.copy(cellNumber = args[2] as String)))
    }
    private val interceptor = fake<ErrorInterceptor> { _, _ -> false }
    private val analytics = fake<Analytics> { _, _ -> null }

    /**
     * Each Provider builds a fresh use case, and initWithTaskIdAndParcel gives the view model its
     * task and parcel before any scan.
     */
    private val viewModel = ParcelPlacementBindViewModel(
        Provider { PlaceParcelUseCase(repository, interceptor, analytics) },
        Provider { UnplaceParcelUseCase(repository, interceptor, analytics) },
        Provider { SimpleDateFormat("dd.MM HH:mm") },
    ).apply { initWithTaskIdAndParcel("task-1", parcel) }

    /**
     * Polls up to 200 times with a 10 ms sleep, about two seconds, and returns the first non-null
     * value. fail throws, and the throw after it only satisfies the return type.
     */
    private fun <T> await(live: LiveData<T>): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        fail("no value")
        throw AssertionError()
    }

    @Test
    fun aBarcodeThatIsNoCellIsRefusedWithTheFailedScanSound() {
        // The parcel's own barcode has no dash-separated groups, so it is no cell and nothing is
        // placed.
        viewModel.handleBarcode("257*1*31")

        assertEquals(SnackbarState.BARCODE_NOT_FOUND, await(viewModel.snackbarState).event)
        assertEquals(SoundManager.SoundType.FAILED_SCAN, await(viewModel.mediaPlayerState))
        assertTrue(placedInCells.isEmpty())
    }

    @Test
    fun aCellBarcodePlacesTheParcelInThatCell() {
        viewModel.handleBarcode("R1-2-34")

        val placed = await(viewModel.dialogState)
        assertEquals(DialogState.PARCEL_PLACEMENT_PARCEL_PLACED, placed.dialog)
        assertEquals("R1-2-34", placed.arguments!!.getString(DialogState.KEY_CELL_NUMBER))
        assertEquals(listOf("R1-2-34"), placedInCells)
    }

    @Test
    fun aScanAfterAFailedPlacementPlacesTheParcel() {
        // The failed call throws before it records a cell, and its exception reaches
        // snackbarState.
        failNextPlacement = true
        viewModel.handleBarcode("R1-2-34")
        assertTrue(await(viewModel.snackbarState).exception is IllegalStateException)

        // The second scan must still be acted on after the failure, so placedInCells holds only
        // this cell.
        viewModel.handleBarcode("R1-2-35")

        assertEquals(DialogState.PARCEL_PLACEMENT_PARCEL_PLACED, await(viewModel.dialogState).dialog)
        assertEquals(listOf("R1-2-35"), placedInCells)
    }
}
