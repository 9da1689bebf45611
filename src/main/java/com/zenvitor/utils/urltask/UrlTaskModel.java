package com.zenvitor.utils.urltask;

/**
 * Answer of current-url.json: the web-service URL in force (or "no_active_ws") and its version.
 */
public class UrlTaskModel {

    private String url;
    private String version;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
