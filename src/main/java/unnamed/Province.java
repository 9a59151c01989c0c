/*
 * Holds a province's code, name and cities, with getters only; nothing in this class sets the
 * fields.
 */
package unnamed;

import java.util.List;

public class Province {
    private String code;
    private String name;
    private List<City> cities;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }

}
