/*
 * Supplies the reflected KType of nullable String on every invocation.
 */
package expo.modules.clerk

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object StringTypeProviderA : Function0<KType> {
  override fun invoke(): KType = typeOf<String?>()
}
