/*
 * A member scope contract. Name queries return lists, and the add methods append into a collection
 * the caller supplies instead of returning one, so several scopes can fill one result.
 */
package app.sku.scope

import kc.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2

interface MemberScopeContract {
    companion object {
        /**
         * A single shared composite with no inner scopes: it returns empty name lists and adds
         * nothing.
         */
        val empty = CompositeMemberScope(emptyList())
    }

    fun getMethodNames(thisDescriptor: d_2): List<e_2>

    fun addFunctions(
        thisDescriptor: d_2,
        name: e_2,
        result: MutableCollection<p0_2>
    )

    fun addConstructors(
        thisDescriptor: d_2,
        result: MutableList<c_2>
    )

    fun getPropertyNames(thisDescriptor: d_2): List<e_2>

    fun addProperties(
        thisDescriptor: d_2,
        name: e_2,
        result: MutableCollection<p0_2>
    )
}
