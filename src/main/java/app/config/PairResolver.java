/*
 * Contract for turning a key and an iv string into one result string.
 */
package app.config;

public interface PairResolver {
    String resolve(String key, String iv);
}
