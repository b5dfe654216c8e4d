/*
 * Gives this package's generic-type code Kotlin helpers over Moshi's Types and Util, so type
 * comparison, hashing, naming, raw-class lookup and canonical forms all follow Moshi's rules.
 */
@file:JvmName("TypeFunctions")

package app.generictypes

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/** The type's hash code, or 0 for null. */
internal fun Type?.nullSafeHashCode(): Int = this?.hashCode() ?: 0

/** Whether both types stand for the same type (Moshi's Types.equals). */
internal infix fun Type.typeEquals(other: Type): Boolean = Types.equals(this, other)

/** A class's binary name, else the type's own string form. */
internal fun typeName(type: Type): String = if (type is Class<*>) type.name else type.toString()

internal fun rawClass(type: Type): Class<*> = Types.getRawType(type)

/** Type arguments may not be primitive classes. */
internal fun Type.requireNonPrimitive() {
    // Example: Int's primitive class fails with the boxed-type hint, while java.lang.Integer
    // passes.
    require(!(this is Class<*> && isPrimitive)) { "Unexpected primitive $this. Use the boxed type." }
}

/** The type in Moshi's canonical, serializable form. */
internal fun Type.canonicalize(): Type = Util.canonicalize(this)
