/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.teldanor.global_chauffeur;

public final class Manifest {

    public static final class permission {

        public static final String MAPS_RECEIVE = "com.limoalliance.mydriver.permission.MAPS_RECEIVE";
    }
}
