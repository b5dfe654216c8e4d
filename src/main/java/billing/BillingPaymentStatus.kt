package billing

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Status of a billing payment.
 */
@Serializable
public enum class BillingPaymentStatus {
  /**
   * The payment has not been confirmed yet.
   */
  @SerialName("pending")
  PENDING,

  /**
   * The payment has been confirmed.
   */
  @SerialName("paid")
  PAID,

  /**
   * The payment attempt failed.
   */
  @SerialName("failed")
  FAILED,

  /**
   * The status is not known.
   */
  @SerialName("unknown")
  UNKNOWN,
}
