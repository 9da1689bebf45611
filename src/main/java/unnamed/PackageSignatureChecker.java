/*
 * Checks a package's signature through CertificateUtils and caches the last successful result. The
 * cache key is the package name plus a -1 or -0 suffix for whether DeviceUtils judged the caller
 * real. checkSignatureSafely calls checkSignature and then verify; on a SecurityException it calls
 * checkSignature once more and returns that result without verifying it. The SignatureVerifier is
 * created lazily as one shared instance, under a lock on its class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.zzae;
import com.google.errorprone.annotations.RestrictedInheritance;

@RestrictedInheritance(
        allowedOnPath = ".*javatests.*/com/google/android/gms/common/.*",
        explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
        link = "go/gmscore-restrictedinheritance")
@SdkClass
@SdkApi
@PublicApi
public class PackageSignatureChecker {
    /**
     * Holds a single key and payload, replaced only by a successful check, so failures are never
     * cached and a new key evicts the old one.
     */
    public volatile TokenHolder cachedResult;
    @Nullable
    public static SignatureVerifier verifier = null;

    @NonNull
    @SdkApi
    @PublicApi
    public SignatureResult checkSignatureSafely(@NonNull Context context, @NonNull String appPackageName) {
        try {
            SignatureResult result = checkSignature(context, appPackageName);
            result.verify();
            return result;
        } catch (SecurityException ignored) {
            SignatureResult retryResult = checkSignature(context, appPackageName);
            if (retryResult.isFailure()) {
            }
            return retryResult;
        }
    }

    public static SignatureVerifier getVerifier() {
        SignatureVerifier signatureVerifier;
        synchronized (SignatureVerifier.class) {
            if (verifier == null) {
                verifier = new SignatureVerifier();
            }
            signatureVerifier = verifier;
        }
        return signatureVerifier;
    }

    @NonNull
    @SdkApi
    @PublicApi
    public SignatureResult checkSignature(@NonNull Context context, @NonNull String callingPackage) {
        boolean callerLooksLikeReal = DeviceUtils.isRealCaller(context);
        SignatureVerifier verifier = getVerifier();
        // This throws before the cache lookup, so no cached result is returned while
        // CertificateUtils is not ready.
        if (!CertificateUtils.isReady()) {
            throw new zzae();
        }
        // Package com.example with a real caller gives the key com.example-1.
        StringBuilder resultKey = new StringBuilder().append(callingPackage).append(callerLooksLikeReal ? "-1" : "-0");
        if (cachedResult != null && cachedResult.name.equals(resultKey.toString())) {
            return cachedResult.payload;
        }
        SignatureVerifier verifier2 = getVerifier();
        PackageCheckResult res = CertificateUtils.checkPackage(callingPackage, callerLooksLikeReal, false, false, false);

        // Failures are logged and returned but not cached, so the next call with the same key
        // checks again.
        if (!res.allowed) {
            ErrorLogger.log(res.reason);
            return SignatureResult.failed(callingPackage, res.reason, res.cause);
        }

        cachedResult = new TokenHolder(resultKey.toString(), SignatureResult.passed(callingPackage, res.data));
        return cachedResult.payload;
    }
}
