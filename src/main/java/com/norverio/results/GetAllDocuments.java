/*
 * Holds, through Gson's SerializedName mapping, a documents list whose entries bind the JSON keys
 * DId, Dname and DLink to public string fields.
 */
package com.norverio.results;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAllDocuments {
    public ArrayList<DocumentDetails> documents;

    public class DocumentDetails {
        @SerializedName("DId")
        public String dId;
        @SerializedName("Dname")
        public String dname;
        @SerializedName("DLink")
        public String dLink;
    }
}
