/*
 * Turns credential get and create exceptions into ApiResult.Failure values, replacing known
 * platform exception types with CredentialException subtypes. The remaining helpers inspect such a
 * failure. They report whether it was canceled, whether it came from a credential provider and
 * whether it may be retried. They also pick a user-facing message, taking in order a
 * CredentialException detail, the message or code of an ErrorDetail in the failure's ErrorBody
 * data, and finally the generic ErrorMessagesKt text.
 */
package credentials;

import Oh.s_2;

import app.generictypes.ApiResult;
import app.generictypes.ErrorMessagesKt;

import errors.ErrorBody;
import errors.ErrorDetail;

import ij.r_2;

import java.util.List;

import signin.SignInStrategy;

import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException;

import zh.v_2;

public abstract class CredentialExceptionMapper {
    /**
     * Checks run in order and the first match wins, so a typed exception is never reclassified by
     * its message. An exception matching none is wrapped unchanged.
     */
    public static final ApiResult.Failure mapGetException(GetCredentialException exception) {
        s_2.h(exception, "exception");
        Exception mapped = exception;
        if (exception instanceof GetCredentialUnsupportedException) {
            mapped = new CredentialException.Unsupported();
        } else if (exception instanceof GetCredentialProviderConfigurationException) {
            mapped = new CredentialException.ProviderConfiguration();
        } else if (isUiRequiredError(exception)) {
            mapped = new CredentialException.UiRequired();
        }
        return ApiResult.Companion.failure(mapped);
    }

    /**
     * credentialTypes decides how a missing create option is reported.
     */
    public static final ApiResult.Failure mapCreateException(CreateCredentialException exception, List credentialTypes) {
        s_2.h(exception, "exception");
        s_2.h(credentialTypes, "credentialTypes");
        Exception mapped = exception;
        if (exception instanceof CreateCredentialUnsupportedException) {
            mapped = new CredentialException.Unsupported();
        } else if ((exception instanceof CreateCredentialNoCreateOptionException) && s_2.c(credentialTypes, v_2.e(SignInStrategy.AuthType.GOOGLE))) {
            mapped = new CredentialException.Canceled();
        } else if (exception instanceof CreateCredentialNoCreateOptionException) {
            // A NoCreateOption for any other credentialTypes list means no provider offers that
            // credential type.
            mapped = new CredentialException.CredentialType();
        } else if (exception instanceof CreateCredentialProviderConfigurationException) {
            mapped = new CredentialException.ProviderConfiguration();
        } else if (isUiRequiredError(exception)) {
            mapped = new CredentialException.UiRequired();
        }
        return ApiResult.Companion.failure(mapped);
    }

    /**
     * Returns the extracted text when there is one, otherwise the generic message for the failure.
     * The result is therefore never taken from an empty source when a fallback exists.
     */
    public static final String getErrorMessage(ApiResult.Failure failure) {
        s_2.h(failure, "<this>");
        String extractErrorMessage = extractErrorMessage(failure);
        return extractErrorMessage == null ? ErrorMessagesKt.errorMessage(failure) : extractErrorMessage;
    }

    /**
     * Only the Canceled subtype counts. A passed-through platform cancellation is not detected
     * here.
     */
    public static final boolean isCanceled(ApiResult.Failure failure) {
        s_2.h(failure, "<this>");
        return failure.getException() instanceof CredentialException.Canceled;
    }

    public static final boolean isProviderError(ApiResult.Failure failure) {
        s_2.h(failure, "<this>");
        // Any CreateCredentialException counts, including ones mapCreateException passed through unchanged.
        return (failure.getException() instanceof CredentialException) || (failure.getException() instanceof CreateCredentialException);
    }

    /**
     * Any exception that isn't a CredentialException, including a null one, gives false. Otherwise
     * the answer comes from that exception's own isRetryable.
     */
    public static final boolean isRetryable(ApiResult.Failure failure) {
        CredentialException credentialException;
        s_2.h(failure, "<this>");
        Throwable error = failure.getException();
        if (error instanceof CredentialException) {
            credentialException = (CredentialException) error;
        } else {
            credentialException = null;
        }
        return credentialException != null && credentialException.isRetryable();
    }

    /**
     * Returns null when no specific text exists, which sends getErrorMessage to its generic
     * fallback.
     */
    private static final String extractErrorMessage(ApiResult.Failure failure) {
        List errors;
        ErrorDetail errorDetail;
        String message;
        CredentialException credentialException;
        Throwable error = failure.getException();
        if (error instanceof CredentialException) {
            credentialException = (CredentialException) error;
        } else {
            credentialException = null;
        }
        if (credentialException != null) {
            String detail = credentialException.getDetail();
            // A CredentialException's detail takes priority over anything in the response body.
            if (detail != null) {
                return detail;
            }
        }
        // The failure's data is cast to ErrorBody, so it must be an ErrorBody or null.
        ErrorBody errorBody = (ErrorBody) failure.getData();
        // Each link in the chain may be null: body, errors list and chosen ErrorDetail. Any null
        // gives a null message.
        if (errorBody != null && (errors = errorBody.getErrors()) != null && (errorDetail = (ErrorDetail) v_2.u0(errors)) != null) {
            message = errorDetail.getMessage();
        } else {
            message = null;
        }
        if (message == null) {
            // No message on the first error: fall back to its code.
            ErrorBody errorBody2 = (ErrorBody) failure.getData();
            if (errorBody2 != null) {
                List errors2 = errorBody2.getErrors();
                if (errors2 != null) {
                    ErrorDetail errorDetail2 = (ErrorDetail) v_2.u0(errors2);
                    if (errorDetail2 != null) {
                        return errorDetail2.getCode();
                    }
                }
            }
            return null;
        }
        return message;
    }

    /**
     * A null message is treated as empty. Empty text matches neither fragment, so the result is
     * false.
     */
    private static final boolean isUiRequiredError(Throwable error) {
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        // Both fragments are passed with true, which asks r_2.Y for case-insensitive matching.
        return r_2.Y(message, "Activity-based context", true) || r_2.Y(message, "selector UI", true);
    }
}
