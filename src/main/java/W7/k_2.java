// Stands for the app theme (theme.AppTheme) under minified names: a = the theme, a(..) = colours (a = background, d = icon tint), e(..) = text styles (a = body).
package W7;

import androidx.compose.runtime.Composer;
import theme.AppColors;
import theme.AppTheme;
import theme.AppTypography;

public final class k_2 {
    public static final k_2 a = new k_2();

    public static final class Colors {
        private final AppColors colors;

        Colors(AppColors colors) {
            this.colors = colors;
        }

        public long a() {
            return colors.background();
        }

        public long d() {
            return colors.getIconTint();
        }
    }

    public static final class Typography {
        private final AppTypography typography;

        Typography(AppTypography typography) {
            this.typography = typography;
        }

        public androidx.compose.ui.text.TextStyle a() {
            return typography.getBody();
        }
    }

    private k_2() {
    }

    public Colors a(Composer composer, int changed) {
        return new Colors(AppTheme.INSTANCE.getColors(composer, changed));
    }

    public Typography e(Composer composer, int changed) {
        return new Typography(AppTheme.INSTANCE.getTypography(composer, changed));
    }
}
