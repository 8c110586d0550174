/*
 * Holds a parsed account summary: first and last name plus balance and current debt as doubles,
 * which ResponseParser.parseAccountSummary fills from the Data object.
 */
package com.galroza.barami.logistix.model;

public class AccountSummary {
    private String firstName;
    private String lastName;
    /**
     * Stays 0.0 until set; getBalance returns the raw double as stored.
     */
    private double balance;
    private double currentDebt;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCurrentDebt() {
        return currentDebt;
    }

    public void setCurrentDebt(double currentDebt) {
        this.currentDebt = currentDebt;
    }
}
