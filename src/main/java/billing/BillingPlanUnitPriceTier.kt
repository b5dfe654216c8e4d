/*
 * Serializable pricing tier with a start block and a per-block fee; id and endsAfterBlock default
 * to null when absent.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradalin.api.billing.BillingPlanUnitPriceTier")
data class BillingPlanUnitPriceTier(
    val id: String? = null,
    val startsAtBlock: Int,
    val endsAfterBlock: Int? = null,
    val feePerBlock: Money,
)
