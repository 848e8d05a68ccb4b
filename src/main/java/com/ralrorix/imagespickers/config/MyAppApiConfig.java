/*
 * Constants for the API base address and a five-second (5000 ms) display time for error messages.
 */
package com.ralrorix.imagespickers.config;

public class MyAppApiConfig {
    public static final String HOST_ADDRESS = "http://api.example/";

    /**
     * 警告信息显示时间
     */
    public final static int ERRORINFOSHOWTIME = 5 * 1000;

}
