package ru.calvotor.darkstore.app

import android.Manifest
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R

/**
 * The main menu of each kind of shift (J10, J11): an employee of one role logs in, opens the shift at a store and
 * sees the rows the code gives the role and the permissions the stand-in gives the shift (README's table): at the
 * home store (Тверская, the forwarder's is the hub) or at the hub. The screen is tall enough to show the whole menu.
 */
@RunWith(ProgramRunner::class)
@Config(qualifiers = "h2000dp")
class MainMenuJobsTest {

    private val run = ProgramRun()

    private fun s(id: Int) = run.app.getString(id)

    /** Opens the shift and returns the activity and the menu's texts, the version row left out. */
    private fun menu(phone: String, password: String, store: String?, transport: Int = R.string.shift_transport_foot): Pair<Activity, List<String>> {
        val main = run.openShift(phone, password, store, null, s(transport))
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        return main to (if (list == null) emptyList() else run.texts(list).dropLast(1))
    }

    private fun assertMenu(expected: List<Int>, phone: String, password: String, store: String?, transport: Int = R.string.shift_transport_foot) {
        val (main, rows) = menu(phone, password, store, transport)
        assertEquals(run.describe(main), expected.map(::s), rows)
    }

    @Test
    fun aPickerPicksAndAccepts() = assertMenu(
        listOf(R.string.shift_role_picker, R.string.main_fragment_orders_subtitle, R.string.main_fragment_picking,
            R.string.main_fragment_acceptance),
        "9010000010", "maria2024", HOME)

    @Test
    fun aGoodsManagerSeesDeliveryDisabledAndTheGoods() = assertMenu(
        listOf(R.string.shift_role_goods_manager, R.string.main_fragment_orders_subtitle, R.string.main_fragment_picking,
            R.string.main_fragment_acceptance, R.string.main_fragment_delivery, R.string.main_fragment_delivery_disabled_description,
            R.string.main_fragment_goods_subtitle, R.string.main_fragment_write_off, R.string.main_fragment_shipment,
            R.string.main_fragment_supply),
        "9010000011", "igor2024", HOME)

    @Test
    fun anAdminAtAStoreSeesEveryRow() = assertMenu(
        listOf(R.string.shift_role_admin, R.string.main_fragment_orders_subtitle, R.string.main_fragment_picking,
            R.string.main_fragment_acceptance, R.string.main_fragment_delivery, R.string.main_fragment_delivery_disabled_description,
            R.string.main_fragment_self_pickup, R.string.main_fragment_hub_delivery, R.string.main_fragment_admin_orders,
            R.string.main_fragment_tasks_subtitle, R.string.main_fragment_admin_assignment,
            R.string.main_fragment_goods_subtitle, R.string.main_fragment_write_off, R.string.main_fragment_shipment,
            R.string.main_fragment_supply),
        "9010000012", "elena2024", HOME)

    /** The hub hides acceptance (HIDE_ACCEPTANCE_TAB) and has no self-pickup. */
    @Test
    fun anAdminAtTheHubSeesNoAcceptanceNorSelfPickup() = assertMenu(
        listOf(R.string.shift_role_admin, R.string.main_fragment_orders_subtitle, R.string.main_fragment_picking,
            R.string.main_fragment_delivery, R.string.main_fragment_delivery_disabled_description,
            R.string.main_fragment_hub_delivery, R.string.main_fragment_admin_orders,
            R.string.main_fragment_tasks_subtitle, R.string.main_fragment_admin_assignment,
            R.string.main_fragment_goods_subtitle, R.string.main_fragment_write_off, R.string.main_fragment_shipment,
            R.string.main_fragment_supply),
        "9010000012", "elena2024", HUB)

    @Test
    fun aForwarderDeliversFromTheHub() = assertMenu(
        listOf(R.string.shift_role_forwarder, R.string.main_fragment_orders_subtitle, R.string.main_fragment_delivery, R.string.main_fragment_hub_delivery),
        "9010000013", "artem2024", HOME)

    /** The window about the new app shows once (J9); at the next start the courier by car sees delivery disabled. */
    @Test
    fun aCourierByCarIsToldOfTheNewAppOnceThenSeesDeliveryDisabled() {
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val (main, _) = menu("9010000014", "nikita2024", HOME, R.string.shift_transport_car)
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: RNAppInfoFragment\n"))
        val again = run.start(run.runUntilNextActivity(run.launch())!!)
        run.runUntilNextActivity(again)
        val rows = run.texts(again.findViewById<RecyclerView>(R.id.recyclerView)).dropLast(1)
        assertEquals(run.describe(again), listOf(R.string.shift_role_deliveryman, R.string.main_fragment_orders_subtitle,
            R.string.main_fragment_delivery, R.string.main_fragment_delivery_disabled_description).map(::s), rows)
    }

    @Test
    fun aCounterCountsAtNightOnly() = assertMenu(
        listOf(R.string.shift_role_counter, R.string.main_fragment_nightly_inventory),
        "9010000019", "tanya2024", HOME)

    @Test
    fun aRevisorCounterAlsoWritesOff() = assertMenu(
        listOf(R.string.shift_role_revisor_counter, R.string.main_fragment_write_off, R.string.main_fragment_nightly_inventory),
        "9010000018", "sergey2024", HOME)

    @Test
    fun aStoreReviewerGetsTheEmptyScreen() {
        val (main, rows) = menu("9010000017", "irina2024", HOME)
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: EmptyFragment\n"))
        assertEquals(emptyList<String>(), rows)
    }

    private companion object {
        /** The employee's home store, which the shift screen shows chosen. */
        val HOME: String? = null
        const val HUB = "Хаб Ленинский проспект, 45"
    }
}
