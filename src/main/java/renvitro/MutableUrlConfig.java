/*
 * UrlConfig plus two write operations keyed by parameter name.
 */
package renvitro;

public interface MutableUrlConfig extends UrlConfig {
    void putParam(String key, String value);
    void removeParam(String key);
}
