package property

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.o0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2

/**
 * 覆写属性描述符：
 * 由 getter / setter 方法构成、覆写某个祖先属性的属性描述符
 */
class OverridePropertyDescriptor(
    ownerDescriptor: d_2,
    private val getter: o0_2,
    private val setter: o0_2?,
    // 被覆写的祖先属性
    private val overriddenProperty: k0_2
) : PropertyDescriptorBase(
    ownerDescriptor,
    e_2.e1.b(),
    getter.p(),
    getter.visibility,
    setter != null,
    overriddenProperty.name,
    getter.source, null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false, null
)
