package com.fentabex.zenit.ui.schedule.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentabex.zenit.R
import com.fentabex.zenit.data.model.ScheduleItemWrapper
import com.fentabex.zenit.data.parser.schedule.ScheduleParser
import com.fentabex.zenit.databinding.FragmentListBinding
import com.fentabex.zenit.ui.schedule.viewholder.ScheduleWrapperViewHolder
import com.fentabex.zenit.util.RVAdapter
import com.fentabex.zenit.util.ViewBindingPropertyDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleFragment : Fragment() {

    private val binding by ViewBindingPropertyDelegate(FragmentListBinding::inflate)

    private val rvAdapter by lazy {
        RVAdapter<ScheduleItemWrapper>({ parent, _ ->
            ScheduleWrapperViewHolder(
                layoutInflater.inflate(R.layout.schedule_list_item_wrapper, parent, false)
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsRv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.progressBar.visibility = View.VISIBLE

        // Parsing runs on the IO dispatcher; this scope is not tied to the fragment lifecycle, so
        // its callback can arrive after the view is gone. A page that can't be fetched or read is
        // printed and leaves the progress bar showing.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // A missing "type" argument falls back to an empty sport name rather than null.
            val sportName = arguments?.getString("type") ?: ""
            // "UFC" is parsed by a dedicated routine; every other label goes through the generic
            // parser with the sport name.
            if (sportName == "UFC") ScheduleParser.parseUfc(::setData)
            else ScheduleParser.parse(sportName, ::setData)
        }
    }

    /**
     * Called from the parser thread, so all view changes are posted to the UI thread. Once the
     * fragment has no activity or view, the list is dropped.
     */
    private fun setData(list: List<ScheduleItemWrapper>) {
        activity?.runOnUiThread {
            if (view == null) return@runOnUiThread
            // An empty list shows the empty-state view and leaves the adapter's previous items
            // untouched.
            if (list.isEmpty()) {
                binding.itemsRv.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.itemsRv.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE
                rvAdapter.setItems(list)
            }

            // The progress bar is hidden in both branches.
            binding.progressBar.visibility = View.GONE
        }
    }
}
