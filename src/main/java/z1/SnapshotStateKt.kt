// Stands for androidx.compose.runtime.SnapshotStateKt: its synthetic mutableStateOf$default (mask 2 = structural equality), and derivedStateOf.
package z1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.derivedStateOf as realDerivedStateOf

/**
 * Builds snapshot state for callers that pass Kotlin default-argument masks. It also forwards
 * derivedStateOf unchanged.
 */
object SnapshotStateKt {
    /**
     * Bit 2 of mask selects structural equality; otherwise policy must be non-null, or the !!
     * throws. For example, mask 2 with a null policy works, while mask 0 with a null policy throws
     * a NullPointerException.
     */
    @JvmStatic @JvmName("mutableStateOf\$default")
    fun <T> mutableStateOfDefault(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)

    @JvmStatic fun <T> derivedStateOf(calculation: () -> T): State<T> = realDerivedStateOf(calculation)
}
