// Stand-in for the address picker dialog (not served): three wheels for province, city and district.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with a province, a city and a district wheel. Moving the province wheel resets
 * the others to its first city and that city's first district, and moving the city wheel resets
 * the district wheel; each move is reported to the OnWheelListener. The header holds two views:
 * getCancelView() on the left closes the dialog, getOkView() on the right, a solid blue block,
 * confirms and closes it. They exist from show() on.
 */
public class AddressPickerDialog {

    public interface OnWheelListener {
        void onProvinceSelected(int position, Province province);

        void onCitySelected(int position, City city);

        void onDistrictSelected(int position, District district);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private OnWheelListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;
    private TextView okView;
    private TextView cancelView;
    private Dialog dialog;

    public AddressPickerDialog(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /**
     * Starts the wheels on the named province, city and district; names not found start on the
     * first entry.
     */
    public void setSelected(String province, String city, String district) {
        provinceIndex = Math.max(0, indexOfProvince(province));
        cityIndex = 0;
        districtIndex = 0;
        List<City> cities = citiesOf(getSelectedProvince());
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getName() != null && cities.get(i).getName().equals(city)) {
                cityIndex = i;
            }
        }
        List<District> districts = districtsOf(getSelectedCity());
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).getName() != null && districts.get(i).getName().equals(district)) {
                districtIndex = i;
            }
        }
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName() != null && provinces.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.listener = listener;
    }

    public Province getSelectedProvince() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex) : null;
    }

    /** The selected city, or null if the province has none. */
    public City getSelectedCity() {
        List<City> cities = citiesOf(getSelectedProvince());
        return cityIndex < cities.size() ? cities.get(cityIndex) : null;
    }

    /** The selected district, or null if the city has none. */
    private District getSelectedDistrict() {
        List<District> districts = districtsOf(getSelectedCity());
        return districtIndex < districts.size() ? districts.get(districtIndex) : null;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public void show() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        NumberPicker provinceWheel = WheelPickerDialog.newWheel(activity, 0);
        WheelPickerDialog.setValues(provinceWheel, names, provinceIndex);
        cityWheel = WheelPickerDialog.newWheel(activity, 0);
        districtWheel = WheelPickerDialog.newWheel(activity, 0);
        fillCities();
        fillDistricts();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                districtIndex = 0;
                fillCities();
                fillDistricts();
                if (listener != null) {
                    listener.onProvinceSelected(newVal, getSelectedProvince());
                }
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                districtIndex = 0;
                fillDistricts();
                if (listener != null && getSelectedCity() != null) {
                    listener.onCitySelected(newVal, getSelectedCity());
                }
            }
        });
        districtWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                districtIndex = newVal;
                if (listener != null && getSelectedDistrict() != null) {
                    listener.onDistrictSelected(newVal, getSelectedDistrict());
                }
            }
        });
        LinearLayout wheels = new LinearLayout(activity);
        wheels.addView(provinceWheel, WheelPickerDialog.wheelParams(true));
        wheels.addView(cityWheel, WheelPickerDialog.wheelParams(true));
        wheels.addView(districtWheel, WheelPickerDialog.wheelParams(true));
        cancelView = WheelPickerDialog.headerButton(activity, "取消");
        okView = WheelPickerDialog.headerButton(activity, "确定");
        // A solid block, so the confirm button shows even when a caller empties its text.
        okView.setBackgroundColor(Color.parseColor("#1565C0"));
        okView.setTextColor(Color.WHITE);
        okView.setMinWidth((int) (48 * activity.getResources().getDisplayMetrics().density));
        dialog = WheelPickerDialog.bottomDialog(activity, cancelView, okView, wheels, true);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        cancelView.setOnClickListener(close);
        okView.setOnClickListener(close);
        dialog.show();
    }

    private void fillCities() {
        List<City> cities = citiesOf(getSelectedProvince());
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        WheelPickerDialog.setValues(cityWheel, names, cityIndex);
    }

    private void fillDistricts() {
        List<District> districts = districtsOf(getSelectedCity());
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        WheelPickerDialog.setValues(districtWheel, names, districtIndex);
    }

    private static List<City> citiesOf(Province province) {
        return province == null || province.getCities() == null ? Collections.<City>emptyList() : province.getCities();
    }

    private static List<District> districtsOf(City city) {
        return city == null || city.getDistricts() == null ? Collections.<District>emptyList() : city.getDistricts();
    }
}
