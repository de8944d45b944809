/*
 * Drives the goods-accounting screens end to end through ProgramRun. Each test opens a shift as
 * goods manager, enters the write-off list and works one kind of task by taps, scans and typed
 * text. It checks both the texts on screen and the task JSON held by the goods backend feature.
 * openGoodsList is the common entry point, openCustom reaches the task kinds behind the toolbar's
 * «+», and openReview reaches the supply-defects review once its products are listed. The views
 * and tapStarting helpers walk the window's view tree, and task parses a backend task by id with
 * Gson.
 */
package ru.calvotor.darkstore.featurewriteoff

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.util.Collections
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.coreui.view.HiveSwipeRefreshLayout
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.stub.backend.GoodsBackend

/**
 * The goods-accounting jobs from the start, on the backend stand-in (GoodsBackend, ProductBackend):
 * Анна opens a shift as goods manager at the hub (Ленинский проспект) and opens «Учёт товаров».
 */
@RunWith(ProgramRunner::class)
@Config(qualifiers = "h1600dp")
class WriteOffJobsTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test gets its own
     * ProgramRun and starts from a fresh app, backend and shift.
     */
    private val run = ProgramRun()

    /**
     * Opens a shift with the goods-manager role and bike transport, then taps the write-off entry
     * on the main screen. It starts whatever that tap launched and runs it until
     * runUntilNextActivity returns. The returned activity is the task list that every test begins
     * from.
     */
    private fun openGoodsList(): Activity {
        val app = run.app
        val main = run.openShift("9001112233", "anna2024", "Хаб Ленинский проспект, 45",
            app.getString(R.string.shift_role_goods_manager), app.getString(R.string.shift_transport_bike))
        // tap's result is what start turns into a running activity; the !! fails the test at once
        // if the entry launched nothing.
        val list = run.start(run.tap(main, main.getString(R.string.main_fragment_write_off))!!)
        run.runUntilNextActivity(list)
        return list
    }

    /**
     * Pairs each row title with the activity class its tap must launch; the survey's title is
     * literal text from the backend data, not a string resource.
     */
    @Test
    fun theListShowsATaskOfEachKindAndEachOpensItsScreen() {
        val list = openGoodsList()
        val screens = listOf(
            list.getString(R.string.write_off_task_expiring_header_toolbar) to WriteOffTaskActivity::class.java,
            list.getString(R.string.inventory_label) to InventoryActivity::class.java,
            list.getString(R.string.supply_defects_screen_description) to SupplyDefectsActivity::class.java,
            "Опрос по инвентарю" to SurveyTaskActivity::class.java,
        )
        // single() fails when the window holds no RecyclerView or more than one.
        val rows = views(list.window.decorView).filterIsInstance<RecyclerView>().single() // in swipeContainer, below the toolbar, all four rows
        // The list must sit inside the pull-to-refresh layout, and its top must be no higher than
        // the toolbar's bottom edge, so no row starts under the toolbar.
        assertTrue(run.describe(list), rows.parent is HiveSwipeRefreshLayout && (rows.parent as View).top >= list.findViewById<View>(R.id.toolbarView).bottom)
        // containsAll checks only that the titles are present, not their order; run.describe(list)
        // is the failure message here and below.
        assertTrue(run.describe(list), run.texts(rows).containsAll(screens.map { it.first }))
        for ((title, screen) in screens) {
            // The launched component's class name is compared with the expected activity; a tap
            // that launches nothing gives null and fails the assertion.
            assertEquals(run.describe(list), screen.name, run.tap(list, title)?.component?.className)
        }
    }

    /**
     * Looked up again from the run's backend on every access; the tests read task JSON, task id
     * lists and stock from it.
     */
    private val goods get() = run.backend.feature(GoodsBackend::class.java)

    /**
     * Parses the backend's JSON string for the task with this id into a JsonObject, so assertions
     * can read its fields by name.
     */
    private fun task(id: String) = JsonParser.parseString(goods.task(id)).asJsonObject

    /**
     * Lists a view and all its descendants depth first, parent before children; a view that is not
     * a group contributes only itself. For example, a group holding A and B, where A holds C,
     * gives [group, A, C, B].
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Taps the first on-screen text that begins with prefix, for buttons whose label carries a
     * varying tail such as a count; first throws NoSuchElementException when no text matches.
     */
    private fun tapStarting(a: Activity, prefix: String) =
        run.tap(a, run.texts(a.window.decorView).first { it.startsWith(prefix) })

    /**
     * Creates an ad-hoc inventory and counts the milk one short while leaving the water as in
     * stock. It checks the discrepancy on screen and in the stored task, then finishes with a
     * recount. The recount must block the milk's stock, and that block must then stop a custom
     * write-off of the same milk.
     */
    @Test
    fun aCustomInventoryCountsTwoProductsAndShowsTheDiscrepancy() {
        val list = openGoodsList()
        // Clicks the action button of the first HiveToolbarView in view order, which opens the
        // chooser of custom task kinds.
        views(list.window.decorView).filterIsInstance<HiveToolbarView>().first().actionBtn.performClick() // the «+»
        // The chooser's entries are then tapped on list itself, so they show in the list's own
        // window; the one quiet second lets them appear.
        run.runUntilNextActivity(list, quietSeconds = 1)
        val inv = run.start(run.tap(list, list.getString(R.string.write_off_inventory_label))!!)
        run.runUntilNextActivity(inv)
        run.scan(inv, "4601234000017")
        // The typed count applies to the product just scanned; the water below is accepted without
        // typing, and the stored counts later show 20 to 20 for it.
        run.type(inv, "9") // the part's count (10 in stock)
        tapStarting(inv, "Принять")
        run.scan(inv, "4601234000031")
        tapStarting(inv, "Принять") // water as in stock
        // After both accepts the screen must show the discrepancy button and each product's name
        // with its counted amount.
        val shown = listOf(inv.getString(R.string.inventory_task_action_button_discrepancy), "Молоко 3,2% 930 мл", "9",
            "Вода питьевая негазированная 0,5 л", "20")
        assertTrue(run.describe(inv), run.texts(inv.window.decorView).containsAll(shown))
        // Takes the newest inventory task and, for the first part of each piece product, pairs the
        // stock before counting with the counted amount; the order follows the backend's
        // pieceProducts array.
        val counted = task(goods.inventoryIds().last())["pieceProducts"].asJsonArray.map {
            it.asJsonObject["parts"].asJsonArray[0].asJsonObject.let { p -> p["quantityBeforeInventory"].asInt to p["quantityInventoried"].asInt }
        }
        // 10 to 9 is the milk counted one under its stock, and 20 to 20 is the water matching its
        // stock.
        assertEquals(listOf(10 to 9, 20 to 20), counted)
        run.tap(inv, inv.getString(R.string.inventory_task_action_button_discrepancy))
        run.tap(inv, inv.getString(R.string.inventory_task_action_button_finish))
        run.tap(inv, inv.getString(R.string.inventory_dialog_task_finish_confirmation_button_text))
        // Choosing the recount on the finish dialog makes a new inventory task instead of just
        // closing this one.
        run.tap(inv, inv.getString(R.string.inventory_dialog_task_finish_reinventory_button)) // the milk's stock changed
        // inventoryIds().last() now names the recount created by finishing, not the task counted
        // above.
        val recount = task(goods.inventoryIds().last())
        // The recount's type must be BLOCKED_STOCKS with a single planned product at 9, the
        // counted milk amount; single() fails if anything else was planned. The JSON number prints
        // as plain 9.
        assertEquals(run.describe(inv), "BLOCKED_STOCKS 9", recount["type"].asString + " " + recount["plannedProducts"].asJsonArray.single().asJsonObject["plannedQuantity"])
        assertTrue(run.describe(inv), run.texts(inv.window.decorView).contains("Молоко 3,2% 930 мл"))
        run.back(inv)
        // back leaves the recount screen, and returnTo brings the test back to the list whose
        // toolbar openCustom uses next.
        run.returnTo(list)
        // Passing list avoids openCustom's default argument, which would open a second shift.
        val wo = openCustom(R.string.write_off_label, list)
        run.scan(wo, "4601234000017") // in the running recount
        // The snackbar is looked for in describe's output rather than in texts, and it must be the
        // message for a product blocked by a task.
        assertTrue(run.describe(wo), run.describe(wo).contains(wo.getString(R.string.write_off_snackbar_product_has_task_by_block)))
    }

    /**
     * Starts the listed planned inventory, then counts the water at 22 of 20 and the milk at 8 of
     * 10. It checks that the processed tab shows an add line and a write-off line.
     */
    @Test
    fun aPlannedInventoryShowsWhatToAddAndWhatToWriteOff() {
        val list = openGoodsList()
        val inv = run.start(run.tap(list, list.getString(R.string.inventory_label))!!)
        run.runUntilNextActivity(inv)
        run.tap(inv, inv.getString(R.string.inventory_task_action_button_start))
        for ((code, count) in listOf("4601234000031" to "22", "4601234000017" to "8")) { // water 22 of 20, milk 8 of 10
            run.scan(inv, code)
            run.type(inv, count)
            tapStarting(inv, "Принять")
        }
        run.tap(inv, inv.getString(R.string.inventory_task_tab_processed_products))
        val shown = listOf("Нужно добавить: 2", "Вода питьевая негазированная 0,5 л", "22", "Нужно списать: 2", "Молоко 3,2% 930 мл", "Не для продажи", "8")
        // indexOfSubList needs all seven texts next to each other and in this order, and it
        // returns -1 otherwise. So water's «add 2» block must come right before milk's «write off
        // 2» block, with the milk shown as not for sale.
        assertTrue(run.describe(inv), Collections.indexOfSubList(run.texts(inv.window.decorView), shown) >= 0)
    }

    /**
     * Answers both survey questions, trying a too-long value first, then finishes and checks the
     * stored status and counters.
     */
    @Test
    fun theSurveyIsAnsweredAndFinished() {
        val list = openGoodsList()
        val survey = run.start(run.tap(list, "Опрос по инвентарю")!!)
        run.runUntilNextActivity(survey)
        run.tap(survey, survey.getString(R.string.survey_task_start_survey))
        // The last argument is the index of the field to type into; nine digits is one more than
        // the eight the field accepts.
        run.type(survey, "123456789", 0) // over eight digits: the field's error
        assertTrue(run.describe(survey), run.texts(survey.window.decorView).contains(survey.getString(R.string.survey_field_quantity_input_error)))
        // 5 replaces the rejected value in the first field and 1 goes into the second. The stored
        // counters show properItemCount 5 and brokenItemCount 1, so the first field is the proper
        // count.
        run.type(survey, "5", 0)
        run.type(survey, "1", 1)
        run.tap(survey, survey.getString(R.string.survey_task_next))
        // On the second question only the first field is filled, so its broken count is stored as
        // 0.
        run.type(survey, "3", 0)
        run.tap(survey, survey.getString(R.string.survey_task_finish))
        run.tap(survey, survey.getString(R.string.survey_task_confirmation_dialog_positive_action))
        // The survey's id is fixed in the backend data, so the finished survey is read back by
        // that id.
        val answered = task(SURVEY)
        assertEquals(run.describe(survey), "COMPLETED", answered["status"].asString)
        val counters = answered["template"].asJsonObject["questions"].asJsonArray.map { it.asJsonObject["item"].asJsonObject["counters"].toString() }
        // The counters are compared as JSON text, so key order and integer form both have to
        // match.
        assertEquals(listOf("""{"brokenItemCount":1,"properItemCount":5}""", """{"brokenItemCount":0,"properItemCount":3}"""), counters)
    }

    /**
     * Opens the chooser from the list's toolbar, starts the custom task with the given label
     * resource and runs it until it settles. By default it first opens a new list, so a caller
     * that already has a list must pass it in.
     */
    private fun openCustom(label: Int, list: Activity = openGoodsList()): Activity {
        views(list.window.decorView).filterIsInstance<HiveToolbarView>().first().actionBtn.performClick() // the «+»
        run.runUntilNextActivity(list, quietSeconds = 1)
        val task = run.start(run.tap(list, list.getString(label))!!)
        run.runUntilNextActivity(task)
        return task
    }

    /**
     * Scans an unknown code, then writes off 2 milk with a spoilage reason and a weighed banana
     * line with a defect reason. It finishes the task and checks the task status and the hub's
     * stock.
     */
    @Test
    fun aCustomWriteOffTakesAPieceAndAWeighedProductWithTheirReasons() {
        val wo = openCustom(R.string.write_off_label)
        run.scan(wo, "4601234009999")
        // A code the catalogue does not know shows the unknown-barcode text.
        assertTrue(run.describe(wo), run.texts(wo.window.decorView).contains("Неизвестный штрихкод"))
        run.scan(wo, "4601234000017")
        run.type(wo, "2")
        run.tap(wo, wo.getString(R.string.write_off_button_custom_product))
        // The reason is picked in two steps, a category first and then a reason within it, before
        // the total is reached.
        run.tap(wo, "Порча")
        run.tap(wo, wo.getString(R.string.write_off_button_custom_product_reason))
        run.tap(wo, "Истёк срок годности")
        run.tap(wo, wo.getString(R.string.write_off_button_custom_product_total))
        // The accept button's label is a format string holding the count, so it is built with "2"
        // to match the typed amount.
        run.tap(wo, wo.getString(R.string.write_off_product_accept_count, "2"))
        run.scan(wo, "2800101012340") // bananas: the label opens the product, a second scan weighs 1,234 kg
        run.scan(wo, "2800101012340")
        // The stock label, the unit and the amount must appear as three consecutive texts.
        val onStock = listOf(wo.getString(R.string.product_quantity_on_stock_label), wo.getString(R.string.product_item_unit_pc), "5")
        // windowed(3) makes every run of three neighbouring texts, so contains looks for this
        // exact run.
        assertTrue(run.describe(wo), run.texts(wo.window.decorView).windowed(3).contains(onStock)) // 5000 g, a piece of 1 kg
        run.tap(wo, wo.getString(R.string.write_off_button_custom_product))
        run.tap(wo, "Брак") // its one reason is chosen with it
        run.tap(wo, wo.getString(R.string.write_off_button_custom_product_total))
        // The write-off button's label starts with «Списать» followed by varying text, hence the
        // prefix tap.
        tapStarting(wo, "Списать")
        run.tap(wo, wo.getString(R.string.write_off_button_custom_task_finish))
        run.tap(wo, wo.getString(R.string.write_off_dialog_custom_task_confirm_finish_button), last = true)
        assertEquals(run.describe(wo), "FINISHED", task(goods.writeOffIds().last())["status"].asString)
        // Milk stock is counted in pieces: 10 before, minus the 2 written off, leaves 8.
        assertEquals(10 - 2, goods.stock(HUB, MILK))
        // Banana stock is held in grams: 5000 minus the 1234 g weighed by the label leaves 3766.
        assertEquals(5000 - 1234, goods.stock(HUB, BANANAS))
    }

    /**
     * Finds chocolate by name, closes the search, then opens manual weight entry for the bananas.
     * It checks that a weight of 0 leaves the weight dialog open.
     */
    @Test
    fun theSearchFindsAProductByNameAndAManualWeightOfZeroIsRefused() {
        val wo = openCustom(R.string.write_off_label)
        run.tap(wo, wo.getString(R.string.product_search_button_text))
        run.type(wo, "Шоколад")
        assertTrue(run.describe(wo), run.texts(wo.window.decorView).contains("Шоколад молочный 90 г"))
        run.back(wo) // the search closes (a second back would leave the task)
        run.scan(wo, "2800101012340")
        run.tap(wo, wo.getString(R.string.write_off_button_add_product_without_barcode))
        // The index is that of the last EditText still shown in view order; hidden fields are
        // filtered out first.
        run.type(wo, "0", views(wo.window.decorView).filter { it.isShown }.filterIsInstance<EditText>().lastIndex)
        run.tap(wo, wo.getString(R.string.product_weight_button_add)) // disabled: takes no tap
        // The weight header still showing means the tap added nothing and the dialog stayed open.
        assertTrue(run.describe(wo), run.texts(wo.window.decorView).contains(wo.getString(R.string.product_weight_header)))
    }

    /**
     * Opens the supply-defects review from the list and returns only once the milk's name is on
     * screen.
     */
    private fun openReview(): Activity {
        val list = openGoodsList()
        val review = run.start(run.tap(list, list.getString(R.string.supply_defects_screen_description))!!)
        run.runUntilNextActivity(review)
        // each page lists the products once its own copy of the task is built, after the task screen's: wait for it, not for a quiet screen
        run.waitFor { run.texts(review.window.decorView).contains("Молоко 3,2% 930 мл") }
        return review
    }

    /** The review's list shows again (the product's screen closed), the review still open. */
    private fun assertBackOnTheList(review: Activity) {
        // describe's text plus the finishing flag form the failure message. The fragment class
        // names are also searched for in that same text.
        val shown = run.describe(review) + "finishing: ${review.isFinishing}"
        assertTrue(shown, !review.isFinishing && shown.contains("SupplyDefectsMainFragment") && !shown.contains("SupplyDefectsProductRootFragment"))
    }

    /**
     * Checks the listed products with their quantities and marks the water as having no defects.
     * It then scans a weighed banana label and marks its caliber the same way.
     */
    @Test
    fun theSupplyDefectsReviewListsItsProductsByNameAndMarksOneWithoutDefects() {
        val review = openReview()
        assertTrue(run.describe(review), run.texts(review.window.decorView)
            .containsAll(listOf("Молоко 3,2% 930 мл", "6", "Вода питьевая негазированная 0,5 л", "12")))
        run.tap(review, review.getString(R.string.supply_defects_tab_button_start))
        run.tap(review, "Вода питьевая негазированная 0,5 л")
        run.tap(review, review.getString(R.string.supply_defects_product_record_not_have_defects))
        val reviewed = task(SUPPLY_DEFECTS)
        // Marking a product keeps the task IN_PROGRESS rather than finishing it.
        assertEquals(run.describe(review), "IN_PROGRESS", reviewed["status"].asString)
        // Exactly one entry, the water's product id, must be recorded as reviewed without defects.
        assertEquals("[{\"productId\":\"$WATER\"}]", reviewed["reviewedNonDefectiveProducts"].toString())
        assertBackOnTheList(review)
        // The hint is formatted with 0, matching a review that has no defective product yet.
        assertTrue(run.describe(review), run.texts(review.window.decorView).contains(review.getString(R.string.supply_defects_defective_product_hint_text, 0)))
        run.scan(review, "2800101012340") // a label of 1,234 kg of bananas: their caliber 1000-1500 g opens
        run.tap(review, review.getString(R.string.supply_defects_product_record_not_have_defects))
        // The banana mark must be recorded under the caliber's id.
        assertTrue(run.describe(review), task(SUPPLY_DEFECTS)["reviewedNonDefectiveProducts"].toString().contains(BANANAS_CALIBER))
    }

    /**
     * Marks the milk as defective: today as its production date, 2 pieces, a packaging category
     * with the dented reason and one gallery photo. It confirms and checks the stored record.
     */
    @Test
    fun theSupplyDefectsReviewMarksAProductDefectiveWithACategoryAReasonAndAPhoto() {
        val review = openReview()
        run.tap(review, review.getString(R.string.supply_defects_tab_button_start))
        run.tap(review, "Молоко 3,2% 930 мл")
        run.tap(review, review.getString(R.string.field_part_date_production))
        // The calendar also shows neighbouring months' days, so a day number can appear twice.
        val today = LocalDate.now().dayOfMonth
        val days = views(review.window.decorView).filter { it.id == R.id.calendarDayText && it.isShown && (it as TextView).text == "$today" }
        // From the 23rd on, a repeat can only be one of the previous month's days at the top, so
        // the last match is today. Below 23 a repeat is one of the next month's days at the end,
        // so the first match is today. For example, on the 28th a 28 from the previous month may
        // sit in the first row.
        var day: View? = if (today >= 23) days.last() else days.first() // the month's own day, not a neighbour's
        // Climbs from the day's text to the nearest clickable ancestor, which takes the click; it
        // throws if it runs out of parents first.
        while (!day!!.isClickable) day = day.parent as? View
        day.performClick()
        run.runUntilNextActivity(review)
        // run.field picks the quantity field by its id, so the 2 goes into that field and no
        // other.
        run.type(review, "2", run.field { it.id == R.id.partQuantityValue })
        run.tap(review, review.getString(R.string.supply_defects_product_quantity_button_text_to_reasons))
        run.tap(review, "Упаковка")
        run.tap(review, review.getString(R.string.supply_defects_product_to_defect_reasons_label))
        run.tap(review, "Помята упаковка")
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES) // allowed earlier
        run.tap(review, review.getString(R.string.supply_defects_product_defect_reasons_to_attachments))
        run.tap(review, review.getString(R.string.supply_defects_attachments_button_label_open_gallery))
        // Writes a 40 by 60 RGB PNG into the app's cache to serve as the picked photo.
        val photo = File(run.app.cacheDir, "defect.png").also { ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        // answer hands the review the gallery's result: an Intent whose data is that file's URI.
        run.answer(review, Intent().setData(Uri.fromFile(photo)))
        val next = review.getString(R.string.supply_defects_product_attachments_to_summary_button_label)
        // Waits until a TextView with the next button's text is enabled. The assertion fails if
        // waitFor gives up and returns false.
        assertTrue(run.describe(review), run.waitFor { views(review.window.decorView).any { it is TextView && it.text == next && it.isEnabled } })
        run.tap(review, next) // the photo uploaded
        run.tap(review, review.getString(R.string.supply_defects_product_summary_button_confirm))
        // single() requires exactly one defective product record in the task.
        val milk = task(SUPPLY_DEFECTS)["reviewedDefectiveProductsWithParts"].asJsonArray.single().asJsonObject
        // The expected values are the milk, the dented reason, one part of quantity 2 and one
        // image. The quantity is read from the JSON as a string.
        assertEquals(milk.toString(), listOf(MILK, DENTED, "2", "1"), listOf(milk["productId"].asString, milk["defectReasonId"].asString,
            milk["parts"].asJsonArray.single().asJsonObject["quantity"].asString, milk["images"].asJsonArray.size().toString()))
        assertBackOnTheList(review)
    }

    /**
     * Fixed ids from the backend data, used by the tests to read tasks, stock and records.
     */
    private companion object {
        const val SURVEY = "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0053"
        const val SUPPLY_DEFECTS = "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0052"
        const val WATER = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0003"
        const val HUB = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002"
        const val MILK = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0001"
        const val BANANAS = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0005"
        const val BANANAS_CALIBER = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0007"
        const val DENTED = "c1d2e3f4-0000-4000-8000-000000000053"
    }
}
