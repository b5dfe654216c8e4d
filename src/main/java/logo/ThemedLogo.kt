package logo

import config.ServerConfig

/** The URL of the logo of the provider named [name], in its dark variant for a dark theme. */
fun themedLogoUrl(name: String, isDark: Boolean): String =
    ServerConfig.baseUrl.trimEnd('/') + "/logos/" + name.lowercase().replace(' ', '-') + (if (isDark) "-dark" else "") + ".png"
