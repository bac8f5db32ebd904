package com.norverio.csc;

/**
 * Permission name constants, each prefixed with the package com.norverio.csc.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.norverio.csc.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE="com.norverio.csc.permission.MAPS_RECEIVE";
    }
}
