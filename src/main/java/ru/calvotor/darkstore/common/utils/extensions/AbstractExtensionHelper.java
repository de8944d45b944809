/*
 * Declares an empty abstract helper base type with no members.
 */
package ru.calvotor.darkstore.common.utils.extensions;

public abstract class AbstractExtensionHelper {
}
