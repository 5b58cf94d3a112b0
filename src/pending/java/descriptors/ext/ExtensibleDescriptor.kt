/*
 * Extends q0_2 with getContainer, which returns a model Container.
 */
package descriptors.ext

import model.Container
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2

interface ExtensibleDescriptor : q0_2 {
    fun getContainer(): Container
}
