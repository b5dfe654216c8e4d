/*
 * Serializable unit price; name and blockSize are required, and missing tiers decode as an empty
 * list.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradalin.api.billing.BillingPlanUnitPrice")
data class BillingPlanUnitPrice(
    val name: String,
    val blockSize: Int,
    val tiers: List<BillingPlanUnitPriceTier> = emptyList(),
)
