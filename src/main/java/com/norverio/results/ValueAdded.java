/*
 * Holds one value-added service's title and detail text, with plain getters and setters.
 */
package com.norverio.results;

public class ValueAdded {
    public String title;
    public String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
