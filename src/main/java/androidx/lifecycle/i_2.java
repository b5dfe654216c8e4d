// Stands for androidx.lifecycle.HasDefaultViewModelProviderFactory under its minified name: t = getDefaultViewModelCreationExtras (as a j4.a_2).
package androidx.lifecycle;

/**
 * Adds a default t to HasDefaultViewModelProviderFactory that returns the default creation extras
 * passed through j4.a_2.of.
 */
public interface i_2 extends HasDefaultViewModelProviderFactory {
    default j4.a_2 t() {
        return j4.a_2.of(getDefaultViewModelCreationExtras());
    }
}
