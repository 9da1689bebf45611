/*
 * Mutable builder over an AppList message using copy-on-write: reads go straight to the held
 * instance, while setName and addItem first copy the instance if it was already built.
 */
package unnamed;

public final class AppListBuilder extends ConfiguredBase
        implements AppListOrBuilder {
    public AppListBuilder() {
        super(AppList.getDefaultInstance());
    }

    public AppListBuilder(BuilderToken token) {
        super(AppList.getDefaultInstance());
    }

    public String getName() {
        return ((AppList)this.instance).getName();
    }
    public AppListBuilder setName(String name) {
        if (this.isBuilt) {
            // Copying before the first change after a build leaves the already-built message
            // unchanged; clearing isBuilt lets later edits skip the copy.
            copyOnWrite();
            this.isBuilt = false;
        }
        AppList.applyName((AppList)this.instance, name);
        return this;
    }
    public int getCount() {
        return ((AppList)this.instance).getItemCount();
    }
    public ConfigMessage getItem(int index) {
        return ((AppList)this.instance).getItem(index);
    }
    public AppListBuilder addItem(int index, ConfigMessage item) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        AppList.applyItem((AppList)this.instance, index, item);
        return this;
    }
}
