/*
 * Builds a PropertyDescriptorBase from a getter, an optional setter and an overridden l0_2. The
 * name comes from the overridden property, and the visibility and source come from the getter.
 */
package descriptors.property

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.l0_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2

/**
 * The fifth argument is true exactly when setterMethod is non-null, and the kind is always
 * DECLARATION.
 */
class PropertyDescriptorImpl(
    ownerDescriptor: d_2,
    private val getterMethod: p0_2,
    private val setterMethod: p0_2?,
    private val overriddenProperty: l0_2
) : PropertyDescriptorBase(
    ownerDescriptor,
    e_2.e1.b(),
    getterMethod.p(),
    getterMethod.visibility,
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
