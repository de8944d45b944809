/*
 * Supplies each radio item's label, also matched by setItemChecked.
 */
package ru.calvotor.darkstore.coreui.holder

interface RadioButtonTextContract {
    val text: String
}
