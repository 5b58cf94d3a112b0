/*
 * Holds KEY, one shared anonymous a_2.a_3 typed to PublicVisibility.
 */
package app.sku.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a_2

object VisibilityKeys {
    val KEY: a_2.a_3<PublicVisibility> =
        object : a_2.a_3<PublicVisibility> {}
}
