/*
 * Holds one course's name, its detail text and an array of image ids, with plain getters and
 * setters; being Serializable, it can be put whole into an Intent.
 */
package com.norverio.results;

import java.io.Serializable;

public class CoursesDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String courseName;
    public String courseDetail;
    /**
     * getImages returns this same array, so changes to it show through the holder.
     */
    public int[] images;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

    public int[] getImages() {
        return images;
    }

    public void setImages(int[] images) {
        this.images = images;
    }
}
