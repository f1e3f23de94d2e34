// Stands in for androidx.browser's Accept-Language helper (restricted); internal, the app never reaches it.
package browser;

import java.util.Locale;

public final class LocaleHelper {
    private LocaleHelper() {}

    public static String acceptLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
