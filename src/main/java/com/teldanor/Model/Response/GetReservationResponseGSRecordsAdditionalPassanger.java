/*
 * Holds one additional passenger as five strings, read by the passenger list and sent inside the
 * save-reservation body. It travels between screens as a Parcelable: writeToParcel writes the five
 * strings in a fixed order and the Parcel constructor reads them back in that same order. CREATOR
 * is the hook Android uses to rebuild items and arrays from a parcel.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An additional passenger of a reservation; passengerId is "0" for one not yet saved. Parcelable
 * so the list can travel between the ride-later screens in an Intent.
 */
public class GetReservationResponseGSRecordsAdditionalPassanger implements Parcelable {

    private String firstName;
    private String lastName;
    private String email;
    private String mobile;
    private String passengerId;

    /**
     * Leaves every field null until its setter is called.
     */
    public GetReservationResponseGSRecordsAdditionalPassanger() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads would, for example, put
     * the email into lastName.
     */
    protected GetReservationResponseGSRecordsAdditionalPassanger(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        mobile = in.readString();
        passengerId = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<GetReservationResponseGSRecordsAdditionalPassanger> CREATOR = new Creator<GetReservationResponseGSRecordsAdditionalPassanger>() {
        @Override
        public GetReservationResponseGSRecordsAdditionalPassanger createFromParcel(Parcel in) {
            return new GetReservationResponseGSRecordsAdditionalPassanger(in);
        }

        @Override
        public GetReservationResponseGSRecordsAdditionalPassanger[] newArray(int size) {
            // Returns an array of nulls of the given size, which the platform fills when it
            // rebuilds a typed array.
            return new GetReservationResponseGSRecordsAdditionalPassanger[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null, so an unset field survives the
        // trip.
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(passengerId);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }
}
