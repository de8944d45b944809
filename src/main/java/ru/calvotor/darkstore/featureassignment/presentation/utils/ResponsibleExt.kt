/*
 * Builds the localized "responsible" text from customer names, with one format for a single name
 * and another for a list. It returns null when the list is empty.
 */
package ru.calvotor.darkstore.featureassignment.presentation.utils

import android.content.Context

import ru.calvotor.darkstore.feature_assignment.R

fun getResponsibleCustomersString(context: Context, customers: List<String>) =
    when {
        customers.isEmpty() -> null

        customers.size == 1 -> {
            context.getString(
                R.string.assignment_responsible,
                customers[0]
            )
        }

        else -> {
            var _name = ""
            // Names are joined with ", " and the last one gets a trailing space. For example,
            // ["A", "B"] becomes "A, B ".
            for (i: Int in customers.indices) {
                _name += customers[i]
                _name += if (i != (customers.size - 1)) {
                    ", "
                } else {
                    " "
                }
            }

            context.getString(R.string.assignment_responsible_list, _name)
        }
    }
