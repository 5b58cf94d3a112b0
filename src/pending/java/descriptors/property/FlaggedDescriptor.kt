/*
 * Adds hasBackingField to c_2, for descriptors that report this flag.
 */
package descriptors.property

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2

interface FlaggedDescriptor : c_2 {
    fun hasBackingField(): Boolean
}
