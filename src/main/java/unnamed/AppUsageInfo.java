package unnamed;

/**
 * An app (or category) and its time used today; -1 marks a blocked one.
 */
public class AppUsageInfo {

    public final String packageName;
    public final long usageTime;

    public AppUsageInfo(String packageName, long usageTime) {
        this.packageName = packageName;
        this.usageTime = usageTime;
    }

    public String getPackageName() { return packageName; }
    public long getUsageTime() { return usageTime; }
}
