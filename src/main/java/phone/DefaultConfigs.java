/*
 * Builds one B1_2 in a static initializer from a keyboard type and an IME action, and returns that
 * same instance on every call.
 */
package phone;

import J2.s_2;
import J2.z_2;

import a1.B1_2;

public abstract class DefaultConfigs {
    private static final B1_2 defaultConfig;

    static {
        int keyboardType = z_2.b.f();
        int imeAction = s_2.b.b();
        defaultConfig = new B1_2(0, Boolean.FALSE, keyboardType, imeAction, null, null, null, 113, null);
    }

    public static final B1_2 getDefaultConfig() {
        return defaultConfig;
    }
}
