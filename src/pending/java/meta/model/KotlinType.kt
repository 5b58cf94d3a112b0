package meta.model

import meta.name.FqName

/**
 * A type, such as the type of a value parameter.
 */
public interface KotlinType : AnnotationOwner {

    /**
     * Re-declares the inherited default unchanged.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = super.findAnnotation(fqName)
}
