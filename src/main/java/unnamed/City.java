/*
 * Read-only bean: name and districts have getters but no setters, and getDistricts returns the
 * stored list itself, not a copy.
 */
package unnamed;

import java.util.List;

public class City {
    private String name;
    private List<District> districts;

    public String getName() {
        return name;
    }

    public List<District> getDistricts() {
        return districts;
    }

}
