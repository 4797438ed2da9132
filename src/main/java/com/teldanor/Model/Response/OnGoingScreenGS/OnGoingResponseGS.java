package com.teldanor.Model.Response.OnGoingScreenGS;

import java.util.List;

/**
 * One page of the reservation list; total_rows counts all matching rows.
 */
public class OnGoingResponseGS {

    private String status;
    private String message;
    private int total_rows;
    private List<OnGoingResponseGSRecord> record;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_rows() {
        return total_rows;
    }

    public List<OnGoingResponseGSRecord> getRecord() {
        return record;
    }
}
