/*
 * Mutable holder with one public field; a count that is never set stays 0.
 */
package app.model;

/**
 * What is known after the vehicle was opened: the number of helmets the rider reported in the
 * helmet check.
 */
public class ReservationAfterOpenModel {

    public int helmetCount;
}
