package unnamed;

/**
 * The local (preference) side of CompositeApi; no caller needs a member of it yet.
 */
public interface SecondaryApi {
}
