/*
 * kotlinx serializer that writes an OAuthProvider as a single string and reads it back. Encoding
 * looks the value up in OAuthProvider.ALL_PROVIDERS and writes its serial name, falling back to
 * the strategy. Decoding treats strings with the oauth_ prefix as strategies and all others as
 * provider names.
 */
package clerk.oauth;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import Oh.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class OAuthProviderSerializer implements KSerializer {
	public static final OAuthProviderSerializer INSTANCE = new OAuthProviderSerializer();

	/**
	 * Declared as a primitive string so formats encode providers as bare strings rather than
	 * objects.
	 */
	private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OAuthProvider", PrimitiveKind.STRING.INSTANCE);

	private OAuthProviderSerializer() {
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		encodeValue(encoder, (OAuthProvider) value);
	}

	@Override
	public OAuthProvider deserialize(Decoder decoder) {
		Intrinsics.h(decoder, "decoder");
		String raw = decoder.decodeString();
		// Case-sensitive prefix test: "oauth_google" goes to fromStrategy, while "google" and
		// "OAuth_x" go to fromProvider.
		return StringsKt.startsWith(raw, "oauth_", false) ? OAuthProvider.Companion.fromStrategy(raw) : OAuthProvider.Companion.fromProvider(raw);
	}

	public final void encodeValue(Encoder encoder, OAuthProvider value) {
		Intrinsics.h(encoder, "encoder");
		Intrinsics.h(value, "value");
		Iterator iterator = OAuthProvider.ALL_PROVIDERS.iterator();
		Object candidate;
		do {
			if (!iterator.hasNext()) {
				candidate = null;
				break;
			}
			candidate = iterator.next();
		} while (!Intrinsics.areEqual((OAuthProvider) candidate, value));
		OAuthProvider knownProvider = (OAuthProvider) candidate;
		String serialName;
		// A value not found in the list, or a listed one whose serial name is null, is written as
		// its strategy.
		if (knownProvider == null || (serialName = knownProvider.getSerialName()) == null) {
			serialName = value.getStrategy();
		}
		encoder.encodeString(serialName);
	}
}
