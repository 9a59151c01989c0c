/*
 * Holds only a name. Nothing shown here assigns it, so getName returns null until something sets
 * the field.
 */
package unnamed;

public class District {
    private String name;

    public String getName() {
        return name;
    }

}
