/*
 * Gives other components a single call, provideAppService, that yields a CompositeApi.
 */
package unnamed;

public interface AppComponentProvider {
    CompositeApi provideAppService();
}
