package unnamed;

import java.util.ArrayList;

/**
 * One section of the usage summary: its module type, its title and its entries.
 */
public class ModuleItem {

    public int type;
    public String title;
    public ArrayList<Object> items = new ArrayList<>();
    public boolean whitelistMode;

    public String getText() { return title; }
    public String getName() { return title; }
    public String getSummary() { return title; }

    @SuppressWarnings("unchecked")
    public Iterable<AppUsageInfo> getApps() {
        return (Iterable<AppUsageInfo>) (Iterable<?>) items;
    }

    public Iterable<Object> getDetails() { return items; }
}
