/*
 * Groups app-wide constants: identifier strings, boolean and zero literals, an empty string and a
 * request code.
 */
package com.belteto.config;

/**
 * Desc: const variables
 */

public class Constant {
    public static final String JIGUANG_USER_PREFIX="_belteto_";
    public static final String JIGUANG_kefu="test12";
    public static final String ADMIN_USER_ID="admin_user_id";
    public static final boolean BOOLEAN_TRUE=true;
    public static final boolean BOOLEAN_FALSE = false;
    /**
     * A fixed request code that result handling compares against.
     */
    public static final int REQUEST_CODE_PICK_CITY=233;
    public static final String STRING_EMPTY="";
    public static final int ZERO=0;
}
