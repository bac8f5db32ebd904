/*
 * Holds one staff member's name, course, profile text and an int image id, with plain getters and
 * setters; being Serializable, it can be passed whole as an Intent extra.
 */
package com.norverio.results;

import java.io.Serializable;

public class StaffDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public String course;
    /**
     * An int id, not a picture itself, and 0 when it is never set.
     */
    public int image;
    public String profile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
