package window.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DensityProviderTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void densityOfAWrappedActivityComesFromItsWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextWrapper wrapped = new ContextWrapper(new ContextWrapper(activity));

        assertSame(activity, ActivityContextResolver.INSTANCE.resolveActivityContext(wrapped));
        assertEquals(2.0f, DensityProvider.FACTORY.selectProvider().getDensity(activity), 0f);
    }
}
