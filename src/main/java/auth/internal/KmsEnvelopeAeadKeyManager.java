/*
 * Key manager for the Tink KMS envelope AEAD key type. It binds KmsEnvelopeAeadKey to
 * AeadPrimitive through EnvelopeAeadFactory and creates keys from a KmsEnvelopeAeadKeyFormat
 * through KmsEnvelopeKeyFactory. Serialized keys are parsed with an empty extension registry.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.m_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyTypeManager {
    public KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeAeadKey.class, new EnvelopeAeadFactory(AeadPrimitive.class));
    }

    @Override
    public final KeyFormatFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
        return new KmsEnvelopeKeyFactory(this, KmsEnvelopeAeadKeyFormat.class);
    }

    @Override
    public final m_2 keyMaterialType() {
        return m_2.REMOTE;
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        // Only the key version is checked, against 0; no other key content is validated here.
        Validators.validateVersion(((KmsEnvelopeAeadKey) key).getVersion(), 0);
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final ProtoMessage parseKey(ByteSequence bytes) throws zzaae {
        // With the empty registry, no extensions are recognized while the key is parsed.
        return KmsEnvelopeAeadKey.parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
    }
}
