package meta.model

/**
 * Returns `true` for an `equals`, `hashCode` or `toString` function with the parameters of the
 * `java.lang.Object` method of that name, declared in a container that is built in.
 */
public fun DeclarationDescriptor.isBuiltinObjectMethod(): Boolean =
    containingDeclaration.isBuiltIn && this is FunctionDescriptor && isObjectMethodSignature()

/**
 * equals qualifies when its first parameter is java.lang.Object. hashCode and toString qualify
 * only with no parameters.
 */
private fun FunctionDescriptor.isObjectMethodSignature(): Boolean =
    when (name.asString()) {
        "equals" -> hasObjectParameter()
        "hashCode", "toString" -> valueParameters.isEmpty()
        else -> false
    }

/**
 * A null at any step gives false.
 */
private fun FunctionDescriptor.hasObjectParameter(): Boolean =
    ((valueParameters.firstOrNull()?.type as? ClassifierType)?.classifier as? ClassDescriptor)?.fqName?.asString() == "java.lang.Object"
