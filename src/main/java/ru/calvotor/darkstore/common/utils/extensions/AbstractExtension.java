/*
 * Declares an empty abstract base type with no fields or methods.
 */
package ru.calvotor.darkstore.common.utils.extensions;

public abstract class AbstractExtension {
}
