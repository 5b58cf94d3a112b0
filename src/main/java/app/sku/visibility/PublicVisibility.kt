/*
 * A Visibility that always reports public API and leaves deprecationLevel abstract.
 */
package app.sku.visibility

abstract class PublicVisibility : Visibility() {
    override fun isPublicAPI(): Boolean {
        return true
    }
}
