/*
 * Declares a stateless singleton object that has no members.
 */
package util.core

object Placeholder
