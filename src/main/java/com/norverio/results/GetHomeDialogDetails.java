/*
 * Holds a details list of dialog entries, each binding the JSON keys Id, Title, Url, Marquee and
 * Detail to string fields through Gson's SerializedName annotations.
 */
package com.norverio.results;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetHomeDialogDetails {
    public ArrayList<DilogDetails> details;

    public class DilogDetails {
        @SerializedName("Id")
        public String id;
        @SerializedName("Title")
        public String title;
        @SerializedName("Url")
        public String url;
        @SerializedName("Marquee")
        public String marquee;
        @SerializedName("Detail")
        public String detail;
    }
}
