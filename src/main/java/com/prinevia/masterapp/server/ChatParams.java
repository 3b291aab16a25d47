/*
 * Only setters: Gson reads the private fields directly, so the field names are the JSON keys.
 */
package com.prinevia.masterapp.server;

/**
 * Body of the chat request, sent as JSON.
 */
public class ChatParams {

    private String query;
    private String skuName;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
