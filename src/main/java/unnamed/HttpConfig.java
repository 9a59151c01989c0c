/*
 * A mutable static field, so each read sees whatever was last assigned. A Retrofit that was
 * already built keeps the host it was built with.
 */
package unnamed;

/**
 * The backend address, with its trailing slash. App.onCreate replaces the default with the "host"
 * value saved in the "sys_setting" preferences; HttpModule reads it when the app component first
 * builds the APIs.
 */
public class HttpConfig {
    public static String host = "http://localhost/";
}
