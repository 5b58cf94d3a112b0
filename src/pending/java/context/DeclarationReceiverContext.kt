/*
 * A `ReceiverContext` tied to a declaration descriptor, printed by that descriptor alone.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.a0_2

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: a0_2,
    parent: TypeContext?
): ReceiverContext(receiverType, parent), TypeContext {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
