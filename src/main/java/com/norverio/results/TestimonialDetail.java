/*
 * Holds one testimonial's text, its author and an int image value, reachable both as public fields
 * and through matching getters and setters that store and return values unchanged.
 */
package com.norverio.results;

public class TestimonialDetail {
    public String testimonialTxt;
    public String testimonialBy;
    /**
     * Kept as a plain int, with nothing here checking it.
     */
    public int testimonialImg;

    public String getTestimonialTxt() {
        return testimonialTxt;
    }

    public void setTestimonialTxt(String testimonialTxt) {
        this.testimonialTxt = testimonialTxt;
    }

    public String getTestimonialBy() {
        return testimonialBy;
    }

    public void setTestimonialBy(String testimonialBy) {
        this.testimonialBy = testimonialBy;
    }

    public int getTestimonialImg() {
        return testimonialImg;
    }

    public void setTestimonialImg(int testimonialImg) {
        this.testimonialImg = testimonialImg;
    }
}
