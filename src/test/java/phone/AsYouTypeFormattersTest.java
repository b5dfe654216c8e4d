/*
 * Checks the US as-you-type formatter as a Compose visual transformation, including how cursor
 * offsets map between the raw and the formatted text, and checks the conversion of region codes to
 * flag strings.
 */
package phone;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;

import java.util.List;

import org.junit.Test;

public class AsYouTypeFormattersTest {

    @Test
    public void aNumberIsFormattedAsTypedSkippingOtherCharactersAndOffsetsMapBothWays() {
        TransformedText transformed = AsYouTypeFormatters.asYouTypeFormatter("US")
                .filter(new AnnotatedString("650-253-0000", List.of()));

        assertEquals("(650) 253-0000", transformed.getText().getText());
        // Offset 12, the end of the 12-character input, maps to 14, the end of (650) 253-0000, and
        // maps back; offset 0 maps to 0 in both directions.
        assertEquals(14, transformed.getOffsetMapping().originalToTransformed(12));
        assertEquals(12, transformed.getOffsetMapping().transformedToOriginal(14));
        assertEquals(0, transformed.getOffsetMapping().transformedToOriginal(0));
    }

    @Test
    public void onlyTwoLetterRegionsGiveAFlag() {
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", FlagEmoji.INSTANCE.toFlagEmoji("us"));
        assertEquals("", FlagEmoji.INSTANCE.toFlagEmoji("USA"));
        assertEquals("", FlagEmoji.INSTANCE.toFlagEmoji("1A"));
    }
}
