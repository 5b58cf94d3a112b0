package app.sku.scope

import gc.g_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

/**
 * Finds a d_2 for a g_2 by trying three routes in order. First, when fqName is set and I() is
 * SOURCE, it uses the resolver cache. Next, when l() gives an outer class, it resolves that outer
 * class recursively and looks the name up in its scope. Last, it looks in the single package
 * fragment for fqName.e().
 */
class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    private val javaResolverCache: kotlin.reflect.jvm.internal.impl.load.java.components.d_2,
) {
    fun resolveClass(javaClass: g_2): d_2? {
        val fqName = javaClass.e()
        if (fqName != null && javaClass.I() == LightClassOriginKind.SOURCE) {
            return javaResolverCache.d(fqName)
        }

        // Once an outer class exists, any failure inside this block returns null, and the package
        // route is not tried.
        javaClass.l()?.let { outerClass ->
            val outerClassDescriptor = resolveClass(outerClass) ?: return null

            val memberScope = outerClassDescriptor.Q() ?: return null
            val innerClass =
                memberScope.g(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) ?: return null

            // A classifier that is not a d_2 also yields null.
            return innerClass as? d_2
        }

        // Reached only when there is no outer class.
        if (fqName == null) {
            return null
        }

        val parentPackage = fqName.e()

        // singleOrNull gives null when there are no fragments or more than one, and the method
        // then returns null.
        val pkg = packageFragmentProvider.c(parentPackage).singleOrNull() as LazyJavaPackageFragment?
            ?: return null

        return pkg.L0(javaClass)
    }
}
