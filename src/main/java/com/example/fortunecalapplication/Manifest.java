/*
 * Declares one custom permission name as a string constant for code references.
 */
package com.example.fortunecalapplication;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.app.permission.JPUSH_MESSAGE";
    }
}
