package cn.callalin.android.jiaxiao.adapter;

/**
 * The one city-data manager of the process.
 */
public class CityManager {

    private static CityManager instance;

    private CityManager() {
    }

    public static synchronized CityManager getInstance() {
        if (instance == null) {
            instance = new CityManager();
        }
        return instance;
    }
}
