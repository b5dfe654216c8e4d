/*
 * Renders a full-width column of outlined buttons, one per factor in list order and spaced by
 * Dimens.spacing in dp. An empty list renders an empty column.
 */
@file:JvmName("FactorList")

package factorlist

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.authui.FactorDescriber
import dimens.Dimens
import factor.FactorInfo
import theme.AppTheme

/** A button per alternative factor, with the describer's text and icon; a tap hands that factor on. */
@Composable
fun show(factors: List<FactorInfo>, describer: FactorDescriber, context: Context, onClick: (FactorInfo) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.spacing().dp)) {
        factors.forEach { factor ->
            OutlinedButton(onClick = { onClick(factor) }, Modifier.fillMaxWidth()) {
                // The icon appears only when the describer returns a resource id; with null the
                // button shows text alone.
                describer.getFactorIconRes(factor)?.let { Icon(painterResource(it), null, Modifier.size(Dimens.iconSize().dp)) }
                // Falls back to the raw strategy string when the describer has no description.
                Text(describer.describeFactor(factor, context) ?: factor.type, style = AppTheme.typography.button)
            }
        }
    }
}
