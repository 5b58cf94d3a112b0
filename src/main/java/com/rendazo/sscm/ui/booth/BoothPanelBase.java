/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.rendazo.sscm.ui.booth;

public abstract class BoothPanelBase {
}
