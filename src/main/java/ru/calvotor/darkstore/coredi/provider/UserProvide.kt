/*
 * Declares an empty interface, so implementers owe nothing.
 */
package ru.calvotor.darkstore.coredi.provider

interface UserProvide {
}
