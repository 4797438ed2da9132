/*
 * Body of save_reservation, filled field by field in ReservationScreen.ContinueBtnClicked and
 * serialized by Gson under the field names. Counts such as passengers and hours travel as decimal
 * strings rather than numbers. stops and additional_passengers become JSON arrays; an empty list
 * becomes [] while a null one is left out.
 */
package com.teldanor.Model.Request;

import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;

import java.util.List;

/**
 * Request body of the save-reservation call; trip_type is "one_way" or "round_trip" and
 * pickup_date is "yyyy-MM-dd HH:mm:ss".
 */
public class SaveReservationRequestGS {

    private String company_id;
    private String user_id;
    private String account_id;
    private String session;
    private String current;
    /**
     * ReservationScreen sets "no" for a pax user and "yes" otherwise, and sets the two booker ids
     * only in the "yes" case.
     */
    private String is_booker;
    private String booker_id;
    private String booker_user_id;
    private String trip_type;
    private String pickup_date;
    private String pickup_address;
    private String dropoff_address;
    /**
     * ReservationScreen passes its own stops list, each entry one address in the order it was
     * added.
     */
    private List<String> stops;
    /**
     * Decimal text of a count that ReservationScreen keeps at 1 or more, e.g. "2".
     */
    private String passengers;
    /**
     * Decimal text of the hour count, also kept at 1 or more by ReservationScreen.
     */
    private String hours;
    /**
     * One of ReservationScreen's seat names, or the unpicked value, which is still sent under this
     * key.
     */
    private String child_seat_type;
    private String child_count;
    /**
     * Text of the spinner's selected item, e.g. "Meet at curb".
     */
    private String meeting_instruction;
    private String notes;
    /**
     * Each passenger is serialized with keys firstName, lastName, email, mobile and passengerId;
     * Gson skips the static CREATOR field.
     */
    private List<GetReservationResponseGSRecordsAdditionalPassanger> additional_passengers;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public void setPickup_date(String pickup_date) {
        this.pickup_date = pickup_date;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public void setDropoff_address(String dropoff_address) {
        this.dropoff_address = dropoff_address;
    }

    public void setStops(List<String> stops) {
        this.stops = stops;
    }

    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setChild_seat_type(String child_seat_type) {
        this.child_seat_type = child_seat_type;
    }

    public void setChild_count(String child_count) {
        this.child_count = child_count;
    }

    public void setMeeting_instruction(String meeting_instruction) {
        this.meeting_instruction = meeting_instruction;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setAdditional_passengers(List<GetReservationResponseGSRecordsAdditionalPassanger> additional_passengers) {
        this.additional_passengers = additional_passengers;
    }
}
