/*
 * Wraps a list of ledger entries together with a message string.
 */
package com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel

data class LedgerModel(
    val `data`: List<LedgerData>,
    val message: String
)
