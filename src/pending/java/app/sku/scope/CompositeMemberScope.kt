/*
 * Presents several MemberScopeContract scopes as one by passing each call to every inner scope in
 * list order. Name queries join the per-scope lists into a new list. The add calls let every scope
 * append into the same caller-owned collection. With an empty list, names come back empty and the
 * collections are left unchanged.
 */
package app.sku.scope

import kc.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2

class CompositeMemberScope(inner: List<MemberScopeContract>) : MemberScopeContract {
    /**
     * Holds the list reference as given; no copy is made here.
     */
    private val scopes = inner

    override fun getMethodNames(thisDescriptor: d_2): List<e_2> {
        // Duplicate names from different scopes are all kept, in scope order.
        val res = arrayListOf<e_2>()
        scopes.forEach { res.addAll(it.getMethodNames(thisDescriptor)) }
        return res
    }

    override fun addFunctions(
        thisDescriptor: d_2,
        name: e_2,
        result: MutableCollection<p0_2>
    ) {
        // Every scope appends to result, so matches from later scopes follow earlier ones.
        scopes.forEach { it.addFunctions(thisDescriptor, name, result) }
    }

    override fun addConstructors(
        thisDescriptor: d_2,
        result: MutableList<c_2>
    ) {
        scopes.forEach { it.addConstructors(thisDescriptor, result) }
    }

    override fun getPropertyNames(thisDescriptor: d_2): List<e_2> {
        val res = arrayListOf<e_2>()
        scopes.forEach { res.addAll(it.getPropertyNames(thisDescriptor)) }
        return res
    }

    override fun addProperties(
        thisDescriptor: d_2,
        name: e_2,
        result: MutableCollection<p0_2>
    ) {
        scopes.forEach { it.addProperties(thisDescriptor, name, result) }
    }
}
