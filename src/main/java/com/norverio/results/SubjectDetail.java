/*
 * Holds one subject's title, description and link text, with plain getters and setters; unlike the
 * course and staff holders it is not Serializable, so it cannot go into an Intent as one extra.
 */
package com.norverio.results;

public class SubjectDetail {
    public String subjectTitle;
    public String subjectDescription;
    public String subjectLink;

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription(String subjectDescription) {
        this.subjectDescription = subjectDescription;
    }

    public String getSubjectLink() {
        return subjectLink;
    }

    public void setSubjectLink(String subjectLink) {
        this.subjectLink = subjectLink;
    }
}
