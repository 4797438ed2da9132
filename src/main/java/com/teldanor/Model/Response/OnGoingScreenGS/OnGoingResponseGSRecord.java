/*
 * One reservation row from a get_reservation reply, filled by Gson and read through getters only.
 * Common_List_Adapter shows the number, both addresses, the pickup date and, in the past list, the
 * status; reservation_id is held but not shown there.
 */
package com.teldanor.Model.Response.OnGoingScreenGS;

/**
 * One reservation row; pickup_date is "yyyy-MM-dd HH:mm:ss".
 */
public class OnGoingResponseGSRecord {

    private String reservation_id;
    private String reservation_no;
    /**
     * Common_List_Adapter shows this text unchanged when it does not parse.
     */
    private String pickup_date;
    private String pickup_address;
    private String dropoff_address;
    private String status;

    public String getReservation_id() {
        return reservation_id;
    }

    public String getReservation_no() {
        return reservation_no;
    }

    public String getPickup_date() {
        return pickup_date;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public String getDropoff_address() {
        return dropoff_address;
    }

    public String getStatus() {
        return status;
    }
}
