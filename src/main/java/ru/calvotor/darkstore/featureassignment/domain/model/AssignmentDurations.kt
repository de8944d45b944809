/*
 * Supplies the fixed set of duration choices for an assignment: five preset minute values and one
 * custom entry, always returned in the same order.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

object AssignmentDurations {

    fun getDurations(): List<AssignmentDuration> {

        var resultList = listOf(
            AssignmentDuration("MINUTES_15", 15, false),
            AssignmentDuration("MINUTES_20", 20, false),
            AssignmentDuration("MINUTES_30", 30, false),
            AssignmentDuration("MINUTES_45", 45, false),
            AssignmentDuration("MINUTES_60", 60, false),
            AssignmentDuration("MINUTES_CUSTOM", 0, true)
        )

        return resultList
    }
}
