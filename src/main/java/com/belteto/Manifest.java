package com.belteto;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Generated from the manifest declaration, so change the manifest rather than this string.
         */
        public static final String JPUSH_MESSAGE = "com.belteto.permission.JPUSH_MESSAGE";
    }
}
