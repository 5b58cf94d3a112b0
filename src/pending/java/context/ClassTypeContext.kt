/*
 * A type context keyed by a class descriptor. Its type is the descriptor's default type, and
 * equality and hash depend only on the descriptor.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.g0_2

open class ClassTypeContext(
    final override val classDescriptor: ClassDescriptor,
    delegate: ClassTypeContext?
): TypeContext, ClassDescriptorProvider{
    /**
     * When no delegate is given, the context is its own delegate, so this field is never null.
     */
    private val delegate: ClassTypeContext = delegate ?: this
    private val descriptor: ClassDescriptor = classDescriptor

    /**
     * Read from the descriptor on every access rather than stored.
     */
    override val type: g0_2 get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // Non-`ClassTypeContext` values and null compare against null and are unequal. Subclass
        // instances with the same descriptor are equal.
        return classDescriptor == (other as? ClassTypeContext)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
