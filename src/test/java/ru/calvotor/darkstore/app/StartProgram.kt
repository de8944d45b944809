package ru.calvotor.darkstore.app

import org.junit.Test
import org.junit.runner.RunWith

/**
 * The program's start (README: `mvn -B test -Dtest=StartProgram`), not a test: Robolectric creates the
 * App the manifest names, then the launcher activity runs, and each activity the program starts after
 * it; every screen is printed as the user sees it. With no backend to reach, the app shows what it
 * shows offline; with the backend stand-in of the test setup, what the stand-in answers.
 * Its name keeps it out of the test suite (surefire runs *Test classes).
 */
@RunWith(ProgramRunner::class)
class StartProgram {

    @Test
    fun start() {
        val run = ProgramRun()
        println("=== Application: ${run.app.javaClass.name}")
        var activity = run.launch()
        repeat(MAX_SCREENS) {
            val next = run.runUntilNextActivity(activity)
            println("=== " + run.describe(activity))
            run.systemRequests.forEach { println("(asks the system: ${it.action ?: it})") }
            run.systemRequests.clear()
            if (next == null) return
            println("--> starts ${next.component?.shortClassName}")
            activity = run.start(next)
        }
    }

    private companion object {
        const val MAX_SCREENS = 10
    }
}
