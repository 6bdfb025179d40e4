/*
 * Shows a list of ledger entries in a RecyclerView, one ledger_report_layout row per entry.
 * onCreateViewHolder inflates a row, and RequestViewHolder looks up its seven TextViews once.
 * onBindViewHolder then writes the entry at the given position into those views.
 */
package com.miretia.solution.Adapters.LedgerReportAdap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretia.solution.R
import com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData

class LedgerReportAdap(val ledgerDataList: List<LedgerData>) :
    RecyclerView.Adapter<LedgerReportAdap.RequestViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ledger_report_layout, parent, false)
        // context is set only when a row is first created, so reading it earlier throws
        // UninitializedPropertyAccessException.
        context = parent.context
        return RequestViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ledgerDataList.size
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val ledgerData = ledgerDataList[position]
        // Bind data to views

        holder.id.text = ledgerData.id.toString()
        holder.transactionId.text = ledgerData.transaction_id
        // amount and balance go through toString, so they appear in the number's default form with
        // no formatting.
        holder.amount.text = ledgerData.amount.toString()
        holder.txnType.text = ledgerData.transaction_type
        holder.remarks.text = ledgerData.description
        holder.date.text = ledgerData.created_date
        holder.remaining.text = ledgerData.balance.toString()
    }

    /**
     * Each id must exist in the row layout; otherwise findViewById returns null and assigning it
     * to a non-null TextView throws when the holder is built.
     */
    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Initialize views
     val id: TextView = itemView.findViewById(R.id.id)
        val transactionId: TextView = itemView.findViewById(R.id.transaction_id)
        val amount: TextView = itemView.findViewById(R.id.amount)
        val txnType: TextView = itemView.findViewById(R.id.txn_type)
        val remarks: TextView = itemView.findViewById(R.id.remarks)
        val date: TextView = itemView.findViewById(R.id.date)
        val remaining: TextView = itemView.findViewById(R.id.remaining)


    }
}
