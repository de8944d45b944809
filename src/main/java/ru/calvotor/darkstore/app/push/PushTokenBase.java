/*
 * Declares an empty abstract class that can only be used as a base type.
 */
package ru.calvotor.darkstore.app.push;

public abstract class PushTokenBase {
}
