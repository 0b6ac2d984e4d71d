package com.weldaza.fma.feature.familyaccounts.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.sportsethealthandfitness.R
import model.User

class UserSelectionAdapter(
    lifecycleOwner: LifecycleOwner,
    private val onClick: (User) -> Unit,
) : RecyclerView.Adapter<UserSelectionAdapter.ViewHolder>() {

    var users: List<User> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.name.text = user.name
        holder.name.setOnClickListener { onClick(user) }
    }
}
