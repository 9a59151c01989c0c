/*
 * Holds one interface constant; Java makes it public, static and final and inlines it where it is
 * used.
 */
package unnamed;

/**
 * Prefix of every API's base path, in front of its group (user/, car/, ...). It is empty: the
 * backend address is not fixed here but read from HttpConfig.host when HttpModule builds each API
 * on its base path.
 */
public interface ApiConfig {
    String BASE_URL = "";
}
