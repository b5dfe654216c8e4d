/*
 * Returns the non-null Boolean KType each time it is invoked, holding no state.
 */
package expo.modules.clerk

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object BooleanTypeProviderB : Function0<KType> {
  override fun invoke(): KType = typeOf<Boolean>()
}
