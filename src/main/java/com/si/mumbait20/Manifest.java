/*
 * Holds one permission name string as a constant, nested like Android's Manifest.permission.
 */
package com.si.mumbait20;

/**
 * Permission for push
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.si.mumbait20.permission.C2D_MESSAGE";
    }
}
