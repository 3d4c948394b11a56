/** Stand-in for the Facebook SDK's AccessTokenCache.SharedPreferencesTokenCachingStrategyFactory. */
package tokens;

public final class TokenStoreFactory {
    public TokenStoreFactory(int mode) {
    }
}
