package com.miretia.solution.Models.MoneyTransfer;

/**
 * One step of the customer registration strip; prevFilled is set once the step is completed.
 */
public class CustomerRegistrationProcessModel {
    public String processName;
    public int processNo;
    public boolean prevFilled;

    public CustomerRegistrationProcessModel(String processName, int processNo, boolean prevFilled) {
        this.processName = processName;
        this.processNo = processNo;
        this.prevFilled = prevFilled;
    }
}
