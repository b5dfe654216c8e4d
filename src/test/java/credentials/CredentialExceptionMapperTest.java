/*
 * Checks how CredentialExceptionMapper turns credential-manager exceptions into ApiResult.Failure
 * values, and how its helpers classify them. Get exceptions map by type first; an unknown one maps
 * by its message. A create exception with no create option depends on the requested auth types. An
 * unmapped exception is passed through unchanged. getErrorMessage falls back to the ErrorBody's
 * detail when the failure holds no exception.
 */
package credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;

import app.generictypes.ApiResult;
import errors.ErrorBody;
import errors.ErrorDetail;

import java.util.List;

import org.junit.Test;

import signin.SignInStrategy;

public class CredentialExceptionMapperTest {
    @Test
    public void getExceptionsMapByTypeThenByMessage() {
        // The exception's own message is not returned. Unsupported has its own fixed text and is
        // not retryable.
        ApiResult.Failure unsupported = CredentialExceptionMapper.mapGetException(new GetCredentialUnsupportedException("needs Activity-based context"));
        assertTrue(unsupported.getException() instanceof CredentialException.Unsupported);
        assertEquals("Credential Manager is not supported on this device", CredentialExceptionMapper.getErrorMessage(unsupported));
        assertFalse(CredentialExceptionMapper.isRetryable(unsupported));

        // An unknown get exception is classified by its message: this one mentions the selector
        // UI, becomes UiRequired, and counts as retryable.
        ApiResult.Failure uiRequired = CredentialExceptionMapper.mapGetException(new GetCredentialUnknownException("The SELECTOR UI could not be shown"));
        assertTrue(uiRequired.getException() instanceof CredentialException.UiRequired);
        assertTrue(CredentialExceptionMapper.isRetryable(uiRequired));
    }

    @Test
    public void noCreateOptionIsACancelOnlyForGoogleAlone() {
        CreateCredentialNoCreateOptionException noOption = new CreateCredentialNoCreateOptionException();
        // When GOOGLE is the only requested type, the missing create option counts as a cancel.
        ApiResult.Failure google = CredentialExceptionMapper.mapCreateException(noOption, List.of(SignInStrategy.AuthType.GOOGLE));
        assertTrue(CredentialExceptionMapper.isCanceled(google));
        ApiResult.Failure passkey = CredentialExceptionMapper.mapCreateException(noOption, List.of(SignInStrategy.AuthType.PASSKEY));
        // The same exception with PASSKEY instead becomes CredentialType, which is not a cancel.
        assertTrue(passkey.getException() instanceof CredentialException.CredentialType);
        assertFalse(CredentialExceptionMapper.isCanceled(passkey));
    }

    @Test
    public void unmappedExceptionsPassThroughAndMessagesFallBackToTheErrorBody() {
        CreateCredentialUnknownException unknown = new CreateCredentialUnknownException("boom");
        ApiResult.Failure passed = CredentialExceptionMapper.mapCreateException(unknown, List.of());
        // assertSame shows the failure holds the very exception object, and it still counts as a
        // provider error.
        assertSame(unknown, passed.getException());
        assertTrue(CredentialExceptionMapper.isProviderError(passed));

        ErrorBody body = new ErrorBody(List.of(new ErrorDetail("form_code_incorrect", null, null)));
        // The detail carries only its first field, and getErrorMessage returns that field.
        assertEquals("form_code_incorrect", CredentialExceptionMapper.getErrorMessage(ApiResult.Companion.failure(body)));
        // A failure built from an error body is not a provider error.
        assertFalse(CredentialExceptionMapper.isProviderError(ApiResult.Companion.failure(body)));
    }
}
