/*
 * Holds one ledger entry as an immutable record: amount, resulting balance, transaction type,
 * identifiers, creation date and owning user.
 */
package com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel

data class LedgerData(
    val additional_details: String,
    val amount: Double,
    val balance: Double,
    val created_date: String,
    val description: String,
    val id: Int,
    val is_active: Boolean,
    val money_transfer_id: Any?,
    val transaction_id: String,
    val transaction_type: String,
    val user: Int
)
