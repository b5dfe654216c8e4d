/*
 * Serializable plan price; fee, annualMonthlyFee and unitPrices default to null when absent, while
 * id and isDefault are required.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradalin.api.billing.BillingPlanPrice")
data class BillingPlanPrice(
    val id: String,
    val fee: Money? = null,
    val annualMonthlyFee: Money? = null,
    val isDefault: Boolean,
    val unitPrices: List<BillingPlanUnitPrice>? = null,
)
