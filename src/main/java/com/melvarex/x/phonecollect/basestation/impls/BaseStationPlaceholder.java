package com.melvarex.x.phonecollect.basestation.impls;

/**
 * Empty final class with no members; it holds no data and cannot be subclassed.
 */
public final class BaseStationPlaceholder {
}
