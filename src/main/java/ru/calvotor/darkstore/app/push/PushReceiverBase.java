/*
 * Declares a memberless abstract class that can serve only as a common supertype.
 */
package ru.calvotor.darkstore.app.push;

public abstract class PushReceiverBase {
}
