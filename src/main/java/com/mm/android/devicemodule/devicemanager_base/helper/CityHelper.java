package com.mm.android.devicemodule.devicemanager_base.helper;

import android.content.Context;

import com.mm.android.DMSSHD.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The cities a device's time zone is picked from and the device's own zone table, both read once
 * from res/raw/f11_time_zones.txt. A city's id and a zone's id are their positions in their lists.
 */
public class CityHelper {

    private static final CityHelper HELPER = new CityHelper();

    private List<City> cities;
    private List<Zone> zones;

    public static CityHelper getHelper() {
        return HELPER;
    }

    public synchronized List<City> getCityList(Context context) {
        if (cities == null) {
            load(context);
        }
        return cities;
    }

    public synchronized List<Zone> getZoneList(Context context) {
        if (zones == null) {
            load(context);
        }
        return zones;
    }

    private void load(Context context) {
        List<City> cityList = new ArrayList<>();
        List<Zone> zoneList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.f11_time_zones), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\|");
                if ("zone".equals(parts[0])) {
                    zoneList.add(new Zone(zoneList.size(), parts[1]));
                } else if ("city".equals(parts[0])) {
                    cityList.add(new City(cityList.size(), parts[1], parts[2]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cities = cityList;
        zones = zoneList;
    }

    /** A city with its standard offset, e.g. "GMT+08:00". */
    public static class City implements Serializable {
        private final int id;
        private final String timeZone;
        private final String name;

        public City(int id, String timeZone, String name) {
            this.id = id;
            this.timeZone = timeZone;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getName() {
            return name;
        }
    }

    /** An entry of the device's time zone table, named by its offset, e.g. "GMT+08:00". */
    public static class Zone {
        private final int id;
        private final String name;

        public Zone(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
