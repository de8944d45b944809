/*
 * Tests ParcelPlacementEditViewModel with a proxied repository that accepts only editParcel. It
 * records the first four arguments and returns the parcel with its unreadable and absent flags set
 * from them. choose builds a fresh view model, loads the parcel, clicks one radio option and
 * presses the bottom button; the resulting event or dialog is then read through await.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.EditParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementEditField
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import java.lang.reflect.Proxy
import javax.inject.Provider

/** A parcel that can't be scanned: an unreadable barcode goes on to the cell, an absent parcel is only marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelPlacementEditViewModelTest {

    private val parcel = Parcel("parcel-1", null, "257*1*31", ParcelTemperatureMode.REGULAR, null, null, null, false, false, false, false)
    private val edits = mutableListOf<List<Any?>>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private val repository = fake<ParcelPlacementRepository> { name, args ->
        check(name == "editParcel") { name }
        // The records build up across both view models in the test, since they share this
        // repository.
        edits += args.take(4)
        // Only an argument equal to true sets a flag; null leaves it false.
        val edited = parcel.copy(barcodeIsUnreadable = args[1] == true, isAbsent = args[2] == true)
        ParcelPlacementTask("task-1", ParcelPlacementTaskStatus.IN_PROGRESS, null, null, listOf(edited))
    }

    /**
     * Polls the paused main looper for about two seconds and returns the first non-null value.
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

    private fun choose(option: Int): ParcelPlacementEditViewModel {
        val viewModel = ParcelPlacementEditViewModel(Provider {
            EditParcelUseCase(repository, fake<ErrorInterceptor> { _, _ -> false }, fake<Analytics> { _, _ -> null })
        })
        // Active observers keep these two LiveData live, so any value produced only while they are
        // observed is there for await to read.
        viewModel.fragmentFields.observeForever { }
        viewModel.bottomButtonIsEnabled.observeForever { }
        viewModel.initWithTaskIdAndParcel("task-1", parcel)
        // With no option chosen yet, the button must be disabled.
        assertFalse(await(viewModel.bottomButtonIsEnabled))
        // option indexes only the RADIO_EDIT fields, in list order; the assertions show that 0 is
        // the unreadable barcode and 1 the absent parcel.
        await(viewModel.fragmentFields).filter { it.viewType == ParcelPlacementEditField.ViewType.RADIO_EDIT }[option].clickListener!!()
        // Drains the main looper so the click's effect lands before the button press.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onBottomButtonClicked()
        return viewModel
    }

    @Test
    fun anUnreadableBarcodeOpensTheCellBindingAndAnAbsentParcelIsOnlyMarked() {
        val unreadable = choose(0)
        val (taskId, toBind) = await(unreadable.eventOpenParcelBindFragment)
        assertEquals("task-1", taskId)
        assertEquals(true, toBind.barcodeIsUnreadable)

        val absent = choose(1)
        assertEquals(DialogState.PARCEL_PLACEMENT_PARCEL_IS_ABSENT, await(absent.dialogState).dialog)
        // Each choice sends only its own flag and leaves the other two null.
        assertEquals(listOf(listOf("parcel-1", true, null, null), listOf("parcel-1", null, true, null)), edits)
    }
}
