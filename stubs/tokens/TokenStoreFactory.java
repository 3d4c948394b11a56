/** Stand-in for the Facebook SDK's AccessTokenCache.SharedPreferencesTokenCachingStrategyFactory. */
package tokens;

public final class TokenStoreFactory {
    public final int mode;

    public TokenStoreFactory(int mode) {
        this.mode = mode;
    }
}
