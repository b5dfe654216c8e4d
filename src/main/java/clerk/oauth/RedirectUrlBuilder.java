package clerk.oauth;

import Oh.Intrinsics;

import config.ServerConfig;

import java.net.URL;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class RedirectUrlBuilder {
	public static final RedirectUrlBuilder INSTANCE = new RedirectUrlBuilder();

	private RedirectUrlBuilder() {
	}

	private final String buildRedirectScheme(String path) {
		return "clerk://" + ServerConfig.INSTANCE.getApplicationId() + "." + path;
	}

	// ":<port>" for an explicit port of the given URL other than 443, otherwise ""
	private final String buildPortSuffix(String baseUrl) {
		String portSuffix = null;
		Number port;
		if (baseUrl != null) {
			if (StringsKt.isBlank(baseUrl)) {
				baseUrl = null;
			}
			if (baseUrl != null) {
				Object result;
				// A parse failure, such as a string without a known protocol, becomes a failure
				// Result and therefore no port, instead of throwing.
				try {
					result = new URL(baseUrl);
				} catch (Throwable e) {
					result = ResultKt.createFailure(e);
				}
				URL url = (URL) (result instanceof Result.Failure ? null : result);
				if (url != null) {
					port = url.getPort();
				} else {
					port = null;
				}
			} else {
				port = null;
			}
		} else {
			port = null;
		}
		int portValue;
		if (port == null || (portValue = port.intValue()) <= 0 || portValue == 443) {
			port = null;
		}
		if (port != null) {
			portSuffix = ":" + port.intValue();
		}
		return portSuffix == null ? "" : portSuffix;
	}

	public final String buildCallbackUrl(String applicationId, String baseUrl) {
		Intrinsics.h(applicationId, "applicationId");
		return "clerk://" + applicationId + ".callback" + this.buildPortSuffix(baseUrl);
	}

	public final String getCallbackUrl() {
		return this.buildRedirectScheme("callback");
	}
}
