/*
 * Serializable proration credit detail; the amount, the remaining and total cycle days, and the
 * remaining percent are all required fields.
 */
package billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradalin.api.billing.BillingProrationCreditDetail")
data class BillingProrationCreditDetail(
    val amount: Money,
    val cycleDaysRemaining: Int,
    val cycleDaysTotal: Int,
    val cycleRemainingPercent: Double,
)
