/*
 * Turns a two-letter region code into a flag emoji made of two Unicode regional indicator symbols.
 */
package phone;

import Oh.s_2;

public final class FlagEmoji {
    public static final FlagEmoji INSTANCE = new FlagEmoji();

    private FlagEmoji() {}

    private static final int toRegionalIndicator(char c) {
        // 'A' (65) + 127397 = 127462, which is U+1F1E6, regional indicator A; 'Z' maps to U+1F1FF.
        return c + 127397;
    }

    public final String toFlagEmoji(String regionCode) {
        s_2.h(regionCode, "regionCode");
        char c = regionCode.length() == 2 ? Character.toUpperCase(regionCode.charAt(0)) : ' ';
        char c2 = regionCode.length() == 2 ? Character.toUpperCase(regionCode.charAt(1)) : ' ';
        // '[' follows 'Z', so only A to Z are accepted after uppercasing; any other letter or
        // length returns "".
        if (regionCode.length() != 2 || c < 'A' || c >= '[' || c2 < 'A' || c2 >= '[') {
            return "";
        }
        return new String(new int[]{toRegionalIndicator(c), toRegionalIndicator(c2)}, 0, 2);
    }
}
