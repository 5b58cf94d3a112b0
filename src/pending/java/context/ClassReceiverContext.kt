/*
 * A `ReceiverContext` tied to a class descriptor. Its `toString` prints the inherited `type`
 * followed by the descriptor.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.a0_2

class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: a0_2,
    parent: TypeContext?
): ReceiverContext(receiverType, parent), TypeContext{

    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }
}
