/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.rendazo.sscm.ui.web;

public abstract class WebPageBase {
}
