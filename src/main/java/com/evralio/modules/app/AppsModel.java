/*
 * Mutable record that pairs a package name with an integer category and an allowed flag.
 */
package com.evralio.modules.app;

public class AppsModel {

    /**
     * The constructor does not set this, so it reads 0 until setId is called.
     */
    private int id;
    private String package_name;
    private int category;
    private boolean isAllowed;

    public AppsModel(String package_name, int category, boolean isAllowed) {
        this.package_name = package_name;
        this.category = category;
        this.isAllowed = isAllowed;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }
}
