/*
 * Holds a view binding so adapters can reach the item's views.
 */
package com.soldedor.sac.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

data class BaseViewHolder<T : ViewBinding>(val binding: T):RecyclerView.ViewHolder(binding.root)
