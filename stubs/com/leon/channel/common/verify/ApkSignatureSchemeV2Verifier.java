// Stand-in for VasDolly's APK Signature Scheme v2 verifier (com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier;
// VasDolly is not served by any registry), for its exception SignatureNotFoundException: the APK has no usable
// APK Signing Block.
package com.leon.channel.common.verify;

public class ApkSignatureSchemeV2Verifier {

    public static class SignatureNotFoundException extends Exception {

        public SignatureNotFoundException(String message) {
            super(message);
        }
    }
}
