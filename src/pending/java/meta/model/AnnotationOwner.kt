package meta.model

import meta.name.FqName

/**
 * An annotated element that can provide information about its annotations.
 */
public interface AnnotationOwner : Annotated {
    /**
     * Returns the first annotation whose class has the given [fqName], or null.
     */
    public fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        annotations.firstOrNull { it.annotationClass?.fqNameSafe == fqName }
}
