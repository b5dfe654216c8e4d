// Stands for androidx.compose.material3.TextKt: text = Text(String) with autoSize.
package material

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import modifiers.UiModifier

object Texts {
    /**
     * Forwards to Material3 Text with the modifier unwrapped, with null giving the empty Modifier.
     * An Unspecified colour, size, spacing or line height falls back to style, which defaults to
     * LocalTextStyle at the call site. With autoSize null, fontSize stays fixed; when autoSize is
     * set, the size is chosen to fit the bounds. maxLines defaults to Int.MAX_VALUE, so text wraps
     * without limit, and overflow Clip cuts whatever passes the bounds. When onTextLayout is set,
     * it receives each new layout result.
     */
    @JvmStatic
    @Composable
    @JvmName("text")
    fun text(
        text: String,
        modifier: Modifier? = UiModifier.empty,
        color: Color = Color.Unspecified,
        autoSize: TextAutoSize? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = androidx.compose.material3.Text(
        text, UiModifier.unwrap(modifier), color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
    )
}
