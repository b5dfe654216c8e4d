package header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resourceids.R
import theme.AppTheme

/** Headers shown above a form's inputs. */
object HeaderComponents {
    /** The line above the verification-code input. */
    @Composable
    fun SignUpCodeHeader() =
        Text(stringResource(R.string.enter_verification_code), color = AppTheme.colors.mutedForeground, style = AppTheme.typography.body)
}
