// Stands for androidx.navigation3.runtime.NavEntry (final, so wrapped): d = getContentKey, b = Content.
package s4;

import androidx.navigation3.runtime.NavEntry;

public final class m_2 {
    public final NavEntry<?> real;

    private m_2(NavEntry<?> real) {
        this.real = real;
    }

    /**
     * Returns an m_2 unchanged; anything else is wrapped and must then be a NavEntry, or the cast
     * throws ClassCastException.
     */
    public static m_2 of(Object entry) {
        return entry instanceof m_2 ? (m_2) entry : new m_2((NavEntry<?>) entry);
    }

    public Object d() {
        return real.getContentKey();
    }

    public void b(androidx.compose.runtime.Composer composer, int changed) {
        // A z1.Composer is unwrapped to its real composer first, so the entry's Content runs
        // against the library composer.
        real.Content(composer instanceof z1.Composer ? ((z1.Composer) composer).real : composer, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && ((m_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
