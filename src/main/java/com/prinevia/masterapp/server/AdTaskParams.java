/*
 * Gson writes the two private fields as the JSON body, e.g.
 * {"seconds":1,"skuName":"COLLEGE_ALGEBRA"} in the tests.
 */
package com.prinevia.masterapp.server;

/**
 * Body of the ad-task report: whole seconds an ad click kept the user away.
 */
public class AdTaskParams {

    private int seconds;
    private String skuName;

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
