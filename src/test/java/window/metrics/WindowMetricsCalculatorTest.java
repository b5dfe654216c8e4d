/*
 * Checks one window-metrics path at two API levels. An activity hidden under two ContextWrapper
 * layers must resolve back to that same activity. The calculator and density provider that each
 * FACTORY picks for the level must also give the same bounds and density for the activity as for
 * the wrapped context.
 */
package window.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;

import androidx.window.layout.WindowMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WindowMetricsCalculatorTest {

    private static void checkFullWindowOfAWrappedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextWrapper wrapped = new ContextWrapper(new ContextWrapper(activity));
        assertSame(activity, ActivityContextResolver.INSTANCE.resolveActivityContext(wrapped));

        WindowMetricsCalculator calculator = WindowMetricsCalculator.FACTORY.selectCalculator();
        DensityProvider density = DensityProvider.FACTORY.selectProvider();
        WindowMetrics forActivity = calculator.calculateForActivity(activity, density);
        WindowMetrics forContext = calculator.calculateForContext(wrapped, density);
        // The qualifiers give 360 by 640 dp at xhdpi, a density of 2.0, so the window is 360 × 2 =
        // 720 by 640 × 2 = 1280 pixels.
        assertEquals(new Rect(0, 0, 720, 1280), forActivity.getBounds());
        assertEquals(2.0f, forActivity.getDensity(), 0f);
        assertEquals(forActivity.getBounds(), forContext.getBounds());
        assertEquals(2.0f, forContext.getDensity(), 0f);
    }

    @Test
    @Config(sdk = 29)
    public void belowApi30TheLegacyCalculatorGivesBoundsAndDensity() {
        checkFullWindowOfAWrappedActivity();
    }

    @Test
    @Config(sdk = 35)
    public void fromApi30TheWindowManagerGivesBoundsAndDensity() {
        checkFullWindowOfAWrappedActivity();
    }
}
