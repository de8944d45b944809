/*
 * Turns a list of customer names into the responsible-person text: null for no names, a one-name
 * string resource for one, and a list string resource for two or more.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.utils

import android.content.Context

import ru.calvotor.darkstore.feature_assignment.R

fun getResponsibleCustomersString(context: Context, customers: List<String>): String? {
    return when (customers.size) {
        0 -> null
        1 -> context.getString(R.string.assignment_responsible, customers[0])
        else -> context.getString(R.string.assignment_responsible_list, run {
            var customerList = ""
            for (i in 0..customers.size - 1){
                customerList += "${customers[i]}"
                // Every name except the last is followed by ", " and the last by a space, so ["A",
                // "B"] becomes "A, B ".
                customerList += if (i != customers.size - 1) ", " else " "
            }; customerList })
    }
}
