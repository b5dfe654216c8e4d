/*
 * Implements ParameterizedType so generic types such as List<String> can be built at runtime.
 * create is the only way in because the constructor is private. It checks the owner against the
 * raw class's enclosing class, rejects primitive arguments and canonicalizes the owner, the raw
 * type and the arguments. equals uses typeEquals, so an instance can equal any other
 * ParameterizedType implementation with the same structure.
 */
package app.generictypes

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

class ParameterizedTypeImpl private constructor(
    private val ownerType: Type?,
    private val rawType: Type,
    @JvmField val typeArguments: Array<Type>
) : ParameterizedType {

    /**
     * A copy is returned so callers cannot change the stored arguments.
     */
    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments.clone()
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    override fun getRawType(): Type {
        return rawType
    }

    /**
     * Combines the argument array, raw type and owner with XOR, and nullSafeHashCode covers a null
     * owner.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(typeArguments) xor
          rawType.hashCode() xor
          ownerType.nullSafeHashCode()
    }

    override fun equals(other: Any?) =
        other is ParameterizedType && this typeEquals other

    override fun toString(): String {
        // Sizes the buffer at 30 characters per type, so two arguments reserve 90.
        val stringBuilder = StringBuilder((typeArguments.size + 1) * 30)
        stringBuilder.append(typeName(rawType))

        // A type with no arguments prints only its raw name, without angle brackets.
        if (typeArguments.isEmpty()) return stringBuilder.toString()

        stringBuilder.append("<").append(typeName(typeArguments[0]))
        for (i in 1 until typeArguments.size) {
            stringBuilder.append(", ").append(typeName(typeArguments[i]))
        }
        return stringBuilder.append(">").toString()
    }

    companion object {
        /**
         * Builds a canonicalized parameterized type. When the raw type is a class, the owner
         * type must match its enclosing class (or be null if it has none).
         */
        fun create(type: Type?, rawType: Type, vararg typeArguments: Type): ParameterizedTypeImpl {
            if (rawType is Class<*>) {
                val enclosingClass = rawType.enclosingClass
                if (type != null) {
                    // For a nested class Outer.Inner, the owner's raw class must be Outer.
                    require(enclosingClass == rawClass(type)) {
                        "unexpected owner type for $rawType: $type"
                    }
                } else if (enclosingClass != null) {
                    throw IllegalArgumentException(
                      "unexpected owner type for $rawType: null"
                    )
                }
            }

            // The vararg array is copied so canonicalizing does not overwrite the caller's array.
            @Suppress("UNCHECKED_CAST") val types = typeArguments.clone() as Array<Type>
            for (i in types.indices) {
                types[i].requireNonPrimitive()
                types[i] = types[i].canonicalize()
            }
            return ParameterizedTypeImpl(type?.canonicalize(), rawType.canonicalize(), types)
        }
    }
}
