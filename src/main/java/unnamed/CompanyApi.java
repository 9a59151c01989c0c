/*
 * Holds only the base path for company endpoints and declares no calls.
 */
package unnamed;

public interface CompanyApi {
    String path = ApiConfig.BASE_URL + "company/";
}
