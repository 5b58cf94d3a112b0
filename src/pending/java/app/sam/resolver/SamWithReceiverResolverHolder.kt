/*
 * Holds an iterable of resolvers and a resolverCache that it gets from the storage manager's g()
 * when constructed.
 */
package app.sam.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.i0_2
import sc.b_2
import sc.k_2

class SamWithReceiverResolverHolder(
    storageManager: k_2,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val resolverCache: b_2<d_2, i0_2> = storageManager.g()
}
