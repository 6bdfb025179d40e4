/*
 * Shows payment requests in a RecyclerView, binding each entry's amount, status and creation date
 * into rows inflated from one layout. The screen string given at construction decides both how
 * many rows appear and whether each row's divider is hidden. This lets the same adapter serve a
 * short preview and the full list.
 */
package com.miretia.solution.Adapters.PaymentRequestAdap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretia.solution.R
import com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData

class RequestListAdapter(val requestList: List<RequestListData>, val screen: String) :
    RecyclerView.Adapter<RequestListAdapter.RequestViewHolder>() {
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.request_list_layout, parent, false)
        // Assigned again on every row creation; reading it before the first row is created throws
        // UninitializedPropertyAccessException.
        this.context = parent.context
        return RequestViewHolder(view)
    }

    // Outside the full list screen only the first four requests are shown
    override fun getItemCount(): Int {
        // With 7 requests and any screen other than "ListScreen" this gives 4; with "ListScreen"
        // it gives 7; with 3 requests it gives 3 on any screen.
        return if (requestList.size > 4 && screen != "ListScreen") {
            4
        } else requestList.size
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        // screen never changes for an adapter, so every row of one adapter gets the same divider
        // state and recycled rows need no branch to restore it.
        if (screen != "ListScreen") {
            holder.divider.visibility = View.GONE
        }
        // position is always below getItemCount, which never exceeds requestList.size, so this
        // index stays in range.
        val data = requestList[position]
        holder.price.text = data.amount
        holder.status.text = data.status
        holder.date.text = data.created_date
    }

    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val price: TextView = itemView.findViewById(R.id.price)
        val status: TextView = itemView.findViewById(R.id.status)
        val date: TextView = itemView.findViewById(R.id.date)
        val requestRow: LinearLayout = itemView.findViewById(R.id.requestRow)
        val divider: View = itemView.findViewById(R.id.divider)

    }

}
