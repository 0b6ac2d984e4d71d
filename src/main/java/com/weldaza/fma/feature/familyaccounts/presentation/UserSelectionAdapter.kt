/*
 * Lists users as padded text rows and passes the tapped row's user to the callback; assigning a
 * new users list redraws every row.
 */
package com.weldaza.fma.feature.familyaccounts.presentation

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import model.User

class UserSelectionAdapter(lifecycleOwner: LifecycleOwner, private val onClick: (User) -> Unit) :
    RecyclerView.Adapter<UserSelectionAdapter.ViewHolder>() {

    var users: List<User> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.name.run {
        text = users[position].name
        // Position is captured at bind time and the list is read at click time;
        // notifyDataSetChanged on every assignment rebinds all rows, which keeps the two in step.
        setOnClickListener { onClick(users[position]) }
    }
}
