package app.content.list

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil

/** Compares list rows by their view models: equal view models are the same row with the same content. */
class ViewModelDiffCallback : DiffUtil.ItemCallback<ViewModel>() {
    override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
}
