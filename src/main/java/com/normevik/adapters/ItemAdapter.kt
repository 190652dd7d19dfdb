/*
 * A generic RecyclerView adapter whose rows are plain padded TextViews. The label function turns
 * an item into its row text, and onClick receives the item bound to that row. setItems swaps the
 * whole list and redraws every row, with no diffing or item animations. ProductAdapter fixes the
 * label to the product's name.
 */
package com.normevik.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normevik.domain.login.Product

/** A list of rows, each showing one item's label; a click on a row hands its item to [onClick]. */
open class ItemAdapter<T>(private val label: (T) -> String, private val onClick: (T) -> Any) :
    RecyclerView.Adapter<ItemAdapter.Holder>() {

    private var items: List<T> = emptyList()

    fun setItems(items: MutableList<T>) {
        // The reference is kept as given, so later changes to the caller's list show only after
        // another notify.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(32, 24, 32, 24)
        textSize = 18f
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = label(item)
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        holder.text.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}

class ProductAdapter(onClick: (Product) -> Unit) : ItemAdapter<Product>({ it.name }, onClick)
