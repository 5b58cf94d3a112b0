/*
 * Empty abstract base type; it declares no members to override.
 */
package com.rendazo.sscm.manager.web;

public abstract class WebChromeClientBase {
}
