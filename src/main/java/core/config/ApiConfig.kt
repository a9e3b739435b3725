/*
 * Holds the server settings as a Kotlin object, so Java reaches them through INSTANCE.
 */
package core.config

/** Server settings. The base url comes from the system property "api.base.url" and may be set at run time. */
object ApiConfig {
    var baseUrl: String = System.getProperty("api.base.url", "http://localhost:8080/")
}
