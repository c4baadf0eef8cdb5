package com.belrilin.modules.cloud.entity;

/**
 * Posted when the cloud wallet balance is loaded.
 */
public class EventChangeBalance {
    private final String balance;

    public EventChangeBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }
}
