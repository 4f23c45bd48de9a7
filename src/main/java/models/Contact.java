/*
 * Plain holder of one name and one number; both fields start null and are set directly by whoever
 * fills them.
 */
package models;

/**
 * One phone entry of a contact: its name and one number.
 */
public class Contact {
    public String name;
    public String number;
}
