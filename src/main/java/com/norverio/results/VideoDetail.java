/*
 * Holds a video's title and two int ids, one for its image and one for the video itself, with
 * plain getters and setters; both ids are 0 until set.
 */
package com.norverio.results;

public class VideoDetail {
    public String videoTitle;
    public int videoImg;
    public int videoId;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(int videoImg) {
        this.videoImg = videoImg;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
