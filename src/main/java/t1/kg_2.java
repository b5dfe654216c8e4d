// Stands for androidx.compose.material3.TextKt under its other minified name: j = Text(String) with autoSize.
package t1;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;

/**
 * Carries only the static j and cannot be instantiated.
 */
public final class kg_2 {
    private kg_2() {
    }

    public static void j(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // A null modifier is passed on as null, so T1.m_2.unwrap only ever receives a non-null
        // modifier. All other arguments go to TextKt.j in the same order: colours and text units
        // as longs, overflow as an int, and both changed masks and the defaults mask untouched.
        TextKt.j(text, modifier == null ? null : T1.m_2.unwrap(modifier), color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
