/*
 * Shows a fixed list of strings in a RecyclerView, one inflated item_innovation row per entry,
 * with each row's text view set to the string at that row's position.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.R

class InnovationsAdapter(private val dataSet: List<String>) :
    RecyclerView.Adapter<InnovationsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per inflated row, so each rebind only assigns text.
         */
        val text: TextView = view.findViewById(R.id.text)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_innovation, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.text.text = dataSet[position]
    }

    override fun getItemCount() = dataSet.size
}
