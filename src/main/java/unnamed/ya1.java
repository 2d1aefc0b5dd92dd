/*
 * An X509TrustManager whose client and server checks return without throwing for any chain, so
 * every certificate chain passes. It reports an empty array of accepted issuers, and only stores
 * its kind.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Trust manager that accepts every certificate (the player's "trust all" connections). */
public final class ya1 implements X509TrustManager {
    public final int kind;

    public ya1(int kind) {
        this.kind = kind;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
