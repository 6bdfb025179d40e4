/*
 * Gson fills one record by field name, since no field carries SerializedName, so renaming any
 * field stops it from being filled from the reply. Every field has a getter, and only ime_status
 * has a setter, so that value alone can change after reading.
 */
package com.miretia.solution.Models.MoneyTransfer;

/**
 * One money transfer record of the history reply; the field names are the reply's keys.
 */
public class TransactionModel {
    /**
     * id is the only numeric field; all other values, amounts and dates included, are kept as the
     * strings the reply gives.
     */
    private int id;
    private String agent_txn_ref_id;
    private String sender_name;
    private String sender_mobile_number;
    private String receiver_name;
    /**
     * The amount is kept as text, so callers must parse it before any arithmetic and handle a null
     * or non-numeric value.
     */
    private String collect_amount;
    private String status;
    private String payment_type;
    private String bank_name;
    private String bank_account_number;
    private String ime_status;
    private String icn;
    private String created_date;
    private String bank_id;
    private String bank_branch_id;
    private String occupation;
    private String receiver_gender;
    private String source_of_fund;
    private String relationship;

    public int getId() {
        return id;
    }

    public String getAgent_txn_ref_id() {
        return agent_txn_ref_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getSender_mobile_number() {
        return sender_mobile_number;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getCollect_amount() {
        return collect_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public String getIme_status() {
        return ime_status;
    }

    /**
     * The only setter; it replaces the ime_status read from the reply, while every other field
     * stays as it was read.
     */
    public void setIme_status(String ime_status) {
        this.ime_status = ime_status;
    }

    public String getIcn() {
        return icn;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_branch_id() {
        return bank_branch_id;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getReceiver_gender() {
        return receiver_gender;
    }

    public String getSource_of_fund() {
        return source_of_fund;
    }

    public String getRelationship() {
        return relationship;
    }
}
