/*
 * Declares an abstract class that has no fields or methods.
 */
package com.melvarex.x.phonecollect.basestation;

public abstract class EmptyBaseStationL {
}
